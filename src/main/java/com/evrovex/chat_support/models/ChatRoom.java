/*
 * Mutable data holder for one support chat room: room, customer and participant ids, details of
 * the last message, three timestamps, a seen flag and an unread count. It has an empty constructor
 * and a full constructor, and plain getters and setters that store values exactly as given. No
 * method checks, converts or derives any value, so every rule about these fields is kept by the
 * code that fills them.
 */
package com.evrovex.chat_support.models;

public class ChatRoom {

    private String roomId;
    private String customerName;
    private String uid;
    private String smid;
    private String lastMsg;
    private String lastMsgId;
    private String lastMsgType;
    private String lastMsgSender;
    /**
     * The three timestamps are held as long values and are never converted or compared in this
     * class.
     */
    private long lastMsgTm;
    private long smLastSeenTm;
    private long userLastSeenTm;
    /**
     * Held as an int rather than a boolean, so callers must decide which values count as seen; the
     * setter accepts any int.
     */
    private int isLastMsgSeen;
    /**
     * A plain counter; the setter accepts any int, including zero or a negative number, without
     * checks.
     */
    private int totalUnreadMsgs;

    /**
     * Leaves every String null and every number zero until the setters fill them in.
     */
    public ChatRoom() {
    }

    /**
     * Arguments are assigned in declaration order; the eight Strings, three longs and two ints sit
     * side by side, so swapping two of the same type still compiles and quietly stores them in the
     * wrong fields.
     */
    public ChatRoom(String roomId, String customerName, String uid, String smid,
                    String lastMsg, String lastMsgId, String lastMsgType, String lastMsgSender,
                    long lastMsgTm, long smLastSeenTm, long userLastSeenTm,
                    int isLastMsgSeen, int totalUnreadMsgs) {
        this.roomId = roomId;
        this.customerName = customerName;
        this.uid = uid;
        this.smid = smid;
        this.lastMsg = lastMsg;
        this.lastMsgId = lastMsgId;
        this.lastMsgType = lastMsgType;
        this.lastMsgSender = lastMsgSender;
        this.lastMsgTm = lastMsgTm;
        this.smLastSeenTm = smLastSeenTm;
        this.userLastSeenTm = userLastSeenTm;
        this.isLastMsgSeen = isLastMsgSeen;
        this.totalUnreadMsgs = totalUnreadMsgs;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSmid() {
        return smid;
    }

    public void setSmid(String smid) {
        this.smid = smid;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public String getLastMsgId() {
        return lastMsgId;
    }

    public void setLastMsgId(String lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public String getLastMsgType() {
        return lastMsgType;
    }

    public void setLastMsgType(String lastMsgType) {
        this.lastMsgType = lastMsgType;
    }

    public String getLastMsgSender() {
        return lastMsgSender;
    }

    public void setLastMsgSender(String lastMsgSender) {
        this.lastMsgSender = lastMsgSender;
    }

    public long getLastMsgTm() {
        return lastMsgTm;
    }

    public void setLastMsgTm(long lastMsgTm) {
        this.lastMsgTm = lastMsgTm;
    }

    public long getSmLastSeenTm() {
        return smLastSeenTm;
    }

    public void setSmLastSeenTm(long smLastSeenTm) {
        this.smLastSeenTm = smLastSeenTm;
    }

    public long getUserLastSeenTm() {
        return userLastSeenTm;
    }

    public void setUserLastSeenTm(long userLastSeenTm) {
        this.userLastSeenTm = userLastSeenTm;
    }

    public int getIsLastMsgSeen() {
        return isLastMsgSeen;
    }

    public void setIsLastMsgSeen(int isLastMsgSeen) {
        this.isLastMsgSeen = isLastMsgSeen;
    }

    public int getTotalUnreadMsgs() {
        return totalUnreadMsgs;
    }

    public void setTotalUnreadMsgs(int totalUnreadMsgs) {
        this.totalUnreadMsgs = totalUnreadMsgs;
    }
}
