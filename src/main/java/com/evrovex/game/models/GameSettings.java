/*
 * Data holder that Gson fills from a settings JSON object, mapping each short JSON key onto a
 * readable field through @SerializedName and exposing plain getters and setters. Every value,
 * including the order count and the withdrawal amounts, is kept as a String, so callers must parse
 * numbers themselves, and a key absent from the JSON leaves its field null.
 */
package com.evrovex.game.models;

import com.google.gson.annotations.SerializedName;

public class GameSettings {

    /**
     * The annotation string is what ties the field to the server's JSON: renaming the Java field
     * is harmless, but changing this key stops the value from being read.
     */
    @SerializedName("tot_ordrs_g_access")
    private String totalOrdersGameAccess;

    /**
     * Withdrawal limits arrive as text, and nothing here checks that either limit is numeric or
     * that the minimum is below the maximum.
     */
    @SerializedName("min_with_amnt")
    private String minWithdrawAmnt;

    @SerializedName("max_with_amnt")
    private String maxWithdrawAmnt;

    @SerializedName("depo_tut_link")
    private String depositTutorialLink;

    @SerializedName("with_tut_link")
    private String withdrawalTutorialLink;

    @SerializedName("game_play_tut_link")
    private String gamePlayTutorialLink;

    /**
     * With no arguments every field starts as null, and Gson then sets the fields itself.
     */
    public GameSettings() {
    }

    /**
     * All six parameters are Strings in field order, so passing them out of order compiles but
     * stores values in the wrong fields.
     */
    public GameSettings(
            String totalOrdersGameAccess,
            String minWithdrawAmnt,
            String maxWithdrawAmnt,
            String depositTutorialLink,
            String withdrawalTutorialLink,
            String gamePlayTutorialLink
    ) {
        this.totalOrdersGameAccess = totalOrdersGameAccess;
        this.minWithdrawAmnt = minWithdrawAmnt;
        this.maxWithdrawAmnt = maxWithdrawAmnt;
        this.depositTutorialLink = depositTutorialLink;
        this.withdrawalTutorialLink = withdrawalTutorialLink;
        this.gamePlayTutorialLink = gamePlayTutorialLink;
    }

    public String getTotalOrdersGameAccess() {
        return totalOrdersGameAccess;
    }

    public void setTotalOrdersGameAccess(String totalOrdersGameAccess) {
        this.totalOrdersGameAccess = totalOrdersGameAccess;
    }

    public String getMinWithdrawAmnt() {
        return minWithdrawAmnt;
    }

    public void setMinWithdrawAmnt(String minWithdrawAmnt) {
        this.minWithdrawAmnt = minWithdrawAmnt;
    }

    public String getMaxWithdrawAmnt() {
        return maxWithdrawAmnt;
    }

    public void setMaxWithdrawAmnt(String maxWithdrawAmnt) {
        this.maxWithdrawAmnt = maxWithdrawAmnt;
    }

    public String getDepositTutorialLink() {
        return depositTutorialLink;
    }

    public void setDepositTutorialLink(String depositTutorialLink) {
        this.depositTutorialLink = depositTutorialLink;
    }

    public String getWithdrawalTutorialLink() {
        return withdrawalTutorialLink;
    }

    public void setWithdrawalTutorialLink(String withdrawalTutorialLink) {
        this.withdrawalTutorialLink = withdrawalTutorialLink;
    }

    public String getGamePlayTutorialLink() {
        return gamePlayTutorialLink;
    }

    public void setGamePlayTutorialLink(String gamePlayTutorialLink) {
        this.gamePlayTutorialLink = gamePlayTutorialLink;
    }
}
