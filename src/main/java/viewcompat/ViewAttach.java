/*
 * Static helper reporting whether a view is attached to a window.
 */
package viewcompat;

import android.view.View;

public final class ViewAttach {

    private ViewAttach() {
    }

    public static boolean isAttached(View view) {
        return view.isAttachedToWindow();
    }
}
