/*
 * Adapts menu presenter events to a ToolbarHost. Closing a menu dismisses the toolbar's popup
 * menus and reports the panel closed. Opening a submenu is reported as a menu opened. Both
 * callbacks act only when host is a ToolbarHost; otherwise they return early.
 */
package app.alert;

import menu.MenuBuilder;
import menu.PresenterCallback;

/**
 * 菜单展示器回调适配器
 * 用于将工具栏菜单展示事件委托给宿主主体
 *
 * @see PresenterCallback 菜单事件回调接口
 */
public final class MenuPresenterCallback implements PresenterCallback {

    public final Object host;
    /**
     * Re-entry guard that stays set while onCloseMenu runs, so a close that arrives before the
     * first one finishes returns at once.
     */
    public boolean closing;


    /**
     * A String host never passes the ToolbarHost check, so an instance built here ignores both
     * callbacks.
     */
    public MenuPresenterCallback(String host, boolean isClosing) {
        this.closing = isClosing;
        this.host = host;
    }

    public MenuPresenterCallback(ToolbarHost toolbarHost) {
        this.host = toolbarHost;
    }

    /**
     * 菜单关闭事件回调处理
     * 协调外部菜单管理，触发主体菜单面板关闭
     *
     * @param subMenu           被关闭的菜单实例
     * @param allMenusAreClosing 是否批量关闭所有层级菜单（当前未使用）
     */
    @Override
    public void onCloseMenu(MenuBuilder subMenu, boolean allMenusAreClosing) {
        if (closing || !(host instanceof ToolbarHost)) {
            return;
        }
        closing = true;
        ToolbarHost toolbarHost = (ToolbarHost) host;
        // 尝试获取外部菜单栏视图并关闭其展开状态
        // 若存在活跃弹出浮层，也一并关闭
        toolbarHost.wrapper.toolbar.dismissPopupMenus();

        // 触发工具栏回调，面板关闭
        toolbarHost.callback.onPanelClosed(108, subMenu);

        // 释放重入标记
        closing = false;
    }

    /**
     * 子菜单展开事件处理
     * 接收子菜单打开通知并转发给工具栏宿主回调
     *
     * @param subMenu 即将展开的子菜单对象
     * @return true 表示事件已成功拦截并处理；宿主不是工具栏时为 false
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        if (!(host instanceof ToolbarHost)) {
            return false;
        }
        ((ToolbarHost) host).callback.onMenuOpened(108, subMenu);
        return true;
    }
}
