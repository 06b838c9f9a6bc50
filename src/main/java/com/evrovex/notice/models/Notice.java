/*
 * Plain data holder for one notice, filled by Gson from JSON, carrying an id, an active value and
 * the same four texts (title, message, link, link title) in three variants: Eng, Hindi and Beng.
 * Each variant's fields map to their own JSON keys, so one JSON object yields all three versions
 * at once. Nothing here chooses between variants; callers pick the getters they need.
 */
package com.evrovex.notice.models;

import com.google.gson.annotations.SerializedName;

public class Notice {
    private String id, active;
    /**
     * The Eng fields map to the unsuffixed keys title, msg, link and link_title, so a JSON object
     * with only those keys fills just this group.
     */
    @SerializedName("title")
    private String titleEng;
    @SerializedName("msg")
    private String msgEng;
    @SerializedName("link")
    private String linkEng;
    @SerializedName("link_title")
    private String linkTitleEng;
    /**
     * The Hindi group uses the same key names with a "_hindi" suffix.
     */
    @SerializedName("title_hindi")
    private String titleHindi;
    @SerializedName("msg_hindi")
    private String msgHindi;
    @SerializedName("link_hindi")
    private String linkHindi;
    @SerializedName("link_title_hindi")
    private String linkTitleHindi;
    /**
     * The Beng group uses the same key names with a "_beng" suffix.
     */
    @SerializedName("title_beng")
    private String titleBeng;
    @SerializedName("msg_beng")
    private String msgBeng;
    @SerializedName("link_beng")
    private String linkBeng;
    @SerializedName("link_title_beng")
    private String linkTitleBeng;

    /**
     * Empty constructor for Gson; fields stay null until set, and any key missing from the JSON
     * leaves its field null.
     */
    public Notice() {
    }

    /**
     * Arguments follow the field order: id and active first, then title, message, link and link
     * title for Eng, then Hindi, then Beng.
     */
    public Notice(String id, String active, String titleEng, String msgEng, String linkEng, String linkTitleEng, String titleHindi, String msgHindi, String linkHindi, String linkTitleHindi, String titleBeng, String msgBeng, String linkBeng, String linkTitleBeng) {
        this.id = id;
        this.active = active;
        this.titleEng = titleEng;
        this.msgEng = msgEng;
        this.linkEng = linkEng;
        this.linkTitleEng = linkTitleEng;
        this.titleHindi = titleHindi;
        this.msgHindi = msgHindi;
        this.linkHindi = linkHindi;
        this.linkTitleHindi = linkTitleHindi;
        this.titleBeng = titleBeng;
        this.msgBeng = msgBeng;
        this.linkBeng = linkBeng;
        this.linkTitleBeng = linkTitleBeng;
    }

    /**
     * Each getter returns the stored value as is, so callers must expect null for any key absent
     * from the JSON.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getTitleEng() {
        return titleEng;
    }

    public void setTitleEng(String titleEng) {
        this.titleEng = titleEng;
    }

    public String getMsgEng() {
        return msgEng;
    }

    public void setMsgEng(String msgEng) {
        this.msgEng = msgEng;
    }

    public String getLinkEng() {
        return linkEng;
    }

    public void setLinkEng(String linkEng) {
        this.linkEng = linkEng;
    }

    public String getLinkTitleEng() {
        return linkTitleEng;
    }

    public void setLinkTitleEng(String linkTitleEng) {
        this.linkTitleEng = linkTitleEng;
    }

    public String getTitleHindi() {
        return titleHindi;
    }

    public void setTitleHindi(String titleHindi) {
        this.titleHindi = titleHindi;
    }

    public String getMsgHindi() {
        return msgHindi;
    }

    public void setMsgHindi(String msgHindi) {
        this.msgHindi = msgHindi;
    }

    public String getLinkHindi() {
        return linkHindi;
    }

    public void setLinkHindi(String linkHindi) {
        this.linkHindi = linkHindi;
    }

    public String getLinkTitleHindi() {
        return linkTitleHindi;
    }

    public void setLinkTitleHindi(String linkTitleHindi) {
        this.linkTitleHindi = linkTitleHindi;
    }

    public String getTitleBeng() {
        return titleBeng;
    }

    public void setTitleBeng(String titleBeng) {
        this.titleBeng = titleBeng;
    }

    public String getMsgBeng() {
        return msgBeng;
    }

    public void setMsgBeng(String msgBeng) {
        this.msgBeng = msgBeng;
    }

    public String getLinkBeng() {
        return linkBeng;
    }

    public void setLinkBeng(String linkBeng) {
        this.linkBeng = linkBeng;
    }

    public String getLinkTitleBeng() {
        return linkTitleBeng;
    }

    public void setLinkTitleBeng(String linkTitleBeng) {
        this.linkTitleBeng = linkTitleBeng;
    }
}
