/*
 * Holds a pair of strings, number and amnt, set through either constructor or the setters and
 * returned unchanged, with no parsing or checks of its own.
 */
package com.evrovex.wallet.models;

public class LastDecimalObj {
    private String number, amnt;

    public LastDecimalObj() {
    }

    public LastDecimalObj(String number, String amnt) {
        this.number = number;
        this.amnt = amnt;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAmnt() {
        return amnt;
    }

    public void setAmnt(String amnt) {
        this.amnt = amnt;
    }
}
