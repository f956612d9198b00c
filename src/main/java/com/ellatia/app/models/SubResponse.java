/*
 * Wraps a list of sub-category entries under a single items field.
 */
package com.ellatia.app.models;

import java.util.List;

/** A page of sub-categories. */
public class SubResponse {
    private List<SubCategoryDetails> items;

    public List<SubCategoryDetails> getItems() {
        return items;
    }
}
