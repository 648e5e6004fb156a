package menu;

/** The sub-menu of menuItem, an item of parentMenu. */
public class SubMenuItemImpl extends MenuItemImpl {
    public final MenuItemImpl parentMenu;
    public final SubMenuBuilder menuItem;

    public SubMenuItemImpl(MenuItemImpl parentMenu, SubMenuBuilder menuItem) {
        this.parentMenu = parentMenu;
        this.menuItem = menuItem;
        menuItem.subMenu = this;
    }

    @Override
    public MenuItemImpl getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
