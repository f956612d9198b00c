/*
 * Wraps the order list; getItems may return null.
 */
package com.ellatia.app.models;

import java.util.List;

/** The user's orders. */
public class OrdersResponse {
    private List<Order> items;

    public List<Order> getItems() {
        return items;
    }
}
