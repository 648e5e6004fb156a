/*
 * Links itself both ways with its item and recurses through parentMenu, so a sub-menu of a
 * sub-menu of M returns M as its root; building a second one for the same item replaces the item's
 * link.
 */
package menu;

/** The sub-menu of menuItem, an item of parentMenu. */
public class SubMenuBuilder extends MenuBuilder {
    public final MenuBuilder parentMenu;
    public final MenuItemImpl menuItem;

    public SubMenuBuilder(MenuBuilder parentMenu, MenuItemImpl menuItem) {
        this.parentMenu = parentMenu;
        this.menuItem = menuItem;
        menuItem.subMenu = this;
    }

    @Override
    public MenuBuilder getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
