/*
 * Holds a plan's values as read-only strings; price, old_price and discount are separate values,
 * so a shown saving must be parsed from text, and nothing here checks that they agree.
 */
package com.evrovex.mrech.models;

/**
 * Gson model of a mobile-recharge plan.
 */
public class MrPlan {

    private String id;
    private String price;
    private String old_price;
    private String discount;
    private String validity;
    private String details;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getOldPrice() {
        return old_price;
    }

    public String getDiscount() {
        return discount;
    }

    public String getValidity() {
        return validity;
    }

    public String getDetails() {
        return details;
    }
}
