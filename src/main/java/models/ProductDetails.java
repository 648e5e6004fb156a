/*
 * Mutable holder; lists of it reach SessionCallback.onProductsFetched.
 */
package models;

/** A product the billing service offers: its id (sku) and its formatted price. */
public class ProductDetails {
    public String productId;
    public String price;

    public ProductDetails(String productId, String price) {
        this.productId = productId;
        this.price = price;
    }
}
