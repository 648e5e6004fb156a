/*
 * A plain holder; OpenSubMenuTask reads menu to close it.
 */
package menu;

/** One menu shown by a MenuDispatcher. */
public class MenuEntry {
    public final MenuBuilder menu;

    public MenuEntry(MenuBuilder menu) {
        this.menu = menu;
    }
}
