package com.evrovex.mrech.models;

/**
 * Gson model of a mobile-recharge plan category (one tab of plans).
 */
public class MrPlanCat {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
