/*
 * Credentials are written through setters and kept exactly as passed.
 */
package com.ellatia.app.models;

/** Body of Login. */
public class LoginRequest {
    private String email;
    /**
     * Stored as given, with no hashing here.
     */
    private String password;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
