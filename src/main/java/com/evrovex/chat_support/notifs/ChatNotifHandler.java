package com.evrovex.chat_support.notifs;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.evrovex.activities.initial.SplashActivity;
import com.evrovex.chat_support.storage.Memory;
import com.evrovex.notifs.NotifManager;

import in.staria.R;

import java.util.List;
import java.util.Map;

/**
 * Turns a chat push into one notification per room. It lists every message stored for that room
 * since the room was last cleared.
 */
public class ChatNotifHandler {

    /**
     * While true, incoming chat pushes create no notification and are not stored.
     */
    public static boolean isChatActivityOpen = false;

    public static void handle(Context ctx, RemoteMessage remoteMessage) {
        if (isChatActivityOpen) {
            Memory.showUnreadMsgsLabel = false;
            return;
        }

        Memory.showUnreadMsgsLabel = true;

        // Grab data from remote message
        Map<String, String> data = remoteMessage.getData();
        String title = data.get("custom_notif_title");
        String body = data.get("custom_notif_body");
        // May be null if the push lacks this key. getChatNotifId then throws at the end, after the
        // body has already been stored.
        String roomId = data.get("custom_notif_room_id");

        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        int notificationId;
        String CHANNEL_ID = "Support_Chat";
        // this notification has its own channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "Support Chat",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Support chat notifications");
            notificationManager.createNotificationChannel(channel);
        }

        // Collect messages for the room
        List<String> messages = ChatNotifStore.addMessage(roomId, body);

        // Build the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, CHANNEL_ID);
        builder.setSmallIcon(R.drawable.chat_notif_icon)
                .setColor(ContextCompat.getColor(ctx, R.color.colorPrimary))
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(body)
                .setDefaults(NotificationCompat.DEFAULT_ALL);

        // Setup notification styles
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle().setBigContentTitle(title);
        for (String msg : messages) {
            inboxStyle.addLine(msg);
        }
        // Example: 3 stored lines give "3 new messages", and 1 gives "1 new message".
        inboxStyle.setSummaryText(messages.size() + " new " + (messages.size() > 1 ? "messages" : "message"));
        builder.setStyle(inboxStyle);

        // Setup on tap action
        PendingIntent contentIntent = NotifManager.getPendingIntent(
                ctx,
                new Intent(ctx, SplashActivity.class)
                        .putExtra("open_chat", true));
        builder.setContentIntent(contentIntent);

        // Push the notification
        notificationId = getChatNotifId(roomId);
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * Method to grab the notification id for the chat notification<br>
     * Notification ID is kept the same for every room.
     * So, it can be accessed from everywhere.
     *
     * @param roomId room id of the chat
     * @return the hash-code of room id as an integer
     */
    public static int getChatNotifId(String roomId) {
        // Two room IDs with equal hash codes map to the same notification.
        return roomId.hashCode();
    }
}
