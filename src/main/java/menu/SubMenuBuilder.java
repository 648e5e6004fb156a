package menu;

/** A menu item: its id and, when it opens one, its sub-menu. */
public class SubMenuBuilder {
    public final int id;
    public SubMenuItemImpl subMenu;

    public SubMenuBuilder(int id) {
        this.id = id;
    }
}
