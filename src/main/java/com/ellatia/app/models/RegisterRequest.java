/*
 * Request body for registration, filled through setters with name, email, phone, password and zone
 * id; this class has no getters, so the values are never read back here.
 */
package com.ellatia.app.models;

/** Body of Register. */
public class RegisterRequest {
    private String fullName;
    private String email;
    private String phone;
    private String password;
    private int zoneId;

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }
}
