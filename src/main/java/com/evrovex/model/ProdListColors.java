/*
 * Groups five color values for a product list: title, body and price text, button theme and button
 * text, all kept as strings. Nothing parses or checks them, so callers receive whatever format was
 * written, and a missing value is null.
 */
package com.evrovex.model;

public class ProdListColors {

    private String titleTextColor;
    private String bodyTextColor;
    private String priceTextColor;
    private String buttonThemeColor;
    private String buttonTextColor;

    /**
     * Leaves every color null until a setter or reflection fills it.
     */
    public ProdListColors() {
    }

    /**
     * Arguments follow field order. Because all are Strings, two colors passed in swapped
     * positions compile and are stored without complaint.
     */
    public ProdListColors(String titleTextColor, String bodyTextColor, String priceTextColor, String buttonThemeColor, String buttonTextColor) {
        this.titleTextColor = titleTextColor;
        this.bodyTextColor = bodyTextColor;
        this.priceTextColor = priceTextColor;
        this.buttonThemeColor = buttonThemeColor;
        this.buttonTextColor = buttonTextColor;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }

    public void setTitleTextColor(String titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public String getBodyTextColor() {
        return bodyTextColor;
    }

    public void setBodyTextColor(String bodyTextColor) {
        this.bodyTextColor = bodyTextColor;
    }

    public String getPriceTextColor() {
        return priceTextColor;
    }

    public void setPriceTextColor(String priceTextColor) {
        this.priceTextColor = priceTextColor;
    }

    public String getButtonThemeColor() {
        return buttonThemeColor;
    }

    public void setButtonThemeColor(String buttonThemeColor) {
        this.buttonThemeColor = buttonThemeColor;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public void setButtonTextColor(String buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }
}
