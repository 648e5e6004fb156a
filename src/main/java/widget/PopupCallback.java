package widget;

import android.view.MenuItem;

import menu.MenuItemImpl;
import menu.SubMenuBuilder;

/** Told about a popup menu: its visibility, an item hovered (open its sub-menu), hover left. */
public interface PopupCallback {
    void onVisibilityChanged(int visibility);

    void openSubMenu(MenuItemImpl menu, SubMenuBuilder item);

    void cancelPending(MenuItemImpl menu, MenuItem item);
}
