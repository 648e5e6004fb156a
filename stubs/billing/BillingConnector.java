// Stand-in for the Play billing service (Google Play's in-app billing cannot be reached here).
// It offers the products the app names, answers that nothing is bought, and ends every purchase
// flow unpaid. Only a test's own call to recordPurchase makes it report a purchase.
package billing;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.ResultError;
import enums.ErrorType;
import models.ProductDetails;
import models.Purchase;
import session.SessionCallback;

/**
 * One connection to the billing service; its results go to listener, at once, on the caller's
 * thread. connect() reports the products and restores the purchases already owned;
 * launchPurchase(...) runs a purchase flow.
 */
public class BillingConnector {
    /**
     * Product ids and prices are fixed strings here, while Play billing reports each product and
     * its price from the store listing.
     */
    private static final List<String> PRODUCTS = Arrays.asList("sample_prem_weather", "donate_us", "developer_prem_weather");
    private static final List<String> PRICES = Arrays.asList("$1.99", "$0.99", "$4.99");

    /** Products bought, as the service knows them: empty unless a test recorded one. */
    private static final List<String> owned = new ArrayList<>();

    private final SessionCallback listener;

    public BillingConnector(SessionCallback listener) {
        this.listener = listener;
    }

    /** Reports the products on offer, then the purchases already owned (restored). */
    public void connect() {
        List<ProductDetails> products = new ArrayList<>();
        for (int i = 0; i < PRODUCTS.size(); i++) {
            products.add(new ProductDetails(PRODUCTS.get(i), PRICES.get(i)));
        }
        listener.onProductsFetched(products);
        List<Purchase> purchases = new ArrayList<>();
        for (String sku : owned) {
            purchases.add(new Purchase(sku, "token-" + sku));
        }
        listener.onPurchasesRestored(purchases);
    }

    /**
     * Runs the purchase flow of sku from activity. The stand-in has no payment sheet: the flow
     * ends as if the buyer backed out, and nothing is bought. An unknown or already owned product
     * fails the way the service fails it.
     */
    public void launchPurchase(Activity activity, String sku) {
        if (!PRODUCTS.contains(sku)) {
            listener.onBillingError(new ResultError(ErrorType.PRODUCT_NOT_EXIST, "No product " + sku, 4));
        } else if (owned.contains(sku)) {
            listener.onBillingError(new ResultError(ErrorType.ITEM_ALREADY_OWNED, sku + " is already owned", 7));
        } else {
            listener.onBillingError(new ResultError(ErrorType.USER_CANCELED, "Purchase of " + sku + " cancelled: nothing was paid", 1));
        }
    }

    /** For tests only: the service now holds a purchase of sku. */
    public static void recordPurchase(String sku) {
        owned.add(sku);
    }

    /** For tests only: forgets every recorded purchase. */
    public static void clearPurchases() {
        owned.clear();
    }
}
