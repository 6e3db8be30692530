/*
 * Tests with Robolectric how AlarmManagerHelper arms, fires and cancels the hourly news alarm, and
 * how NotificationActivity turns a message into a notification. Both shadow fields wrap services
 * of the one test Application, so they see whatever the code under test schedules or posts. fire()
 * does what the system would do when the alarm goes off: it calls the receiver by hand and then
 * builds the activity from the intent the receiver started.
 */
package com.melrotia.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These shadows are created for each test instance, so every test reads alarms and
     * notifications from a fresh state.
     */
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    private final ShadowNotificationManager notifications =
            shadowOf(app.getSystemService(NotificationManager.class));

    /** Fires the alarm as the system does and runs the NotificationActivity that it starts. */
    private NotificationActivity fire(String message) {
        // The message goes in a system property keyed by class and method name. It must be set
        // before onReceive, because the activity built from that broadcast posts this text, as the
        // assertions below check.
        System.setProperty("NotificationActivity.getPhoenixNotifications", message);
        new AlarmManagerHelper().onReceive(app, new Intent(app, AlarmManagerHelper.class));
        Intent started = shadowOf(app).getNextStartedActivity();
        // The receiver starts an activity from a non-activity context, which Android allows only
        // with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // setup() runs create, start and resume, so the notification is already posted when this
        // returns.
        return Robolectric.buildActivity(NotificationActivity.class, started).setup().get();
    }

    @Test
    public void armsAnHourlyAlarmThatOpensTheNotificationAndCancelsIt() throws Exception {
        new AlarmManagerHelper().setAlarms(app);
        ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.type);
        // The interval is in milliseconds: 60 × 60 × 1000 = 3,600,000, one hour.
        assertEquals(60 * 60 * 1000, alarm.interval);
        alarm.operation.send();
        // Sending the PendingIntent only queues the broadcast. Idling the main looper delivers it,
        // so the started activity can be read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(NotificationActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        new AlarmManagerHelper().cancelAlarms(app);
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void postsTheNewsReplacingTheLastOne() {
        // Two messages in a row still leave a single notification. The second is posted under id 1
        // as well, so it replaces the first, and getNotification(1) returns the newer text.
        fire("Cup draw tonight");
        NotificationActivity activity = fire("Phoenix sign a new striker");
        assertEquals(1, notifications.size());
        Notification news = notifications.getNotification(1);
        assertEquals("Phoenix News", shadowOf(news).getContentTitle());
        assertEquals("Phoenix sign a new striker", shadowOf(news).getContentText());
        assertEquals(Core.class.getName(),
                shadowOf(news.contentIntent).getSavedIntent().getComponent().getClassName());
        // This test never arms an alarm itself, so a scheduled alarm shows that the firing path
        // leaves one armed.
        assertNotNull(alarms.getNextScheduledAlarm());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void postsNothingForAnEmptyMessage() {
        // An empty message posts nothing, but the alarm stays armed and the activity still
        // finishes.
        NotificationActivity activity = fire("");
        assertEquals(0, notifications.size());
        assertNotNull(alarms.getNextScheduledAlarm());
        assertTrue(activity.isFinishing());
    }
}
