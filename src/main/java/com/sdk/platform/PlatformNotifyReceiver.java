/*
 * Handles broadcasts meant to show local notifications. It reads the notification's id, title,
 * text, repeat interval and trigger time from the intent extras, shows the text through
 * GameNotificationManager, and logs the timing. For a repeating notification it moves the trigger
 * time forward by whole intervals until it is no longer in the past, then registers the next alarm
 * with PlatformAlarmManager.addLocalNotify. The key constants name the extras the receiver reads,
 * so whatever schedules the alarm must fill the extras under these keys. A screen-unlock broadcast
 * is only logged.
 */
package com.sdk.platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class PlatformNotifyReceiver extends BroadcastReceiver {
	/**
	 * Only intents with exactly this action are shown as notifications; apart from the
	 * user-present action, any other action is ignored.
	 */
	public static final String ACTION_NOTIFICATION_STRING = "com.sdk.platform.PlatformNotifyReceiver";
	public static final String KEY_NOTIFICATION_ID_STRING = "id";
	public static final String KEY_TITLE_STRING = "title";
	public static final String KEY_DESC_STRING = "desc";
	public static final String KEY_INTERVAL_STRING = "interval";
	public static final String KEY_TRIGGER_TIME_STRING = "triggerAt";

	static final String TAG = "platformsdk";
	
//----------------------------------------------------------------------------------------------
//--------- Interface Implementation

	@Override
	public void onReceive(Context context, Intent intent) {
		LogToConsole("PlatformNotifyReceiver Receive a message!");
		// 取出Intent携带的 Bundle
		if (intent == null) {
			LogToConsole("Error:intent is null");
			return;
		}
		Bundle bundle = intent.getExtras();
		// An intent without extras is dropped before the action is checked, so even an unlock
		// broadcast is not logged in that case.
		if (bundle == null) {
			LogToConsole("Error:bundle is null");
			return;
		}
		String action = intent.getAction();
		if(action == null)
			return;
		if(action.equals(ACTION_NOTIFICATION_STRING)){
			LogToConsole("|||||||||||||||||||||||||||" + context.getPackageName() + "==" + action);
			int id = bundle.getInt(KEY_NOTIFICATION_ID_STRING);
			String title = bundle.getString(KEY_TITLE_STRING);
			String desc = bundle.getString(KEY_DESC_STRING);
			// A missing interval defaults to 0, which marks a one-shot notification that is not
			// rescheduled.
			long interval = bundle.getLong(KEY_INTERVAL_STRING, 0);
			long triggerAt = bundle.getLong(KEY_TRIGGER_TIME_STRING, 0);
			long currentTime = System.currentTimeMillis();

			GameNotificationManager.showNotification(context, id, desc);

			// The log prints the trigger time in seconds, the interval in hours and the lateness
			// in minutes; for example, an interval of 7200000 ms logs as "repeat: 2.00 h".
			LogToConsole(String.format("[Notification] SHOW -> Id: %d, {%s, %s}, {trigger: %d, repeat: %.2f h, delayed: %.2f m}",
					id, title, desc, (int)(triggerAt / 1000.0f), interval / (3600.0f * 1000.0f), (currentTime - triggerAt) / (60.0f * 1000.0f)));

			// process interval repeat notifications option
			if(interval != 0) {
				// align repeat time to future
				while(interval > 1000.0f && triggerAt < currentTime) {
					// Example: triggerAt 1000000, interval 3600000, now 5000000 gives 4600000,
					// still past, then 8200000, which is kept; intervals of 1000 ms or less skip
					// the loop.
					triggerAt += interval;
				}
				// re-register another notification
				LogToConsole(String.format("[Notification] NEXT -> Id: %d, trigger: %d", id, (int)(triggerAt / 1000.0f)));
				// The same id and interval are passed again, so each firing schedules the next
				// one.
				PlatformAlarmManager.addLocalNotify(context, title, desc, id, triggerAt, interval);
		 	}
		 }
		else if(action.equals(Intent.ACTION_USER_PRESENT))
		{
			LogToConsole("unlock screen broadcast");
		}
	}

//--------- End of Interface Implementation
//----------------------------------------------------------------------------------------------
	
	public static void LogToConsole(String message)
	{
		// All receiver logs go out at debug level under the shared "platformsdk" tag.
		Log.d(TAG, message);
	}    
    
}
