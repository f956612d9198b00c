/*
 * Read-only sign-in result: the success flag, a token, profile fields, the user's zone and any
 * error messages.
 */
package com.ellatia.app.models;

import java.util.List;

/** Result of Login and ExternalLogin. */
public class LoginResponse {
    /**
     * Nothing here requires the other fields when this is false; they may be null or 0.
     */
    private boolean loginSuccessfully;
    private String token;
    /**
     * The user id is a String, unlike the int ids used elsewhere.
     */
    private String user_Id;
    private String fullName;
    private String email;
    private String phone;
    private String photo;
    /**
     * An int, so 0 when absent; zoneName arrives separately as text.
     */
    private int zoneId;
    private String zoneName;
    /**
     * Returned as stored, not copied; may be null.
     */
    private List<String> errorMessages;

    public boolean isLoginSuccessfully() {
        return loginSuccessfully;
    }

    public String getToken() {
        return token;
    }

    public String getUser_Id() {
        return user_Id;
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

    public List<String> getErrorMessages() {
        return errorMessages;
    }
}
