/*
 * Read-only totals of a preview, with delivery kept apart from total.
 */
package com.ellatia.app.models;

/** Totals of an order preview. */
public class OrderPreviewDetails {
    private double total;
    private double delivery;

    public double getTotal() {
        return total;
    }

    public double getDelivery() {
        return delivery;
    }
}
