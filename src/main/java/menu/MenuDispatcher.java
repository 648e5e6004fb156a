/*
 * Holds state only: the handler is bound to the main looper, so anything posted to it runs on the
 * main thread, and entries is an unsynchronized ArrayList.
 */
package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Cascading menus: entries are the menus shown, outermost first; handler runs the delayed
 * sub-menu opening that hovering an item schedules.
 */
public class MenuDispatcher {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<MenuEntry> entries = new ArrayList<>();
}
