/*
 * Wraps the user's saved addresses in a single items list.
 */
package com.ellatia.app.models;

import java.util.List;

/** The user's saved addresses. */
public class addressesResponse {
    private List<Address> items;

    public List<Address> getItems() {
        return items;
    }
}
