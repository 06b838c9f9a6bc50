/*
 * Mutable holder for one message, filled through setters and read back through getters. Every
 * value is a string except seen, which is a boolean here even though it is stored as text.
 * Whatever fills it must therefore convert "0" and "1" to false and true.
 */
package com.evrovex.chat_support.models;

/**
 * One support-chat message. ChatAct fills it from the realtime database child of the same keys;
 * seen is stored there as "0"/"1".
 */
public class Msg {

    private String msgId;
    private String receiverUid;
    private String senderUid;
    private String msg;
    private String imgFileNm;
    private String type;
    /**
     * Time is kept as text; this class never parses it.
     */
    private String time;
    /**
     * Stays false until setSeen is called.
     */
    private boolean seen;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setReceiverUid(String receiverUid) {
        this.receiverUid = receiverUid;
    }

    public String getSenderUid() {
        return senderUid;
    }

    public void setSenderUid(String senderUid) {
        this.senderUid = senderUid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getImgFileNm() {
        return imgFileNm;
    }

    public void setImgFileNm(String imgFileNm) {
        this.imgFileNm = imgFileNm;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }
}
