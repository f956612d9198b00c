/*
 * Reports whether a promo code exists and what it grants.
 */
package com.ellatia.app.models;

/** Result of CheckCode for a promo code. */
public class CheckCodeResponse {
    private boolean promoCodeFound;
    /**
     * No range check, so any value, over 100 included, passes through.
     */
    private double discountPercent;
    private boolean freeDelivery;

    public boolean isPromoCodeFound() {
        return promoCodeFound;
    }

    public double getDiscountPercent() {
        return discountPercent;
    }

    public boolean isFreeDelivery() {
        return freeDelivery;
    }
}
