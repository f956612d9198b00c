/*
 * Read-only detail of one order: its totals, delivery address, payment way, lines and status
 * history. Every value is kept as received. Nothing here derives one field from another.
 */
package com.ellatia.app.models;

import java.util.List;

/** One order with its address, lines and status history. */
public class OrderDetailsResponse {
    private int id;
    private String dateTime;
    /**
     * Stored separately, not derived from orderDetails, so it need not equal that list's size.
     */
    private int productCount;
    /**
     * total, subTotal and taxs are stored as received; nothing checks that total equals subTotal
     * plus taxs.
     */
    private double total;
    private double subTotal;
    private double taxs;
    private String street;
    private String building;
    private String floor;
    private String apartment;
    private String description;
    private String phone;
    /**
     * A plain int with no range check.
     */
    private int paymentWay;
    private String driver_Id;
    private boolean closed;
    /**
     * Both lists are returned as stored, not copied, and may be null.
     */
    private List<OrderDetails> orderDetails;
    private List<OrderStatus> orderStatuses;

    public int getId() {
        return id;
    }

    public String getDateTime() {
        return dateTime;
    }

    public int getProductCount() {
        return productCount;
    }

    public double getTotal() {
        return total;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public double getTaxs() {
        return taxs;
    }

    public String getStreet() {
        return street;
    }

    public String getBuilding() {
        return building;
    }

    public String getFloor() {
        return floor;
    }

    public String getApartment() {
        return apartment;
    }

    public String getDescription() {
        return description;
    }

    public String getPhone() {
        return phone;
    }

    public int getPaymentWay() {
        return paymentWay;
    }

    public String getDriver_Id() {
        return driver_Id;
    }

    public boolean isClosed() {
        return closed;
    }

    public List<OrderDetails> getOrderDetails() {
        return orderDetails;
    }

    public List<OrderStatus> getOrderStatuses() {
        return orderStatuses;
    }
}
