/*
 * One product line with getters and setters, so a line can also be built in code, not only read.
 */
package com.ellatia.app.models;

/** A product line of an order (also the row of a filter result). */
public class OrderDetails {
    private int product_Id;
    private String productName;
    /**
     * A unit price as a double.
     */
    private double price;
    private String marketName;
    private String image;
    private int market_Id;

    public int getProduct_Id() {
        return product_Id;
    }

    public void setProduct_Id(int product_Id) {
        this.product_Id = product_Id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Has a setter but no getter, so the market id can be written and never read back through this
     * class.
     */
    public void setMarket_Id(int market_Id) {
        this.market_Id = market_Id;
    }
}
