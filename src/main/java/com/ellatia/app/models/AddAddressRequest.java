/*
 * Holds a new delivery address through setters alone, with no getters, so each setter just
 * replaces one field. Unset strings stay null.
 */
package com.ellatia.app.models;

/** Body of AddAddress: a delivery address the user picks on the map and describes. */
public class AddAddressRequest {
    private String street;
    private String building;
    private String floor;
    private String apartment;
    private String phone;
    private String description;
    /**
     * Stays 0.0 if its setter is never called, which cannot be told apart from a real zero
     * coordinate.
     */
    private double latitude;
    private double longitude;

    public void setStreet(String street) {
        this.street = street;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
