package com.ellatia.app.models;

/** A notification of the user; order_Id and product_Id are 0 when absent. */
public class Notification {
    private String message;
    private int order_Id;
    private int product_Id;
    private String dateTime;

    public String getMessage() {
        return message;
    }

    public int getOrder_Id() {
        return order_Id;
    }

    public int getProduct_Id() {
        return product_Id;
    }

    public String getDateTime() {
        return dateTime;
    }
}
