/*
 * Mutable holder passed to SessionCallback's updated, acknowledged, consumed and restored
 * callbacks.
 */
package models;

/** A purchase the billing service reports: the product id (sku) and its purchase token. */
public class Purchase {
    public String productId;
    public String purchaseToken;

    public Purchase(String productId, String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }
}
