/*
 * One callback class serves many interfaces. Each instance pairs a kind code with a target object,
 * and every method casts target to the type it expects; where a method switches on kind, the kind
 * picks the branch for that target. Menu methods drive a ToolbarHost, MenuDispatcher or
 * ActionMenuPresenter, input-content methods read an InputContentInfo, and billing methods update
 * whichever settings sheet or activity kind names. applyTransforms trims a Path from a list of
 * MorphPair. The constructors fix kind and target together, so calling a method on an instance
 * built for another target fails with ClassCastException.
 */
package app.alert;

import app.settings.DesignPickerSheet;
import app.settings.PremiumColorSheet;
import app.settings.ThemePickerSheet;
import app.settings.ThemeSheetFragment;
import app.settings.WallpaperSheetFragment;

import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Path;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import checks.Checks;
import common.ProgressState;
import common.ResultError;
import compat.FactoryForApi28;
import enums.ErrorType;
import enums.PurchaseState;
import inputcontent.ContentBridge;
import menu.OpenSubMenuTask;
import menu.MenuCallback;
import menu.MenuDispatcher;
import menu.MenuEntry;
import menu.MenuBuilder;
import menu.PresenterCallback;
import menu.MenuItemImpl;
import menu.SubMenuBuilder;
import models.ProductDetails;
import models.Purchase;
import morph.MorphPair;
import progress.ProgressListener;
import session.SessionCallback;
import shape.ShapeCache;
import shape.ShapeMorph;
import shape.ShapeSource;
import textview.TextViewWrapper;
import twelve.weather.mibrahim.R;
import twelve.weather.mibrahim.StockAnalogConfigureActivity;
import ui.EmojiLoadCallback;
import util.LogUtils;
import widget.ActionListener;
import widget.ActionMenuPresenter;
import widget.PopupCallback;

public class MultiCallback implements MenuCallback, PopupCallback, PresenterCallback, ActionListener, ProgressListener, SessionCallback, androidx.emoji2.text.k_2, ContentBridge {
    /**
     * Selects the branch in the methods that switch. Billing methods use 21 to 25 for the settings
     * sheets and send every other value to the StockAnalogConfigureActivity branch. The menu-mode
     * method acts only for 1, with a ToolbarHost target.
     */
    public final int kind;

    /**
     * Pairs a kind with its target exactly as given. Nothing checks that they match, so the caller
     * must pass the target type that the kind's branches cast to.
     */
    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onVisibilityChanged(int visibility) {
    }

