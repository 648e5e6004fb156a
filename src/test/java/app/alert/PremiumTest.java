/*
 * Robolectric tests of the premium purchase screens reached from StockAnalogConfigureActivity. A
 * test may record owned products in BillingConnector before the activity is built. It then opens
 * PremiumFragment or PremiumColorSheet and clicks through. Results are read from
 * BillingConnector's log lines, the activity's or sheet's purchase lists, the
 * analogshape_clickable_state flag in the "prefs" file and the ad view's visibility. The @After
 * hook clears recorded purchases so one test's purchases don't reach the next.
 */
package app.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.settings.PremiumColorSheet;
import app.settings.PremiumFragment;
import billing.BillingConnector;
import twelve.weather.mibrahim.MediumAdaptive;
import twelve.weather.mibrahim.OverLargeWidget;
import twelve.weather.mibrahim.R;
import twelve.weather.mibrahim.StockAnalogConfigureActivity;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    @After
    public void forgetPurchases() {
        BillingConnector.clearPurchases();
    }

    private static StockAnalogConfigureActivity configureScreen() {
        return Robolectric.buildActivity(StockAnalogConfigureActivity.class).setup().get();
    }

    private static View openPremium(StockAnalogConfigureActivity activity) {
        PremiumFragment premium = new PremiumFragment();
        // commitNow attaches the fragment at once, so requireView has a view to return right away.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, premium).commitNow();
        return premium.requireView();
    }

    /**
     * An absent flag reads as false, which means locked.
     */
    private static boolean unlocked(Context context) {
        return context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("analogshape_clickable_state", false);
    }

    /**
     * True when any message logged under the BillingConnector tag contains the text.
     */
    private static boolean billingLogged(String text) {
        return ShadowLog.getLogsForTag("BillingConnector").stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void thePremiumScreenListsTheProductsAndAPurchaseEndsUnpaidAndLocked() {
        StockAnalogConfigureActivity activity = configureScreen();
        View premium = openPremium(activity);

        String products = ((TextView) premium.findViewById(R.id.premium_products)).getText().toString();
        assertTrue(products, products.contains("sample_prem_weather") && products.contains("donate_us")
                && products.contains("developer_prem_weather"));
        // With nothing owned, buying developer_prem_weather ends USER_CANCELED, response code 1.
        premium.findViewById(R.id.premium_buy).performClick();

        assertTrue(billingLogged("Error type: USER_CANCELED Response code: 1 Message: Purchase of developer_prem_weather cancelled"));
        assertTrue(activity.purchases.isEmpty());
        assertFalse(unlocked(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView1).getVisibility());
    }

    @Test
    public void ownedPurchasesAreRestoredAndUnlockAndBuyingOneAgainHidesTheAdView() {
        // Recorded before the activity is built, so the billing connection made at startup
        // restores both products as owned.
        BillingConnector.recordPurchase("sample_prem_weather");
        BillingConnector.recordPurchase("developer_prem_weather");
        StockAnalogConfigureActivity activity = configureScreen();

        assertTrue(unlocked(activity));
        assertEquals(2, activity.purchases.size());
        // Buying a product already owned logs ITEM_ALREADY_OWNED, response code 7, and then the ad
        // view is gone.
        openPremium(activity).findViewById(R.id.premium_buy).performClick();

        assertTrue(billingLogged("Error type: ITEM_ALREADY_OWNED Response code: 7 Message: developer_prem_weather is already owned"));
        assertEquals(View.GONE, activity.findViewById(R.id.adView1).getVisibility());
    }

    @Test
    public void thePremiumScreenPagesPinsTheTwoWidgetsAndTellsWhatIsPremium() {
        StockAnalogConfigureActivity activity = configureScreen();
        AppWidgetManager widgets = AppWidgetManager.getInstance(activity);
        // Pinning is marked as supported on the shadow so the pin clicks below can add widgets.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        View premium = openPremium(activity);
        ViewAnimator pages = premium.findViewById(R.id.premium_pages);

        // Previous on the first page stays at 0. Three clicks on next then end at index 2, so
        // paging stops at the last page instead of wrapping.
        premium.findViewById(R.id.premium_previous).performClick();
        assertEquals(0, pages.getDisplayedChild());
        for (int i = 0; i < 3; i++) {
            premium.findViewById(R.id.premium_next).performClick();
        }
        assertEquals(2, pages.getDisplayedChild());
        premium.findViewById(R.id.premium_previous).performClick();
        assertEquals(1, pages.getDisplayedChild());

        premium.findViewById(R.id.premium_pin_large).performClick();
        premium.findViewById(R.id.premium_pin_medium).performClick();
        // Each pin click adds exactly one widget id for its provider class.
        assertEquals(1, widgets.getAppWidgetIds(new ComponentName(activity, OverLargeWidget.class)).length);
        assertEquals(1, widgets.getAppWidgetIds(new ComponentName(activity, MediumAdaptive.class)).length);

        premium.findViewById(R.id.premium_info).performClick();
        assertEquals(activity.getString(R.string.premium_only), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePremiumColourSheetShowsThePriceAndItsPurchaseEndsUnpaid() {
        StockAnalogConfigureActivity activity = configureScreen();
        PremiumColorSheet sheet = new PremiumColorSheet();
        sheet.showNow(activity.getSupportFragmentManager(), "premium_colors");

        // The sheet shows the price as "$1.99".
        assertEquals("$1.99", sheet.priceView.getText().toString());
        // Its buy button targets sample_prem_weather; the purchase ends cancelled, so the sheet's
        // list stays empty and the flag stays off.
        sheet.requireView().findViewById(R.id.premium_color_buy).performClick();

        assertTrue(billingLogged("Purchase of sample_prem_weather cancelled"));
        assertTrue(sheet.purchasedItems.isEmpty());
        assertFalse(unlocked(activity));
    }
}
