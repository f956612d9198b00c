/*
 * Wraps the card list; getItems may return null.
 */
package com.ellatia.app.models;

import java.util.List;

/** The user's payment cards. */
public class PaymentsResponse {
    private List<Payment> items;

    public List<Payment> getItems() {
        return items;
    }
}
