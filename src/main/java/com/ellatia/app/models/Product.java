/*
 * A product row; all fields but quantity have setters, so a row can be changed or rebuilt in code.
 */
package com.ellatia.app.models;

/** A product in a list; lowPriceData is its cheapest market price. */
public class Product {
    private int id;
    private String name;
    private String image;
    /**
     * Readable only; there is no setter for quantity.
     */
    private int quantity;
    /**
     * getFav returns it and setFav changes it locally.
     */
    private boolean fav;
    /**
     * May be null when no cheapest price was supplied.
     */
    private Price lowPriceData;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean getFav() {
        return fav;
    }

    public void setFav(boolean fav) {
        this.fav = fav;
    }

    public Price getLowPriceData() {
        return lowPriceData;
    }

    public void setLowPriceData(Price lowPriceData) {
        this.lowPriceData = lowPriceData;
    }
}
