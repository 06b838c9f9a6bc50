/*
 * Holds the fixed identities of the support chat: the local user as sender, a constant receiver,
 * and room ids derived from both. Values are read from stored preferences on each call.
 */
package com.evrovex.chat_support.storage;

import android.content.Context;

import com.evrovex.debug.Print;
import com.evrovex.model.User;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.Vars;

import java.io.Serializable;

public class Memory implements Serializable {

    public static final boolean IS_CHATTING_FROM_SAME_DEVICE_ENABLED = false;

    /**
     * Joins receiver and sender with an underscore, for example "SM001_42" for user 42, so each
     * user gets one room with the single receiver.
     */
    public static String myChatRoomId(Context ctx) {
        String myChatRoomId = Memory.receiverUid() + "_" + senderUid(ctx);
        Print.d(ctx, "myChatRoomId = " + myChatRoomId);
        return myChatRoomId;
    }

    public static String senderUid(Context ctx) {
        return User.id(ctx);
    }

    public static String receiverUid() {
        return "SM001";
    }

    /**
     * Falls back to "ID" plus the sender id, for example "ID42", when the stored name fails
     * Vars.isValid.
     */
    public static String customerName(Context ctx) {
        String name = new Prefs(ctx).getUser().getName();
        if (!Vars.isValid(name)) {
            name = "ID" + senderUid(ctx);
        }
        return name;
    }

    public static String chatDeviceId(Context ctx) {
        return  new Prefs(ctx).getUser().getChatDvicId();
    }

    /**
     * This is a mutable static flag shared across the process, unlike the constant above.
     */
    public static boolean showUnreadMsgsLabel = false;

}
