/*
 * Read-only category record; the banner is kept as an unparsed String.
 */
package com.ellatia.app.models;

/** A category with its banner. */
public class CategoriesItem {
    /**
     * Defaults to 0 if absent.
     */
    private int id;
    private String name;
    private String banner;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBanner() {
        return banner;
    }
}
