/*
 * Holds the promo code applied to the cart together with its effects: a discount percentage and
 * whether delivery becomes free. The user id can be set but has no getter, so nothing here reads
 * it back.
 */
package com.ellatia.app.models;

/** The promo code applied to the cart, kept by Session. */
public class PromoCode {
    private String userId;
    private double discountPercent;
    private boolean freeDelivery;
    private String promoCode;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public double getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(double discountPercent) {
        this.discountPercent = discountPercent;
    }

    public boolean isFreeDelivery() {
        return freeDelivery;
    }

    public void setFreeDelivery(boolean freeDelivery) {
        this.freeDelivery = freeDelivery;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }
}
