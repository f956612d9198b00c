/*
 * Holds the address chosen for delivery: its id, owner id, text and map coordinates. Only the id
 * can be read back here; the other fields are set-only.
 */
package com.ellatia.app.models;

/** The address chosen for checkout, kept by Session. */
public class SelectedAddress {
    private int addressID;
    private String userId;
    private String addressText;
    private double latitude;
    private double longitude;

    public int getAddressID() {
        return addressID;
    }

    public void setAddressID(int addressID) {
        this.addressID = addressID;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
