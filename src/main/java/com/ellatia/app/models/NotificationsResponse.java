/*
 * One page of notifications plus the page count.
 */
package com.ellatia.app.models;

import java.util.List;

/** A page of notifications. */
public class NotificationsResponse {
    private List<Notification> items;
    /**
     * Defaults to 0 if absent.
     */
    private int pagesCount;

    public List<Notification> getItems() {
        return items;
    }

    public int getPagesCount() {
        return pagesCount;
    }
}
