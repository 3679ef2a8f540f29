/*
 * Builds and posts one local notification titled with the app's name, whose tap reopens the app
 * through its launch intent.
 */
package com.sdk.platform;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class GameNotificationManager {

    /**
     * This id applies from Android 8 on, where the channel's visible name is also the app name.
     */
    private static final String CHANNEL_ID = "game";

    /** Posts notification id under the app's name; a tap opens the game. */
    public static void showNotification(Context context, int id, String desc) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String title = context.getString(R.string.app_name);
        Notification.Builder builder;
        // From API 26 a notification needs a channel. Creating a channel again with an existing id
        // does not duplicate it, so doing it on every post is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        builder.setContentTitle(title)
                .setContentText(desc)
                .setSmallIcon(R.mipmap.app_icon)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, launch,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // Posting again with an id that is already shown replaces that notification.
        manager.notify(id, builder.build());
    }
}
