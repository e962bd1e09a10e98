package com.evbebex.omni.model;

/**
 * An item of the shop, and a line of the cart once it has a quantity.
 */
public class ShoppingItem {

    private String name;
    private double price;
    private int qty;

    public ShoppingItem(String name, double price, int qty) {
        this.name = name;
        this.price = price;
        this.qty = qty;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}
