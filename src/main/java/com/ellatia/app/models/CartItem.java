/*
 * Holds one cart line, its product, quantity, market, unit price and image. The class never builds
 * cartItemId itself: setCartItemId stores whatever it is given. Keeping the id made of its parts,
 * for example user "u1", product 12 and market 3 giving "u1_12_3", is the caller's job. Under that
 * scheme the same product from two markets makes two separate lines.
 */
package com.ellatia.app.models;

/** One line of the local cart, kept by Session; cartItemId = userId + "_" + productId + "_" + marketId. */
public class CartItem {
    /**
     * Has a setter but no getter, so the owner is only readable through cartItemId.
     */
    private String userId;
    private String cartItemId;
    private int productId;
    private String productName;
    /**
     * No bound is enforced; zero or negative quantities are stored as given.
     */
    private int productQuantity;
    private int marketId;
    private String marketName;
    /**
     * A unit price as a double, so summing many lines can pick up binary rounding error.
     */
    private double productPrice;
    private String productImage;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCartItemId() {
        return cartItemId;
    }

    public void setCartItemId(String cartItemId) {
        this.cartItemId = cartItemId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(int productQuantity) {
        this.productQuantity = productQuantity;
    }

    public int getMarketId() {
        return marketId;
    }

    public void setMarketId(int marketId) {
        this.marketId = marketId;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }
}
