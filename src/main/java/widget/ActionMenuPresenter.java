/*
 * Plain state holder with no methods: callers set and read the three public fields directly.
 */
package widget;

import menu.MenuBuilder;
import menu.PresenterCallback;

/**
 * Presents a menu as action buttons: menu is the menu it shows, openSubMenuId the item whose
 * sub-menu is open, callback the owner told about closing and sub-menus.
 */
public class ActionMenuPresenter {
    public MenuBuilder menu;
    public int openSubMenuId;
    public PresenterCallback callback;
}
