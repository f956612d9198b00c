package com.ellatia.app.models;

/** A status of an order and when it was set. */
public class OrderStatus {
    private String status;
    private String dateTime;

    public String getStatus() {
        return status;
    }

    public String getDateTime() {
        return dateTime;
    }
}
