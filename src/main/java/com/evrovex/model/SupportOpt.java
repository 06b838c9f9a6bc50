/*
 * Describes one support contact as a name, a link and a phone number, alongside lowercase string
 * constants such as "call" and "whatsapp".
 */
package com.evrovex.model;

public class SupportOpt {
    private String name;
    private String link;
    private String phNo;

    /**
     * Nothing in this class ties name to these constants. Any match must use exact, case-sensitive
     * equals, since "WhatsApp" does not equal WHATSAPP.
     */
    public static final String CALL = "call";
    public static final String WHATSAPP = "whatsapp";
    public static final String FACEBOOK = "facebook";
    public static final String MESSENGER = "messenger";
    public static final String YOUTUBE = "youtube";
    public static final String TELEGRAM = "telegram";
    public static final String X = "x";

    public SupportOpt() {
    }

    public SupportOpt(String name, String link, String phNo) {
        this.name = name;
        this.link = link;
        this.phNo = phNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPhNo() {
        return phNo;
    }

    public void setPhNo(String phNo) {
        this.phNo = phNo;
    }
}
