package com.evrovex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.widget.EditText;

import com.evrovex.activities.MainAct;
import com.evrovex.activities.R;
import com.evrovex.activities.recharge.MyOrdersActivity;
import com.evrovex.chat_support.acts.ChatAct;
import com.evrovex.notifs.Const;
import com.evrovex.notifs.FMS;
import com.evrovex.utils.Prefs;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.RemoteMessage;

import backend.StandInBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Chat with support (text and photo), push notifications. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * This is the room's messages node, and the same room id "SM001_1" is used in the support
     * reply and in the chat push.
     */
    private static final String CHATS = "chatSupport/chats/SM001_1";
    /**
     * The test serves these bytes from the content resolver as the gallery photo and later
     * compares them byte for byte with the file the backend stored.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==", Base64.DEFAULT);

    private StandInBackend backend;
    private DatabaseReference db;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.boot();
        db = FirebaseDatabase.getInstance("https://your-project-default-rtdb.firebasedatabase.example").getReference();
    }

    /** The stored message whose field has this value, or null. */
    private DataSnapshot message(String key, String value) {
        // Each call reads a fresh snapshot and returns the first child whose field matches;
        // value.equals keeps a missing field from throwing.
        for (DataSnapshot m : AppHost.read(db.child(CHATS)).getChildren())
            if (value.equals(m.child(key).getValue(String.class))) return m;
        return null;
    }

    /** Whether the app asked the server to notify support of this message. */
    private boolean notified(String body) {
        return backend.find("chat_notifs", "body", body) != null;
    }

    private void send(ChatAct chat, String text) {
        ((EditText) chat.findViewById(R.id.fieldMsg)).setText(text);
        chat.findViewById(R.id.btnSend).performClick();
    }

    @Test
    public void chatWithSupport() throws Exception {
        MainAct main = AppHost.startSignedIn("1");
        // the chat opens on the device the server has on record for it, which MainAct reports
        AppHost.waitFor(() -> "5f2c9a7e1b3d4c60".equals(new Prefs(main).getUser().getChatDvicId()));
        main.findViewById(R.id.btnMenuChatSupport).performClick();
        // The chat opens only after the agreement dialog is accepted.
        AppHost.awaitDialog(R.id.btnAgree).findViewById(R.id.btnAgree).performClick();
        ChatAct chat = AppHost.await(ChatAct.class);

        // An empty message sets an error on the field and is not sent.
        send(chat, "");
        assertEquals("Enter your message", String.valueOf(((EditText) chat.findViewById(R.id.fieldMsg)).getError()));
        send(chat, "My order is late");
        // Both the database write and the server notify request must happen before the message is
        // checked.
        AppHost.waitFor(() -> message("msg", "My order is late") != null && notified("My order is late"));
        assertEquals("1", message("msg", "My order is late").child("senderUid").getValue(String.class));
        // Sending also updates the room's last message.
        assertEquals("My order is late", AppHost.read(db.child("chatSupport/chatRooms/SM001_1/lastMsg")).getValue(String.class));

        // a photo from the gallery, once the app may read images
        Uri photo = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        // From now on the resolver returns the test bytes for this uri, as if the gallery held the
        // photo.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(photo,
                () -> new ByteArrayInputStream(PNG));
        chat.findViewById(R.id.btnAttachPhoto).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(chat).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is filled with zeros, and zero is PackageManager.PERMISSION_GRANTED, so
        // every requested permission reads as granted.
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // The chooser intent has no component, so it is collected in `outside`.
        AppHost.waitFor(() -> AppHost.outside.stream().anyMatch(i -> Intent.ACTION_CHOOSER.equals(i.getAction())));
        // The photo is delivered as the result for the chooser request that was just collected.
        shadowOf(chat).receiveResult(AppHost.outside.get(AppHost.outside.size() - 1), Activity.RESULT_OK, new Intent().setData(photo));
        assertTrue(chat.findViewById(R.id.laytImg).isShown());
        chat.findViewById(R.id.btnSend).performClick();
        AppHost.waitFor(() -> message("type", "img") != null);
        String file = message("type", "img").child("imgFileNm").getValue(String.class);
        // The stored image file is fetched from the backend's own port, under its chat images
        // path.
        try (InputStream in = new URL("http://127.0.0.1:" + System.getProperty("stub.backend.port") + "/images/chat/" + file).openStream()) {
            assertArrayEquals(PNG, in.readAllBytes());
        }
        // A photo message notifies support with a fixed body in place of the message text.
        AppHost.waitFor(() -> notified("\ud83d\udcf7 Photo"));

        // support answers; the open chat marks the answer seen
        Map<String, Object> reply = new HashMap<>();
        reply.put("msg", "We are checking it");
        reply.put("imgFileNm", "");
        reply.put("senderUid", "SM001");
        reply.put("receiverUid", "1");
        reply.put("type", "text");
        reply.put("time", "now");
        reply.put("seen", "0");
        Map<String, Object> write = new HashMap<>();
        // The reply is written under a push key, as another client would write it, and starts
        // unseen with "0".
        write.put(db.child(CHATS).push().getKey(), reply);
        db.child(CHATS).updateChildren(write);
        // The open chat must switch the reply's seen flag to "1".
        AppHost.waitFor(() -> "1".equals(message("msg", "We are checking it").child("seen").getValue(String.class)));
        assertTrue(AppHost.screen().contains("We are checking it"));

        chat.getOnBackPressedDispatcher().onBackPressed();
        AppHost.await(MainAct.class);
    }

    private static RemoteMessage push(String... kv) {
        // The arguments come in key, value pairs, so push("a", "1", "b", "2") adds a=1 and b=2; an
        // odd count throws ArrayIndexOutOfBoundsException.
        RemoteMessage.Builder b = new RemoteMessage.Builder("1234@fcm.googleapis.com");
        for (int i = 0; i < kv.length; i += 2) b.addData(kv[i], kv[i + 1]);
        return b.build();
    }

    /** The posted notification with this title; fails if none. */
    private static Notification posted(String title) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Every notification posted so far is searched, and the first one whose title matches is
        // returned.
        List<Notification> all = shadowOf(nm).getAllNotifications();
        return all.stream().filter(n -> title.equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst()
                .orElseThrow(() -> new AssertionError("no notification " + title));
    }

    @Test
    public void pushNotifications() throws Exception {
        AppHost.startSignedIn("1");
        // The service is created directly, so messages reach onMessageReceived without any
        // messaging server.
        FMS fms = Robolectric.buildService(FMS.class).create().get();

        // These are the notification-payload keys, so this message is posted with the given title
        // and body.
        fms.onMessageReceived(push("gcm.n.e", "1", "gcm.n.title", "Weekend offer", "gcm.n.body", "Double diamonds till Sunday"));
        assertEquals("Double diamonds till Sunday", posted("Weekend offer").extras.getString(Notification.EXTRA_TEXT));

        fms.onMessageReceived(push("custom_notif_type", Const.TYPE_RECHARGE_ALERT, "custom_notif_title", "Order delivered",
                "custom_notif_body", "50 Diamonds reached your Player ID"));
        // Sending the content intent starts an activity, and AppHost.await picks it up as the next
        // started one.
        posted("Order delivered").contentIntent.send();
        AppHost.await(MyOrdersActivity.class);

        fms.onMessageReceived(push("custom_notif_type", "chat_notif", "custom_notif_title", "Support",
                "custom_notif_body", "We are checking it", "custom_notif_room_id", "SM001_1"));
        PendingIntent tap = posted("Support").contentIntent;
        // Chat pushes are posted on their own channel, and their tap opens the chat.
        assertEquals("Support_Chat", posted("Support").getChannelId());
        tap.send();
        AppHost.await(ChatAct.class);
    }
}
