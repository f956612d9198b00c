/*
 * One page of items plus the total page count.
 */
package com.ellatia.app.models;

import java.util.List;

/** A page of GeneralItems. */
public class GeneralResponse {
    private List<GeneralItem> items;
    /**
     * Defaults to 0 if absent.
     */
    private int pagesCount;

    public List<GeneralItem> getItems() {
        return items;
    }

    public int getPagesCount() {
        return pagesCount;
    }
}
