/*
 * getOrder returns the nested totals, which may be null.
 */
package com.ellatia.app.models;

/** Result of OrderPreview. */
public class OrderPreviewResponse {
    private OrderPreviewDetails order;

    public OrderPreviewDetails getOrder() {
        return order;
    }
}
