/*
 * Carries what placing an order needs: address fields copied one by one, payment flags and way,
 * zone, optional promo code and the cart lines. Only setters exist, so the object is filled field
 * by field.
 */
package com.ellatia.app.models;

import java.util.List;

/** Body of AddOrder: the address snapshot, payment choice, zone, promo code and cart lines. */
public class AddOrderRequest {
    /**
     * Unset booleans stay false and unset ints stay 0, so a missing value looks like an explicit
     * false or 0.
     */
    private boolean paid;
    private boolean payWithUserBalance;
    /**
     * A plain int with no range check.
     */
    private int paymentWay;
    private String street;
    private String building;
    private String floor;
    private String apartment;
    private String phone;
    private String description;
    private double latitude;
    private double longitude;
    private int zone_Id;
    /**
     * Stays null when no promo code is set.
     */
    private String promoCode;
    /**
     * The given list reference is kept as is, so later changes to the caller's list show up here.
     */
    private List<PostOrderDetails> postOrderDetails;

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setPayWithUserBalance(boolean payWithUserBalance) {
        this.payWithUserBalance = payWithUserBalance;
    }

    public void setPaymentWay(int paymentWay) {
        this.paymentWay = paymentWay;
    }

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

    public void setZone_Id(int zone_Id) {
        this.zone_Id = zone_Id;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setPostOrderDetails(List<PostOrderDetails> postOrderDetails) {
        this.postOrderDetails = postOrderDetails;
    }
}
