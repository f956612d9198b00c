/*
 * Wraps the favourites list; getItems returns the stored list, which may be null.
 */
package com.ellatia.app.models;

import java.util.List;

/** The user's favourite products. */
public class FavoritesResponse {
    private List<Product> items;

    public List<Product> getItems() {
        return items;
    }
}
