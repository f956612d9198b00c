/*
 * Holds the user's profile data: identity, contact details, photo, delivery zone, balance and date
 * of birth. Every field has a getter, and only the date of birth also has a setter, so it is the
 * one value that can be replaced after the object is filled.
 */
package com.ellatia.app.models;

/** The signed-in user's profile. */
public class ProfileResponse {
    private String id;
    private String fullName;
    private String email;
    private String phone;
    private String photo;
    private int zoneId;
    private String zoneName;
    private double balance;
    private String dateOfBirth;

    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public int getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public double getBalance() {
        return balance;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }
}
