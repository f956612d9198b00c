/*
 * Read-only description of one sub-category: a numeric id, a name, and two image strings, one for
 * the item and one for its banner.
 */
package com.ellatia.app.models;

/** A sub-category. */
public class SubCategoryDetails {
    private int id;
    private String name;
    private String image;
    private String banner;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getBanner() {
        return banner;
    }
}
