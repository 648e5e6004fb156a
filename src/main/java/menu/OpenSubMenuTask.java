/*
 * Closes before it opens, so the menu that was shown next is gone before the sub-menu is shown in
 * its place.
 */
package menu;

import app.alert.MultiCallback;

/**
 * Runs after an item has been hovered for a moment: closes the menu shown after the hovered
 * one (next, may be null) and opens the hovered item's sub-menu, if it has one.
 */
public class OpenSubMenuTask implements Runnable {
    public final MultiCallback owner;
    public final MenuEntry next;
    public final MenuItemImpl item;
    public final MenuBuilder menu;
    public final int kind;

    public OpenSubMenuTask(MultiCallback owner, MenuEntry next, MenuItemImpl item, MenuBuilder menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            // Passing false tells the callback that only this menu closes, not the whole cascade.
            next.menu.close(false);
        }
        // If the hovered item has no sub-menu or its menu has no callback, run only closes and
        // nothing opens.
        if (item.subMenu != null && menu.callback != null) {
            menu.callback.onOpenSubMenu(item.subMenu);
        }
    }
}
