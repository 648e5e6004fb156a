/*
 * Three notifications with no return values; the implementer chooses how a hover opens a sub-menu
 * and how a cancel is handled.
 */
package widget;

import android.view.MenuItem;

import menu.MenuBuilder;
import menu.MenuItemImpl;

/** Told about a popup menu: its visibility, an item hovered (open its sub-menu), hover left. */
public interface PopupCallback {
    void onVisibilityChanged(int visibility);

    void openSubMenu(MenuBuilder menu, MenuItemImpl item);

    void cancelPending(MenuBuilder menu, MenuItem item);
}
