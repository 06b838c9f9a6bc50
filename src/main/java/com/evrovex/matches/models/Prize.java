/*
 * Holds one prize entry: an amount kept as a string, the winner's uid, team id and name, and a
 * focus flag. Every field is set through the five-argument constructor or the setters, and nothing
 * is validated or derived.
 */
package com.evrovex.matches.models;

public class Prize {

    private String amount;

    private String winnerUid, winnerTeamId, winnerName;

    /**
     * Unlike the other fields, this one has package access, so classes in the same package can
     * change it without calling setFocused.
     */
    boolean isFocused;

    public Prize() {

    }

    public Prize(String amount, String winnerUid, String winnerTeamId, String winnerName, boolean isFocused) {
        this.amount = amount;
        this.winnerUid = winnerUid;
        this.winnerTeamId = winnerTeamId;
        this.winnerName = winnerName;
        this.isFocused = isFocused;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getWinnerUid() {
        return winnerUid;
    }

    public void setWinnerUid(String winnerUid) {
        this.winnerUid = winnerUid;
    }

    public String getWinnerTeamId() {
        return winnerTeamId;
    }

    public void setWinnerTeamId(String winnerTeamId) {
        this.winnerTeamId = winnerTeamId;
    }

    public String getWinnerName() {
        return winnerName;
    }

    public void setWinnerName(String winnerName) {
        this.winnerName = winnerName;
    }

    public boolean isFocused() {
        return isFocused;
    }

    public void setFocused(boolean focused) {
        isFocused = focused;
    }

}
