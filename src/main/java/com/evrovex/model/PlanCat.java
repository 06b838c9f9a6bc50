/*
 * Carries a category's display data and flags as read-only strings: with no setters, every value
 * is whatever the loaded data held, or null if never filled.
 */
package com.evrovex.model;

/**
 * Gson model of a product category (a game top-up category) with its discount, type and status.
 */
public class PlanCat {

    private String id;
    private String name;
    private String image;
    private String type;
    private String status;
    private String discount;
    private String tut_link;
    /**
     * one_time_use_claimed and status are text flags, not booleans, so callers compare strings,
     * and a missing value stays null.
     */
    private String one_time_use_claimed;
    private String one_time_use_msg;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getDiscount() {
        return discount;
    }

    public String getTutLink() {
        return tut_link;
    }

    public String getOneTimeUseClaimed() {
        return one_time_use_claimed;
    }

    public String getOneTimeUseMsg() {
        return one_time_use_msg;
    }
}
