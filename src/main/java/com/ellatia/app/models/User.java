/*
 * Describes the signed-in user as kept locally: id, token, name and contact details, delivery
 * zone, balance, and whether sign-in went through an external provider along with that provider's
 * profile picture. Every field is filled one setter at a time. Email, phone, photo and balance
 * have setters but no getters, so code here can write them but not read them back.
 */
package com.ellatia.app.models;

/** The signed-in user, kept by Session (built by hand, stored as JSON in SharedPreferences). */
public class User {
    private String userId;
    private String email;
    private String token;
    private String userFullName;
    private String phone;
    private String photo;
    /**
     * zoneId and zoneName are set separately; changing one leaves the other as it was.
     */
    private int zoneId;
    private String zoneName;
    private double balance;
    /**
     * The external-login flag and its profile picture are independent fields; setting the flag
     * neither sets nor clears the picture.
     */
    private boolean externalLogin;
    private String externalLoginProfilePic;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getZoneId() {
        return zoneId;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public boolean isExternalLogin() {
        return externalLogin;
    }

    public void setExternalLogin(boolean externalLogin) {
        this.externalLogin = externalLogin;
    }

    public String getExternalLoginProfilePic() {
        return externalLoginProfilePic;
    }

    public void setExternalLoginProfilePic(String externalLoginProfilePic) {
        this.externalLoginProfilePic = externalLoginProfilePic;
    }
}
