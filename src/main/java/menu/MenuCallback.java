/*
 * Both calls pass the menu concerned, so one callback can serve a menu and its sub-menus.
 */
package menu;

import android.view.MenuItem;

/** Told when an item of a menu is selected and when the menu changes its presentation mode. */
public interface MenuCallback {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuModeChanged(MenuBuilder menu);
}
