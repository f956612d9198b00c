/*
 * One order in the list, read-only except for the closed flag.
 */
package com.ellatia.app.models;

/** An order in the user's order list. */
public class Order {
    private int id;
    private boolean closed;
    /**
     * An OrderStatus object, not a plain string; it may be null.
     */
    private OrderStatus status;
    private String driver_Id;
    private double total;
    private String dateTime;

    public int getId() {
        return id;
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * The only setter, so closed can change locally while the other fields stay as received.
     */
    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public String getDriver_Id() {
        return driver_Id;
    }

    public double getTotal() {
        return total;
    }

    public String getDateTime() {
        return dateTime;
    }
}
