/*
 * Shared string constants: topic names and the custom_notif_type values that FMS checks in
 * incoming data messages.
 */
package com.evrovex.notifs;

public class Const {

    public static final String TOPIC_REGULAR = "alerts_diamondk";
    public static final String TOPIC_DEBUG = "alerts_debug_diamondk";
    public static final String TOPIC_CHAT_SUPPORT = "chat_support";

    public static final String TYPE_REGULAR = "regular_diamondk";
    public static final String TYPE_RECHARGE_ALERT = "recharge_alert_diamondk";

}