    // ========== emoji2 加载器实现 ==========
    @Override
    public void j(final EmojiLoadCallback config) {
        // The pool built below has no core threads, a maximum of one, an unbounded deque and a
        // 15-second keep-alive. Execute still starts a worker when none is running, and the deque
        // never fills, so loads run one at a time on a single background thread that ends after 15
        // idle seconds. Allowing core timeout needs that non-zero keep-alive, or the call throws
        // IllegalArgumentException.
        androidx.emoji2.text.a threadFactory = new androidx.emoji2.text.a("EmojiCompatInitializer");

// 创建线程池
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                0,  // 核心线程数
                1,  // 最大线程数
                15L,  // 空闲线程存活时间
                TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>(),
                threadFactory
        );

// 允许核心线程超时
        executor.allowCoreThreadTimeOut(true);

// 在线程池中执行初始化任务
        executor.execute(new androidx.emoji2.text.m_2(
                0,
                this, // 回调实例
                config,
                executor  // 线程池引用
        ));
    }

    // ========== ContentBridge实现 ==========
    @Override
    public Object getInputContent() {
        // The ContentBridge methods assume the kind 11 constructor, or a two-argument one given an
        // InputContentInfo; any other target throws ClassCastException. Here the cast only checks
        // the type, since the return type is Object.
        return (InputContentInfo) target;
    }

    @Override
    public android.net.Uri getContentUri() {
        return ((InputContentInfo) target).getContentUri();
    }

    @Override
    public ClipDescription getDescription() {
        return ((InputContentInfo) target).getDescription();
    }

    @Override
    public void requestPermission() {
        ((InputContentInfo) target).requestPermission();
    }

    @Override
    public android.net.Uri getLinkUri() {
        return ((InputContentInfo) target).getLinkUri();
    }

    // ========== ActionListener 实现 ==========
    @Override
    public void onSelectionChanged(int position) {
    }

    // ========== ProgressListener 实现 ==========
    @Override
    public final int getProgress(Object item) {
        // The item must be a ProgressState; the value is read straight from its field with no
        // range check.
        return ((ProgressState) item).progress;
    }

    @Override
    public final boolean isComplete(Object item) {
        return ((ProgressState) item).complete;
    }

    // ========== Toolbar 回调 ==========
    @Override
    public boolean onMenuItemSelected(MenuBuilder item, MenuItem menuItem) {
        // Every kind returns false, so no menu item selection is ever reported as handled here.
        switch (kind) {

            default:
                // appcompat keeps the menu callback a Toolbar forwards to private, so a Toolbar
                // target has none to forward to.
                return false;

            case 1:
                return false;
        }
    }

    @Override
    public void onMenuModeChanged(MenuBuilder item) {
        switch (kind) {

            default:
                // A Toolbar of appcompat 1.2.0 has no menu providers, and the menu callback it
                // forwards to is private, so a Toolbar target has nothing to tell.
                return;

            case 1:
                // If the toolbar's overflow menu is showing, the host callback is told the panel
                // closed. Otherwise the callback is asked to prepare the panel, and it is told the
                // panel opened only when that returns true.
                Toolbar toolbar = ((ToolbarHost) target).wrapper.toolbar;
                if (toolbar.isOverflowMenuShowing()) {
                    ((ToolbarHost) target).callback.onPanelClosed(108, item);
                } else if (((ToolbarHost) target).callback.onPreparePanel(0, null, item)) {
                    ((ToolbarHost) target).callback.onMenuOpened(108, item);
                }
                return;
        }
    }


    // ========== MenuDispatcher 回调 ==========
    @Override
    public void openSubMenu(final MenuBuilder item, MenuItemImpl subMenu) {
        // Passing null drops every pending callback and message on the dispatcher's handler, not
        // only those for this menu. A submenu open queued for any other menu is therefore
        // cancelled before this one is queued.
        MenuDispatcher menuDispatcher = (MenuDispatcher) target;
        menuDispatcher.handler.removeCallbacksAndMessages(null);
        final int allEntryCount = ((MenuDispatcher) target).entries.size();
        int indexToFindAbove;
        // Identity search for the entry whose menu is item. If none matches, the loop ends with
        // the index equal to the count and nothing is posted.
        for (indexToFindAbove = 0; indexToFindAbove < allEntryCount; indexToFindAbove++) {
            if (item == ((MenuEntry) ((MenuDispatcher) target).entries.get(indexToFindAbove)).menu) {
                break;
            }
        }
        if (indexToFindAbove == allEntryCount) {
            return;
        }
        MenuEntry nextEntry = null;
        // The task gets the entry after the match, or null when the match is the last one. With
        // three entries and item at index 1 it gets entry 2; with item at index 2 it gets null.
        indexToFindAbove++;
        if (indexToFindAbove < ((MenuDispatcher) target).entries.size()) {
            nextEntry = (MenuEntry) ((MenuDispatcher) target).entries.get(indexToFindAbove);
        }
        // The task is posted with item as its token, 200 ms ahead on the uptime clock, so
        // cancelPending for the same menu removes it before it runs.
        OpenSubMenuTask dt = new OpenSubMenuTask(this, nextEntry, subMenu, item, 0);
        ((MenuDispatcher) target).handler.postAtTime(dt, item, SystemClock.uptimeMillis() + 200L);
    }

    /**
     * Removes only callbacks and messages whose token is this menu, which is the token openSubMenu
     * posts under.
     */
    @Override
    public void cancelPending(MenuBuilder item, MenuItem m) {
        ((MenuDispatcher) target).handler.removeCallbacksAndMessages(item);
    }

    // ========== PresenterCallback 回调 ==========
    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        // Target is an ActionMenuPresenter, and its own root menu is refused with false. Any other
        // menu must be a SubMenuBuilder; its item id is recorded as the open submenu before the
        // presenter's callback decides. With no callback the result is false.
        ActionMenuPresenter actionPresenter = (ActionMenuPresenter) target;
        if (subMenu == actionPresenter.menu) {
            return false;
        }
        actionPresenter.openSubMenuId = ((SubMenuBuilder) subMenu).menuItem.id;
        PresenterCallback cb = actionPresenter.callback;
        return cb != null && cb.onOpenSubMenu(subMenu);
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Closing a submenu first closes its root menu, passing false, so the whole menu tree
        // shuts before the presenter's callback hears about the menu passed in.
        if (menu instanceof SubMenuBuilder) {
            ((SubMenuBuilder) menu).getRootMenu().close(false);
        }
        // With no presenter callback, the close ends after the root menu is collapsed.
        PresenterCallback cb = ((ActionMenuPresenter) target).callback;
        if (cb != null) {
            cb.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    // ========== Billing回调 ==========
    @Override
    public final void onProductsFetched(List<ProductDetails> products) {
        // Each branch walks all products and appends every one to the target's product list. Only
        // the recognised ids, matched ignoring case, are logged with their price, and on kinds 21
        // to 24 that price is written to the sheet's label. If both ids arrive, the label ends up
        // showing the price of whichever comes later in the list. Kind 23 recognises only
        // sample_prem_weather.
        switch (kind) {
            default:
                for (ProductDetails item : products) {
                    String sku = item.productId;
                    if (sku.equalsIgnoreCase("sample_prem_weather") || sku.equalsIgnoreCase("donate_us")) {
                        Log.d("BillingConnector", "Product fetched: " + sku);

                        String price = item.price;
                        LogUtils.appendLog(new StringBuilder("Product price: "), price, "BillingConnector");
                    }

                    ((StockAnalogConfigureActivity) target).products.add(item);
                }
                break;

            case 21:
                for (ProductDetails item : products) {
                    String sku = item.productId;
                    if (sku.equalsIgnoreCase("sample_prem_weather") || sku.equalsIgnoreCase("donate_us")) {
                        Log.d("BillingConnector", "Product fetched: " + sku);

                        String price = item.price;
                        LogUtils.appendLog(new StringBuilder("Product price: "), price, "BillingConnector");
                        ((ThemePickerSheet) target).priceText.setText(price);
                    }

                    ((ThemePickerSheet) target).products.add(item);
                }
                break;

            case 22:
                for (ProductDetails item : products) {
                    String sku = item.productId;
                    if (sku.equalsIgnoreCase("sample_prem_weather") || sku.equalsIgnoreCase("donate_us")) {
                        Log.d("BillingConnector", "Product fetched: " + sku);

                        String price = item.price;
                        LogUtils.appendLog(new StringBuilder("Product price: "), price, "BillingConnector");
                        ((WallpaperSheetFragment) target).priceLabel.setText(price);
                    }

                    ((WallpaperSheetFragment) target).products.add(item);
                }
                break;
            case 23:
                for (ProductDetails item : products) {
                    String sku = item.productId;
                    if (sku.equalsIgnoreCase("sample_prem_weather")) {
                        Log.d("BillingConnector", "Product fetched: " + sku);

                        String price = item.price;
                        LogUtils.appendLog(new StringBuilder("Product price: "), price, "BillingConnector");
                        ((PremiumColorSheet) target).priceView.setText(price);
                    }
                    ((PremiumColorSheet) target).products.add(item);

                }
                break;
            case 24:
                for (ProductDetails item : products) {
                    String sku = item.productId;
                    if (sku.equalsIgnoreCase("sample_prem_weather") || sku.equalsIgnoreCase("donate_us")) {
                        Log.d("BillingConnector", "Product fetched: " + sku);

                        String price = item.price;
                        LogUtils.appendLog(new StringBuilder("Product price: "), price, "BillingConnector");
                        ((DesignPickerSheet) target).priceView.setText(price);
                    }

                    ((DesignPickerSheet) target).products.add(item);
                }
                break;
            case 25:
                for (ProductDetails item : products) {
                    String sku = item.productId;
                    if (sku.equalsIgnoreCase("sample_prem_weather") || sku.equalsIgnoreCase("donate_us")) {
                        Log.d("BillingConnector", "Product fetched: " + sku);

                        String price = item.price;
                        LogUtils.appendLog(new StringBuilder("Product price: "), price, "BillingConnector");
                    }

                    ((ThemeSheetFragment) target).products.add(item);
                }
                break;
        }

    }

    @Override
    public final void onPurchasesUpdated(
            PurchaseState BillingResult,
            List<Purchase> purchases) {
        // Only the StockAnalogConfigureActivity branch acts. It unlocks the preview controls once
        // per purchase with a recognised id, so two such purchases unlock twice.
        switch (kind) {
            default:
                for (Purchase item : purchases) {
                    String sku = item.productId;
                    if (sku.equalsIgnoreCase("sample_prem_weather") || sku.equalsIgnoreCase("donate_us")) {
                        ((StockAnalogConfigureActivity) target).unlockPreviewControls();
                    }
                }
                break;

            case 21:
                for (Purchase item : purchases) {
                    String sku = item.productId;
                    if (sku.equalsIgnoreCase("sample_prem_weather") || sku.equalsIgnoreCase("donate_us")) {
                    }
                }
                break;

            case 22:
                for (Purchase item : purchases) {
                    String sku = item.productId;
                    if (sku.equalsIgnoreCase("sample_prem_weather") || sku.equalsIgnoreCase("donate_us")) {
                    }
                }
                break;
            case 23:
                for (Purchase item : purchases) {
                    String sku = item.productId;
                    if (sku.equalsIgnoreCase("sample_prem_weather")) {

                    }
                }
                break;
            case 24:
                BillingResult.ordinal();

                for (Purchase item : purchases) {
                    String sku = item.productId;
                    if (sku.equalsIgnoreCase("sample_prem_weather") || sku.equalsIgnoreCase("donate_us")) {
                    }
                }
                break;
            case 25:
                for (Purchase item : purchases) {
                    String sku = item.productId;
                    if (sku.equalsIgnoreCase("sample_prem_weather") || sku.equalsIgnoreCase("donate_us")) {
                    }
                }
                break;

        }
    }


    @Override
    public final void onPurchaseAcknowledged(final Purchase purchase) {
        // Acknowledgements are only logged. The id is logged when it is one of the recognised ids
        // (only sample_prem_weather for kind 23), and nothing else changes.
        switch (kind) {
            default:
                String sku = purchase.productId;

                if (sku.equalsIgnoreCase("sample_prem_weather") || sku.equalsIgnoreCase("donate_us")) {
                    Log.d("BillingConnector", "Acknowledged: " + sku);

                }
                break;

            case 21:
                String sku21 = purchase.productId;

                if (sku21.equalsIgnoreCase("sample_prem_weather") || sku21.equalsIgnoreCase("donate_us")) {
                    Log.d("BillingConnector", "Acknowledged: " + sku21);

                }
                break;

            case 22:
                String sku22 = purchase.productId;

                if (sku22.equalsIgnoreCase("sample_prem_weather") || sku22.equalsIgnoreCase("donate_us")) {
                    Log.d("BillingConnector", "Acknowledged: " + sku22);

                }
                break;

            case 23:
                String sku23 = purchase.productId;

                if (sku23.equalsIgnoreCase("sample_prem_weather")) {
                    Log.d("BillingConnector", "Acknowledged: " + sku23);

                }
                break;

            case 24:
                String sku24 = purchase.productId;

                if (sku24.equalsIgnoreCase("sample_prem_weather") || sku24.equalsIgnoreCase("donate_us")) {
                    Log.d("BillingConnector", "Acknowledged: " + sku24);

                }
                break;

            case 25:
                String sku25 = purchase.productId;

                if (sku25.equalsIgnoreCase("sample_prem_weather") || sku25.equalsIgnoreCase("donate_us")) {
                    Log.d("BillingConnector", "Acknowledged: " + sku25);

                }
                break;
        }
    }

    @Override
    public final void onPurchaseConsumed(final Purchase purchase) {
        // As with acknowledgement, a recognised id is only logged, with kind 23 recognising only
        // sample_prem_weather; no list or view changes.
        switch (kind) {
            default:
                String sku = purchase.productId;

                if (sku.equalsIgnoreCase("sample_prem_weather") || sku.equalsIgnoreCase("donate_us")) {
                    Log.d("BillingConnector", "Consumed: " + sku);
                }
                break;

            case 21:
                String sku21 = purchase.productId;

                if (sku21.equalsIgnoreCase("sample_prem_weather") || sku21.equalsIgnoreCase("donate_us")) {
                    Log.d("BillingConnector", "Consumed: " + sku21);
                }
                break;

            case 22:
                String sku22 = purchase.productId;

                if (sku22.equalsIgnoreCase("sample_prem_weather") || sku22.equalsIgnoreCase("donate_us")) {
                    Log.d("BillingConnector", "Consumed: " + sku22);
                }
                break;

            case 23:
                String sku23 = purchase.productId;

                if (sku23.equalsIgnoreCase("sample_prem_weather")) {
                    Log.d("BillingConnector", "Consumed: " + sku23);
                }
                break;

            case 24:
                String sku24 = purchase.productId;

                if (sku24.equalsIgnoreCase("sample_prem_weather") || sku24.equalsIgnoreCase("donate_us")) {
                    Log.d("BillingConnector", "Consumed: " + sku24);
                }
                break;

            case 25:
                String sku25 = purchase.productId;

                if (sku25.equalsIgnoreCase("sample_prem_weather") || sku25.equalsIgnoreCase("donate_us")) {
                    Log.d("BillingConnector", "Consumed: " + sku25);
                }
                break;

        }
    }

    @Override
    public final void onPurchasesRestored(List<Purchase> purchases) {
        // Every restored purchase is appended to the target's purchase list, with kind 23 using
        // purchasedItems. Recognised ids are also logged with their purchase token. On the
        // StockAnalogConfigureActivity branch, each recognised purchase also unlocks the preview
        // controls.
        switch (kind) {
            default:
                for (Purchase item : purchases) {
                    String sku = item.productId;
                    if (sku.equalsIgnoreCase("sample_prem_weather") || sku.equalsIgnoreCase("donate_us")) {
                        Log.d("BillingConnector", "Product purchased: " + sku);

                        String token = item.purchaseToken;
                        LogUtils.appendLog(new StringBuilder("Purchase token: "), token, "BillingConnector");

                        ((StockAnalogConfigureActivity) target).unlockPreviewControls();

                    }
                    ((StockAnalogConfigureActivity) target).purchases.add(item);
                }
                break;

            case 21:
                for (Purchase item : purchases) {
                    String sku = item.productId;
                    if (sku.equalsIgnoreCase("sample_prem_weather") || sku.equalsIgnoreCase("donate_us")) {
                        Log.d("BillingConnector", "Product purchased: " + sku);

                        String token = item.purchaseToken;
                        LogUtils.appendLog(new StringBuilder("Purchase token: "), token, "BillingConnector");

                    }
                    ((ThemePickerSheet) target).purchases.add(item);
                }
                break;

            case 22:
                for (Purchase item : purchases) {
                    String sku = item.productId;
                    if (sku.equalsIgnoreCase("sample_prem_weather") || sku.equalsIgnoreCase("donate_us")) {
                        Log.d("BillingConnector", "Product purchased: " + sku);

                        String token = item.purchaseToken;
                        LogUtils.appendLog(new StringBuilder("Purchase token: "), token, "BillingConnector");

                    }
                    ((WallpaperSheetFragment) target).purchases.add(item);
                }
                break;

            case 23:
                for (Purchase item : purchases) {
                    String sku = item.productId;
                    if (sku.equalsIgnoreCase("sample_prem_weather")) {
                        Log.d("BillingConnector", "Product purchased: " + sku);

                        String token = item.purchaseToken;
                        LogUtils.appendLog(new StringBuilder("Purchase token: "), token, "BillingConnector");

                    }
                    ((PremiumColorSheet) target).purchasedItems.add(item);
                }
                break;

            case 24:
                for (Purchase item : purchases) {
                    String sku = item.productId;
                    if (sku.equalsIgnoreCase("sample_prem_weather") || sku.equalsIgnoreCase("donate_us")) {
                        Log.d("BillingConnector", "Product purchased: " + sku);

                        String token = item.purchaseToken;
                        LogUtils.appendLog(new StringBuilder("Purchase token: "), token, "BillingConnector");

                    }
                    ((DesignPickerSheet) target).purchases.add(item);
                }
                break;

            case 25:
                for (Purchase item : purchases) {
                    String sku = item.productId;
                    if (sku.equalsIgnoreCase("sample_prem_weather") || sku.equalsIgnoreCase("donate_us")) {
                        Log.d("BillingConnector", "Product purchased: " + sku);

                        String token = item.purchaseToken;
                        LogUtils.appendLog(new StringBuilder("Purchase token: "), token, "BillingConnector");

                    }
                    ((ThemeSheetFragment) target).purchases.add(item);
                }
                break;

        }

    }

    @Override
    public final void onBillingError(ResultError error) {
        // Every branch logs the same line of type, response code and message; only the activity
        // branch also acts on the type.
        ErrorType etp = error.errorType;
        String msg = error.message;
        switch (kind) {
            default:
                // Ordinal 15 compares by declaration position in ErrorType, so reordering that
                // enum changes which error hides the ad view. The view is looked up by id on each
                // call and must exist in the activity's layout, or setVisibility throws
                // NullPointerException.
                if (etp.ordinal() == 15) {
                    AdView adView1 = ((StockAnalogConfigureActivity) target)
                            .findViewById(R.id.adView1);
                    // Hide the ad view.
                    adView1.setVisibility(View.GONE);
                }
                LogUtils.appendLog(new StringBuilder("Error type: ").append(etp)
                        .append(" Response code: ").append(error.responseCode).append(" Message: "), msg, "BillingConnector");

                break;

            case 21:
                etp.ordinal();
                LogUtils.appendLog(new StringBuilder("Error type: ").append(etp)
                        .append(" Response code: ").append(error.responseCode).append(" Message: "), msg, "BillingConnector");

                break;

            case 22:
                etp.ordinal();
                LogUtils.appendLog(new StringBuilder("Error type: ").append(etp)
                        .append(" Response code: ").append(error.responseCode).append(" Message: "), msg, "BillingConnector");

                break;

            case 23:
                etp.ordinal();
                LogUtils.appendLog(new StringBuilder("Error type: ").append(etp)
                        .append(" Response code: ").append(error.responseCode).append(" Message: "), msg, "BillingConnector");

                break;

            case 24:
                etp.ordinal();
                LogUtils.appendLog(new StringBuilder("Error type: ").append(etp)
                        .append(" Response code: ").append(error.responseCode).append(" Message: "), msg, "BillingConnector");

                break;

            case 25:
                etp.ordinal();
                LogUtils.appendLog(new StringBuilder("Error type: ").append(etp)
                        .append(" Response code: ").append(error.responseCode).append(" Message: "), msg, "BillingConnector");

                break;

        }
    }

    /**
     * Target must be a List whose entries are MorphPair or null. Each applied entry divides start
     * and end by 100 and offset by 360, so start 25, end 75 and offset 90 trim with 0.25, 0.75 and
     * 0.25.
     */
    public final void applyTransforms(Path shapePath) {
        int transformCount = ((List) target).size();

        // 从后向前应用每个未隐藏的变换
        for (int i = transformCount - 1; i >= 0; i--) {
            MorphPair preTransform = (MorphPair) ((List) target).get(i);
            ShapeCache cache = ShapeMorph.CACHE;
            // The null test comes before the hidden test, so an empty slot is skipped instead of
            // throwing.
            if (preTransform != null && !preTransform.hidden) {
                ShapeMorph.applyTrim(shapePath, preTransform.start.getValue() / 100f,
                        preTransform.end.getValue() / 100f, preTransform.offset.getValue() / 360f);
            }
        }
    }

    /**
     * Kind 13 keeps the application context rather than the one passed in, so holding this object
     * does not keep an Activity or other short-lived context reachable.
     */
    public MultiCallback(Context context) {
        this.kind = 13;
        this.target = context.getApplicationContext();
    }

    // InputContent 专用
    public MultiCallback(Object ic) {
        // Overload resolution reaches this constructor only for arguments whose static type
        // matches no more specific constructor. The cast throws ClassCastException at construction
        // unless ic is an InputContentInfo.
        this.kind = 11;
        this.target = (InputContentInfo) ic;
    }

    public MultiCallback(TextView tv) {
        this.kind = 14;
        // Rejects a null view up front, before it is wrapped for kind 14.
        Checks.checkNotNull(tv, "textView cannot be null");
        this.target = new TextViewWrapper(tv);
    }

    public MultiCallback(ShapeSource shader) {
        this.kind = 7;
        this.target = shader;
    }

    /**
     * The switch fixes target for a bare kind: 18 builds an asynchronous Handler on the main
     * looper, 19 an ArrayList, 16 a HashMap, and any other kind an ArrayDeque.
     */
    public MultiCallback(int i) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.kind = i;
        switch (i) {
            case 18:
                Looper looper = Looper.getMainLooper();
                Handler handler;
                // From API 28 the factory creates the asynchronous handler. Earlier, the
                // three-argument Handler constructor is reached by reflection with async set to
                // true.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = FactoryForApi28.createAsync(looper);
                } else {
                    try {
                        Constructor<Handler> constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
                        handler = constructor.newInstance(looper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(looper);
                    } catch (InvocationTargetException e2) {
                        Throwable cause = e2.getCause();
                        if (!(cause instanceof RuntimeException)) {
                            if (cause instanceof Error) {
                                throw ((Error) cause);
                            }
                            throw new RuntimeException(cause);
                        }
                        throw ((RuntimeException) cause);
                    }
                }
                this.target = handler;
                break;
            case 19:
                this.target = new ArrayList();
                break;
            case 16:
                this.target = new HashMap<>();
                break;
            default:
                this.target = new ArrayDeque<>();
                break;
        }
    }

    /**
     * Set once by a constructor. Its runtime type depends on which constructor ran and, for the
     * int-only one, on kind; every method casts it without checking.
     */
    public final Object target;
}
