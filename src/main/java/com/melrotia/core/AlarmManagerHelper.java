/*
 * Schedules an hourly repeating broadcast back to this receiver. When the broadcast arrives, the
 * receiver starts NotificationActivity. setAlarms always cancels first, so calling it again
 * replaces the schedule instead of stacking alarms. Both methods build the same PendingIntent
 * (request code 1, this class as target), and cancel only matches an alarm when they do.
 */
package com.melrotia.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.GregorianCalendar;

public class AlarmManagerHelper extends BroadcastReceiver {
	static {
        System.loadLibrary("cocos2dcpp");
    }
	@Override
	public void onReceive(Context context, Intent intent) {
		Intent i = new Intent(context, NotificationActivity.class);

		// The context given to a receiver is not an activity, so starting an activity from it
		// needs FLAG_ACTIVITY_NEW_TASK.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);

	}

	public void setAlarms(Context context) {
		cancelAlarms(context);
		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);

		// The first alarm fires an hour from now.
		long interval = AlarmManager.INTERVAL_HOUR;
		// RTC uses wall-clock time, so the first trigger is the current time plus one hour.
		// Because the repeat is inexact, the system may shift later deliveries.
		Long time = new GregorianCalendar().getTimeInMillis() + interval;
		Intent intentAlarm = new Intent(context, AlarmManagerHelper.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1,
				intentAlarm,
				PendingIntent.FLAG_UPDATE_CURRENT);
		alarmManager
				.setInexactRepeating(AlarmManager.RTC, time, interval, pendingIntent);

	}

	public void cancelAlarms(Context context) {
		Intent intentAlarm = new Intent(context, AlarmManagerHelper.class);
		PendingIntent pendingIntent = PendingIntent
				.getBroadcast(context, 1, intentAlarm,
						PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(pendingIntent);
	}
}
