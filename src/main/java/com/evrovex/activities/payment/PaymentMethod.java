package com.evrovex.activities.payment;

/**
 * Gson model of a payment option; status "1" turns it on.
 */
public class PaymentMethod {

    private String id;
    private String title;
    private String status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }
}
