/*
 * Keeps only the id and holder name; no card number is stored.
 */
package com.ellatia.app.models;

/** A saved payment card. */
public class Payment {
    private int id;
    private String cardHolderName;

    public int getId() {
        return id;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }
}
