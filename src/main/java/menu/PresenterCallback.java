/*
 * MenuBuilder.close calls onCloseMenu, and OpenSubMenuTask calls onOpenSubMenu with the hovered
 * item's sub-menu.
 */
package menu;

/** Told when a presented menu closes and when one of its sub-menus is about to open. */
public interface PresenterCallback {
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuBuilder subMenu);
}
