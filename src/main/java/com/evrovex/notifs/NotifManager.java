/*
 * Posts a simple text notification that opens SplashActivity, and builds the activity
 * PendingIntents used both here and by FMS for notification taps. It uses the package name as its
 * channel ID, the same channel FMS posts to.
 */
package com.evrovex.notifs;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.evrovex.activities.initial.SplashActivity;

import in.staria.R;

import java.util.Random;

public class NotifManager {

    /**
     * Sets up the channel on API 26+, builds an expandable text notification and sets a tap that
     * launches SplashActivity.
     */
    public static void sendNotif(Context ctx, String title, String txt){

        NotificationManager mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        String NOTIFICATION_CHANNEL_ID = ctx.getPackageName();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Notification", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(ctx.getString(R.string.app_name) + " Notifications");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(ctx, NOTIFICATION_CHANNEL_ID);
        notificationBuilder.setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL)
                .setContentTitle(title)
                .setContentText(txt).setContentInfo(ctx.getString(R.string.app_name) + " Notifications")
                .setStyle(new NotificationCompat.BigTextStyle().bigText(txt));

        notificationBuilder.setSmallIcon(R.drawable.notification_icon);
        notificationBuilder.setColor(ctx.getResources().getColor(R.color.colorPrimary));

        Intent intent = new Intent(ctx, SplashActivity.class);
        PendingIntent contentIntent = getPendingIntent(ctx, intent);
        notificationBuilder.setContentIntent(contentIntent);

        // A random ID keeps earlier notifications from being replaced.
        mNotificationManager.notify(new Random().nextInt(), notificationBuilder.build());
    }

    // API 31+ requires an explicit mutability flag on pending intents.
    public static PendingIntent getPendingIntent(Context ctx, Intent intent){
        int flag;

        // 31 is API level S.
        if (Build.VERSION.SDK_INT >= 31) {
            flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        }else{
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        // The cast keeps the low 32 bits of the time, so calls a millisecond apart get different
        // request codes and separate PendingIntents. Two calls in the same millisecond with equal
        // intents share one, and FLAG_UPDATE_CURRENT then overwrites its extras.
        int requestCode = (int) System.currentTimeMillis();

        return PendingIntent.getActivity(ctx, requestCode, intent, flag);
    }

}
