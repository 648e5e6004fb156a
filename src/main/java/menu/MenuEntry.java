package menu;

/** One menu shown by a MenuDispatcher. */
public class MenuEntry {
    public final MenuItemImpl menu;

    public MenuEntry(MenuItemImpl menu) {
        this.menu = menu;
    }
}
