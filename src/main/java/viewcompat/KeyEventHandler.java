/*
 * Interface for anything that takes key events and reports whether one was handled.
 */
package viewcompat;

import android.view.KeyEvent;

/** Takes a key event as the whole window's dispatch would; true when it was handled. */
public interface KeyEventHandler {

    boolean handleKeyEvent(KeyEvent event);
}
