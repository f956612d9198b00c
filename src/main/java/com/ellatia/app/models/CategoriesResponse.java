package com.ellatia.app.models;

import java.util.List;

/** A page of categories with banners. */
public class CategoriesResponse {
    private List<CategoriesItem> items;

    public List<CategoriesItem> getItems() {
        return items;
    }
}
