/*
 * subMenu stays null until a SubMenuBuilder is built for this item, which sets it.
 */
package menu;

/** A menu item: its id and, when it opens one, its sub-menu. */
public class MenuItemImpl {
    public final int id;
    public SubMenuBuilder subMenu;

    public MenuItemImpl(int id) {
        this.id = id;
    }
}
