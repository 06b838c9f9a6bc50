/*
 * Read-only id, name and image of an operator, all strings, none of them set in this class.
 */
package com.evrovex.mrech.models;

/**
 * Gson model of a mobile operator.
 */
public class Operator {

    private String id;
    private String name;
    private String img;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
