/*
 * Read-only saved address mirroring AddAddressRequest's fields plus an id.
 */
package com.ellatia.app.models;

/** A saved delivery address of the user. */
public class Address {
    /**
     * Reads 0 when no id was supplied.
     */
    private int id;
    private String street;
    private String building;
    private String floor;
    private String apartment;
    private String phone;
    private String description;
    /**
     * Doubles defaulting to 0.0, so a missing coordinate looks like zero.
     */
    private double latitude;
    private double longitude;

    public int getId() {
        return id;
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

    public String getPhone() {
        return phone;
    }

    public String getDescription() {
        return description;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
