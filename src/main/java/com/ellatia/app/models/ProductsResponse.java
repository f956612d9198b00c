/*
 * One page of a product listing plus the total page count; both fields have getters and no
 * setters.
 */
package com.ellatia.app.models;

import java.util.List;

/** A page of products. */
public class ProductsResponse {
    private List<Product> items;
    private int pagesCount;

    public List<Product> getItems() {
        return items;
    }

    public int getPagesCount() {
        return pagesCount;
    }
}
