/*
 * Listeners receive it in SessionCallback.onPurchasesUpdated together with the purchases.
 */
package enums;

/** State of a purchase as the billing service reports it. */
public enum PurchaseState {
    UNSPECIFIED_STATE,
    PURCHASED,
    PENDING
}
