package com.evrovex.mrech.models;

/**
 * Gson model of a telecom circle (region) for mobile recharge.
 */
public class Circle {

    private String name;

    public String getName() {
        return name;
    }
}
