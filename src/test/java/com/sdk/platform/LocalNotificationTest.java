/*
 * Robolectric tests of the local notification path. addLocalNotify sets an alarm whose broadcast
 * reaches PlatformNotifyReceiver, and the receiver posts the notification and, for a nonzero
 * interval, sets the next alarm. The shadow alarm and notification managers are read directly.
 * broadcast() builds the intent the receiver expects, so the receiver can also be driven without
 * an alarm.
 */
package com.sdk.platform;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

import static com.sdk.platform.PlatformTest.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationTest {

    /**
     * This is one hour in milliseconds, the unit of both trigger times and intervals.
     */
    private static final long HOUR = 3600_000L;

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
    private final ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));

    /**
     * The literal extra keys here match the keys addLocalNotify writes, as the first test reads
     * them back.
     */
    private Intent broadcast(long triggerAt, long interval) {
        return new Intent(app, PlatformNotifyReceiver.class).setAction(PlatformNotifyReceiver.ACTION_NOTIFICATION_STRING)
                .putExtra("id", 7).putExtra("title", "Energy").putExtra("desc", "Your energy is full")
                .putExtra("interval", interval).putExtra("triggerAt", triggerAt);
    }

    @Test
    public void addLocalNotifySetsOneAlarmPerId() {
        long at = System.currentTimeMillis() + HOUR;
        PlatformAlarmManager.addLocalNotify(app, "Energy", "Your energy is full", 7, at - HOUR / 2, 0);
        // This uses the same id 7 as the line above, so it replaces that alarm instead of adding
        // one.
        PlatformAlarmManager.addLocalNotify(app, "Energy", "Your energy is full", 7, at, 0);
        PlatformAlarmManager.addLocalNotify(app, "Gift", "A gift waits", 8, at + HOUR, 0);

        List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // Two alarms remain: id 7 at the later time and id 8.
        assertEquals(2, scheduled.size());
        assertEquals(AlarmManager.RTC_WAKEUP, scheduled.get(0).getType());
        // The first alarm is the replacement for id 7, set for its later time.
        assertEquals(at, scheduled.get(0).getTriggerAtMs());
        Intent intent = shadowOf(scheduled.get(0).operation).getSavedIntent();
        assertEquals(PlatformNotifyReceiver.class.getName(), intent.getComponent().getClassName());
        assertEquals(PlatformNotifyReceiver.ACTION_NOTIFICATION_STRING, intent.getAction());
        assertEquals(7, intent.getIntExtra("id", 0));
        assertEquals("Energy", intent.getStringExtra("title"));
        assertEquals("Your energy is full", intent.getStringExtra("desc"));
        // The default of -1 shows that an interval of 0 was actually stored.
        assertEquals(0, intent.getLongExtra("interval", -1));
        assertEquals(at, intent.getLongExtra("triggerAt", 0));
    }

    @Test
    public void deliveredAlarmShowsTheNotificationOnce() {
        PlatformAlarmManager.addLocalNotify(app, "Energy", "Your energy is full", 7, System.currentTimeMillis() + HOUR, 0);
        // Firing delivers the broadcast, and idle lets the receiver run.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        idle();

        Notification shown = notifications.getNotification(7);
        assertEquals(app.getString(R.string.app_name), shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your energy is full", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.mipmap.app_icon, shown.getSmallIcon().getResId());
        assertTrue((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // A tap opens the launcher activity, because the tap intent comes from the package's
        // launch intent.
        assertEquals("com.soltador.herohd.MainActivity", tap.getComponent().getClassName());
        // An interval of 0 makes the alarm a one-shot, so nothing is set again after delivery.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void repeatingNotificationIsSetAgainAtTheNextTimeAfterNow() {
        // The trigger is 2.5 hours ago with a one-hour interval. Repeats fall at 1.5 hours ago,
        // 0.5 hours ago and 0.5 hours ahead, so the next alarm is triggerAt plus 3 hours, the
        // first one after now.
        long triggerAt = System.currentTimeMillis() - 5 * HOUR / 2;
        new PlatformNotifyReceiver().onReceive(app, broadcast(triggerAt, HOUR));

        // The overdue alarm shows once and does not catch up on the missed repeats.
        assertEquals(1, notifications.size());
        ScheduledAlarm next = alarms.getNextScheduledAlarm();
        assertEquals(triggerAt + 3 * HOUR, next.getTriggerAtMs());
        assertEquals(7, shadowOf(next.operation).getSavedIntent().getIntExtra("id", 0));
    }

    @Test
    public void broadcastWithoutExtrasOrOfAnotherActionIsIgnored() {
        PlatformNotifyReceiver receiver = new PlatformNotifyReceiver();
        // With no extras at all, nothing is shown or set.
        receiver.onReceive(app, new Intent(PlatformNotifyReceiver.ACTION_NOTIFICATION_STRING));
        // The right extras under a different action are also ignored.
        receiver.onReceive(app, broadcast(System.currentTimeMillis(), HOUR).setAction(Intent.ACTION_USER_PRESENT));

        assertEquals(0, notifications.size());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
