/*
 * Every member returns void, so a listener can only react; it cannot veto or retry a step through
 * a return value.
 */
package session;

import java.util.List;

import common.ResultError;
import enums.PurchaseState;
import models.ProductDetails;
import models.Purchase;

/**
 * What a billing connection reports: the products on offer, the outcome of a purchase flow, the
 * purchases already owned (restored on connect), acknowledgements, consumptions and errors.
 */
public interface SessionCallback {
    void onProductsFetched(List<ProductDetails> products);

    /**
     * One state covers the whole list, so every purchase in a single call shares it.
     */
    void onPurchasesUpdated(PurchaseState state, List<Purchase> purchases);

    void onPurchaseAcknowledged(Purchase purchase);

    void onPurchaseConsumed(Purchase purchase);

    void onPurchasesRestored(List<Purchase> purchases);

    void onBillingError(ResultError error);
}
