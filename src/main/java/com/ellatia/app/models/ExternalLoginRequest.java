/*
 * Holds the identity details returned by an external sign-in provider, set one field at a time.
 */
package com.ellatia.app.models;

/** Body of ExternalLogin: the account a sign-in provider returned. */
public class ExternalLoginRequest {
    private String email;
    private String fullName;
    /**
     * Plain strings; nothing here checks them against a known list of providers.
     */
    private String provider;
    private String providerKey;
    private String photo;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setProviderKey(String providerKey) {
        this.providerKey = providerKey;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
