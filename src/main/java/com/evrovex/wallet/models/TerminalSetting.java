package com.evrovex.wallet.models;

/**
 * Gson model of the notes and optional link shown with the deposit terminals.
 */
public class TerminalSetting {

    private String notes;
    private String link;
    private String link_title;

    public String getNotes() {
        return notes;
    }

    public String getLink() {
        return link;
    }

    public String getLinkTitle() {
        return link_title;
    }
}
