/*
 * A short-lived activity that does its work each time it starts. It re-arms the hourly alarm, asks
 * native code for news text, posts a notification when that text is not empty, and then finishes.
 * Its scheduling copies AlarmManagerHelper's, using the same PendingIntent (request code 1,
 * AlarmManagerHelper target), so either class's cancel removes the alarm the other set.
 */
package com.melrotia.core;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.melrotia.phoenix.R;

import java.util.GregorianCalendar;

import org.cocos2dx.lib.Cocos2dxActivity;

public class NotificationActivity extends Cocos2dxActivity {
	static {
        System.loadLibrary("cocos2dcpp");
    }
	@Override
	protected void onStart() {
		super.onStart();
		setAlarms(this);
		checkNotifications(this);
		// The activity finishes straight after its work, so it does not stay in the back stack.
		finish();
	}

	public void setAlarms(Context context) {
		cancelAlarms(context);
		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);

		long interval = AlarmManager.INTERVAL_HOUR;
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
	
	public static void checkNotifications(final Context context) {
		String msg = getPhoenixNotifications();
		// An empty string from native code means there is nothing to show.
		if (msg.length() != 0){
			NotificationManager mNotificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// Tapping the notification opens Core. FLAG_UPDATE_CURRENT keeps one PendingIntent
			// under request code 1 and refreshes its extras.
			Intent intentAlarm = new Intent(context, Core.class);
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 1,
					intentAlarm,
					PendingIntent.FLAG_UPDATE_CURRENT);
			Notification notification = new Notification.Builder(context)
					.setContentTitle("Phoenix News")
					.setContentText(msg)
					.setSmallIcon(
							R.drawable.ic_launcher)
					.setLargeIcon(
							BitmapFactory.decodeResource(context.getResources(),
									R.drawable.ic_launcher))
					.setContentIntent(pendingIntent).build();
			// FLAG_AUTO_CANCEL removes the notification when it is tapped. The sound is the raw
			// skate resource, reached through an android.resource URI.
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			notification.sound = Uri.parse("android.resource://"
					+ context.getPackageName() + "/" + R.raw.skate);
			// The id is fixed at 1, so each new message replaces the previous notification instead
			// of adding another.
			mNotificationManager.notify(1, notification);
		}

	}
	private static native String getPhoenixNotifications();
}
