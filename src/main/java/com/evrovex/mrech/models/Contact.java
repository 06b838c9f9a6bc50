package com.evrovex.mrech.models;

/**
 * A phone-book contact offered as the number to recharge.
 */
public class Contact {

    private String name;
    private String number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
