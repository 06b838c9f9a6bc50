package com.evrovex.model;

/**
 * Gson model of a wallet deposit plan: a preset amount offered in the add-balance dialog.
 */
public class DepoPlan {

    private String amnt;

    public String getAmnt() {
        return amnt;
    }
}
