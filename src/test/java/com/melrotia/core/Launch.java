/*
 * Launches Core the way a real start would and writes three things to standard output: the window
 * title, the content view tree, and the alarm that onCreate armed. The tree is printed depth-first
 * with each view's class name, indented two spaces per level, which shows the overlay sitting
 * above the game view.
 */
package com.melrotia.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** Starts Core as the phone's launcher does and prints what it shows. Not a test: it asserts nothing. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        Core core = Robolectric.buildActivity(Core.class).setup().get();
        System.out.println("Title: " + core.getTitle());
        print(core.findViewById(android.R.id.content), "");
        ScheduledAlarm alarm = shadowOf(core.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // The interval is in milliseconds, so 3,600,000 / 60000 = 60 minutes. triggerAtTime is
        // wall-clock milliseconds, and the last part names the component the alarm's PendingIntent
        // would start.
        System.out.println("Alarm: every " + alarm.interval / 60000 + " min, first at " + new java.util.Date(alarm.triggerAtTime)
                + ", opens " + shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    /**
     * Prints the view and then recurses into each child in order, adding two spaces of indent per
     * level.
     */
    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getName());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
