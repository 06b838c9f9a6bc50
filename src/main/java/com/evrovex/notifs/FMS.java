/*
 * Receives Firebase Cloud Messaging messages and turns them into notifications. A message with
 * only a notification payload gets a plain notification. Data messages are routed by their
 * "custom_notif_type" key: chat messages go to ChatNotifHandler, and all others are built from the
 * custom_notif_* keys, with an optional downloaded big picture and a tap target. All notifications
 * posted here and in NotifManager use the package name as their channel ID, so they share one
 * channel.
 */
package com.evrovex.notifs;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evrovex.activities.recharge.MyOrdersActivity;
import com.evrovex.chat_support.notifs.ChatNotifHandler;
import com.evrovex.debug.Print;
import com.evrovex.utils.Vars;

import in.staria.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;

public class FMS extends FirebaseMessagingService {

    /**
     * The service itself, used as the Context for resources and the notification builder.
     */
    private final Context context = this;

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        // The plain path runs only when the data map is empty and a notification payload exists; a
        // message with both goes down the data path, and one with neither reaches showNotification
        // with every key null.
        if(data.isEmpty() && remoteMessage.getNotification() != null){
            showDefaultNotification(remoteMessage.getNotification().getTitle(),remoteMessage.getNotification().getBody());

        }else{
            Print.d(this, "onMessageReceived data is valid", "FMS");
            // chat_notif goes to ChatNotifHandler; any other type, or none, gets the custom layout.
            String msgType = remoteMessage.getData().get("custom_notif_type");
            if(Vars.isValid(msgType)){
                Print.d(this, "onMessageReceived msgType is valid","FMS");
                if(msgType.equals("chat_notif")){
                    Print.d(this, "onMessageReceived msgType is chat_notif","FMS");
                    ChatNotifHandler.handle(this, remoteMessage);
                }else{
                    showNotification(remoteMessage.getData());
                }
            }else{
                showNotification(remoteMessage.getData());
            }
        }

    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // The token is only logged; nothing here stores it or sends it anywhere.
        Print.d(FMS.class.getSimpleName(),"token = "+token,"onNewToken");
    }

    // Shows a plain notification for messages that carry only a notification payload.
    private void showDefaultNotification(String title, String body) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Reusing one channel ID means that creating the channel again updates its name and
        // description, so the description shown is whichever of "Default Notifications" or the
        // app-name text was set last.
        String NOTIFICATION_CHANNEL_ID = this.getPackageName();

        // Notification channels exist only from API 26; on older versions the builder's channel ID
        // is ignored.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Notification", NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.setDescription("Default Notifications");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            // Pattern in milliseconds: wait 0, vibrate 1000, pause 500, vibrate 1000.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});

            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);

        notificationBuilder.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(title)
                .setContentText(body)
                .setContentInfo("Default Notifications");

        notificationBuilder.setSmallIcon(R.drawable.notification_icon);
        notificationBuilder.setColor(ContextCompat.getColor(context,R.color.colorPrimary));

        // A random ID gives each notification its own slot, so a new one does not replace an
        // earlier one.
        mNotificationManager.notify(new Random().nextInt(), notificationBuilder.build());
    }

    /**
     * Builds the custom notification from the data map; any custom_notif_* key that is missing
     * reads as null.
     */
    private void showNotification(Map<String, String> data){
        String type = data.get("custom_notif_type");
        String title = data.get("custom_notif_title");
        String body = data.get("custom_notif_body");
        String imgUrl = data.get("custom_notif_image_url");
        String landingPageUrl = data.get("custom_notif_landing_page_url");

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String NOTIFICATION_CHANNEL_ID = this.getPackageName();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Notification", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(context.getString(R.string.app_name) + " Notifications");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);

        notificationBuilder.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setContentInfo(context.getString(R.string.app_name) + " Notifications"
        );



        // Fetches the image synchronously on the calling thread before posting; if the fetch
        // fails, null is passed as the picture.
        if(imgUrl != null && !imgUrl.isEmpty()) {
            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(getBitmapFromURL(imgUrl)).setSummaryText(body));
        } else {
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
        }

        notificationBuilder.setSmallIcon(R.drawable.notification_icon);
        notificationBuilder.setColor(ContextCompat.getColor(context,R.color.colorPrimary));

        // A recharge-alert type sets the tap to open MyOrdersActivity.
        if(type != null && type.equals(Const.TYPE_RECHARGE_ALERT)) {

            Intent intent = new Intent(context, MyOrdersActivity.class);
            PendingIntent contentIntent = NotifManager.getPendingIntent(this, intent);
            notificationBuilder.setContentIntent(contentIntent);
        }

        // Set after the recharge intent, so a landing page URL replaces it when both are present;
        // with neither, no content intent is set.
        if(landingPageUrl != null && !landingPageUrl.isEmpty()){
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(landingPageUrl));
            PendingIntent contentIntent = NotifManager.getPendingIntent(this, intent);
            notificationBuilder.setContentIntent(contentIntent);
        }

        mNotificationManager.notify(new Random().nextInt(), notificationBuilder.build());
    }

    /**
     * Downloads and decodes an image, returning null on any IOException (a malformed URL included)
     * and also when the bytes are not a decodable image.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            Bitmap myBitmap;
            URL url = new URL(src);
            if(src.contains("https://")){
                HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                myBitmap = BitmapFactory.decodeStream(input);
            }else{
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                myBitmap = BitmapFactory.decodeStream(input);
            }
            return myBitmap;
        } catch (IOException e) {
            Print.e(FMS.class.getSimpleName(), e.getMessage(),"getBitmapFromURL");
            return null;
        }
    }

}
