/*
 * Keeps, for each room id, the list of message lines added so far, in a static map that lasts as
 * long as the process. addMessage appends to the list and returns that same list, and clear
 * removes a room.
 */
package com.evrovex.chat_support.notifs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatNotifStore {
    private static final Map<String, List<String>> msgMap = new HashMap<>();

    public static List<String> addMessage(String roomId, String msg) {
        List<String> list = msgMap.get(roomId);
        if (list == null) {
            list = new ArrayList<>();
            msgMap.put(roomId, list);
        }
        // The returned list is the stored one, so a later add for the same room also shows up in
        // it.
        list.add(msg);
        return list;
    }

    public static void clear(String roomId) {
        msgMap.remove(roomId);
    }
}
