package com.ellatia.app.models;

import java.util.List;

/** A product with all its market prices and its brand. */
public class ProductDetails extends Product {
    private List<Price> prices;
    private GeneralItem brand;

    public List<Price> getPrices() {
        return prices;
    }

    public GeneralItem getBrand() {
        return brand;
    }
}
