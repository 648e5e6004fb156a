/*
 * SubMenuBuilder overrides getRootMenu to walk up through its parents, so a plain menu ends that
 * walk as its own root.
 */
package menu;

/** A menu. Closing it tells its presenter callback, which closes the windows that show it. */
public class MenuBuilder {
    public PresenterCallback callback;

    /** The top menu: this one, or for a sub-menu the menu it belongs to. */
    public MenuBuilder getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        if (callback != null) {
            callback.onCloseMenu(this, allMenusAreClosing);
        }
    }
}
