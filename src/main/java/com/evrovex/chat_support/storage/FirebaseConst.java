/*
 * Builds the database paths for the support chat and the field map written for one chat room. Both
 * path helpers join the same root container with a sub-container and a room id. prepareRoomMap
 * pairs values from a ChatRoom with the sender and receiver ids read from Memory.
 */
package com.evrovex.chat_support.storage;

import android.content.Context;

import com.evrovex.chat_support.models.ChatRoom;
import com.evrovex.debug.Print;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class FirebaseConst implements Serializable {

    public static final String DATABASE_URL = "https://chat-support-db.example";
    public static final String CONTAINER_CHAT_SUPPORT = "chatSupport";
    public static final String CONTAINER_CHATS = "chats";
    public static final String CONTAINER_CHAT_ROOMS = "chatRooms";

    /**
     * Returns the messages path of the current user's room, for example
     * "chatSupport/chats/SM001_42/" when the sender id is 42. The room id comes from
     * Memory.myChatRoomId, and the trailing slash lets callers append a child key directly.
     */
    public static String myChatsPath(Context ctx) {
        String myChatRoomPath = FirebaseConst.CONTAINER_CHAT_SUPPORT + "/" + FirebaseConst.CONTAINER_CHATS + "/" + Memory.myChatRoomId(ctx) + "/";
        Print.d(ctx, "myChatRoomPath = " + myChatRoomPath);
        return myChatRoomPath;
    }

    /**
     * Uses the same layout as myChatsPath, but under the chatRooms container and with an id the
     * caller supplies. The details and the messages of one room therefore sit under parallel keys.
     */
    public static String myChatRoomDetailsPath(Context ctx, String myChatRoomId) {
        String myChatRoomPath = FirebaseConst.CONTAINER_CHAT_SUPPORT + "/" + FirebaseConst.CONTAINER_CHAT_ROOMS + "/" + myChatRoomId + "/";
        Print.d(ctx, "myChatRoomPath = " + myChatRoomPath);
        return myChatRoomPath;
    }

    /**
     * The uid and smid entries come from Memory rather than from chatRoom, so any ids the room
     * object carries are not written. All other values are copied as they are, nulls included.
     */
    public static Map prepareRoomMap(Context ctx, ChatRoom chatRoom) {
        Map roomMap = new HashMap();
        roomMap.put("customerName", chatRoom.getCustomerName());
        roomMap.put("uid", Memory.senderUid(ctx));
        roomMap.put("smid", Memory.receiverUid());
        roomMap.put("lastMsg", chatRoom.getLastMsg());
        roomMap.put("lastMsgId", chatRoom.getLastMsgId());
        roomMap.put("lastMsgType", chatRoom.getLastMsgType());
        roomMap.put("lastMsgTm", chatRoom.getLastMsgTm());
        roomMap.put("isLastMsgSeen", chatRoom.getIsLastMsgSeen());
        roomMap.put("totalUnreadMsgs", chatRoom.getTotalUnreadMsgs());
        roomMap.put("lastMsgSender", chatRoom.getLastMsgSender());
        roomMap.put("userLastSeenTm", chatRoom.getUserLastSeenTm());
        roomMap.put("smLastSeenTm", chatRoom.getSmLastSeenTm());
        return roomMap;
    }
}
