package com.sdk.platform;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class PlatformAlarmManager {

    /**
     * Sets an alarm at triggerAt that broadcasts the notification to PlatformNotifyReceiver. The
     * id is the request code, so a later call with the same id replaces the alarm.
     */
    public static void addLocalNotify(Context context, String title, String desc, int id, long triggerAt, long interval) {
        Intent intent = new Intent(context, PlatformNotifyReceiver.class);
        intent.setAction(PlatformNotifyReceiver.ACTION_NOTIFICATION_STRING);
        intent.putExtra(PlatformNotifyReceiver.KEY_NOTIFICATION_ID_STRING, id);
        intent.putExtra(PlatformNotifyReceiver.KEY_TITLE_STRING, title);
        intent.putExtra(PlatformNotifyReceiver.KEY_DESC_STRING, desc);
        intent.putExtra(PlatformNotifyReceiver.KEY_INTERVAL_STRING, interval);
        intent.putExtra(PlatformNotifyReceiver.KEY_TRIGGER_TIME_STRING, triggerAt);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
    }
}
