/*
 * Keeps the card details of a new payment method as Strings, with no format checks.
 */
package com.ellatia.app.models;

/** Body of AddPaymentMethod. */
public class AddPaymentRequest {
    private String cardHolderName;
    private String cardNumber;
    /**
     * The expiry date is not parsed or validated here.
     */
    private String cardExpDate;
    private String cvv;

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardExpDate(String cardExpDate) {
        this.cardExpDate = cardExpDate;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }
}
