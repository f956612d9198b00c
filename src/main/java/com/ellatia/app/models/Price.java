package com.ellatia.app.models;

/** A market's price for a product (a product's lowPriceData and each of its prices). */
public class Price {
    private double price;
    private double oldPrice;
    private int market_Id;
    private String marketName;

    public double getPrice() {
        return price;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public int getMarket_Id() {
        return market_Id;
    }

    public String getMarketName() {
        return marketName;
    }
}
