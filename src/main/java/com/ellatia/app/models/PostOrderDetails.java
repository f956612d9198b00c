package com.ellatia.app.models;

/** A cart line sent to OrderPreview, AddOrder and CalculateOrderSavedMoney. */
public class PostOrderDetails {
    private int product_Id;
    private int quantity;
    private int market_Id;

    public void setProduct_Id(int product_Id) {
        this.product_Id = product_Id;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setMarket_Id(int market_Id) {
        this.market_Id = market_Id;
    }
}
