/*
 * One class serves both a loaded order and the recharge being set up. The number, contact,
 * operator and circle fields have setters for the setup, while id, price, status, processed and
 * created_at have only getters and stay null on an order built in the app.
 */
package com.evrovex.mrech.models;

/**
 * Gson model of a mobile-recharge order; also the recharge being composed (number, operator, circle).
 */
public class MrOrder {

    private String id;
    private String mobile;
    private String contact_name;
    /**
     * operator_id, operator and operator_logo are set one by one, so nothing keeps them matching;
     * change all three together.
     */
    private String operator_id;
    private String operator;
    private String operator_logo;
    private String circle;
    /**
     * price has no setter here, so the amount of a recharge being set up is not held in this
     * object.
     */
    private String price;
    private String status;
    private String processed;
    private String created_at;

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getContactName() {
        return contact_name;
    }

    public void setContactName(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getOperatorId() {
        return operator_id;
    }

    public void setOperatorId(String operator_id) {
        this.operator_id = operator_id;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperatorLogo() {
        return operator_logo;
    }

    public void setOperatorLogo(String operator_logo) {
        this.operator_logo = operator_logo;
    }

    public String getCircle() {
        return circle;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public String getProcessed() {
        return processed;
    }

    public String getCreatedAt() {
        return created_at;
    }
}
