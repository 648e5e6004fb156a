/*
 * Callback interface with one reset notice and one view notice.
 */
package viewcompat;

import android.view.View;

/** Told when its view state is reset and when a view is shown to it. */
public interface ViewCallback {

    void onReset();

    void onView(View view);
}
