/*
 * Read-only result with no setters, so both values are filled from outside the class.
 */
package com.ellatia.app.models;

import java.util.List;

/** Result of AddOrder, AddPaymentMethod and AddAddress. */
public class AddOrderResponse {
    private boolean createdSuccessfully;
    private List<String> errorMessages;

    public boolean isCreatedSuccessfully() {
        return createdSuccessfully;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public List<String> getErrorMessages() {
        return errorMessages;
    }
}
