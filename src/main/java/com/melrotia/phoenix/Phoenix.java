/*
 * A home-screen widget showing a score, the next game and two team logos. All of these come from
 * one native string split on the literal {-}. onUpdate pushes a click-only view to every instance
 * of this provider, then updateAppWidget builds the complete view for each id.
 */
package com.melrotia.phoenix;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.melrotia.core.Core;

import java.io.IOException;
import java.io.InputStream;

/**
 * Implementation of App Widget functionality.
 */
public class Phoenix extends AppWidgetProvider {
	static {
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);

	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		// Create an Intent to launch the app
		Intent launchActivity = new Intent(context, Core.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				launchActivity, 0);
		RemoteViews views = new RemoteViews(context.getPackageName(),
				R.layout.phoenix);
		views.setOnClickPendingIntent(R.id.widget, pendingIntent);
		ComponentName thisWidget = new ComponentName(context, Phoenix.class);
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		manager.updateAppWidget(thisWidget, views);
		final int N = appWidgetIds.length;
		for (int i = 0; i < N; i++) {
			updateAppWidget(context, appWidgetManager, appWidgetIds[i]);
		}
	}

	@Override
	public void onEnabled(Context context) {

	}

	/**
	 * Opens an asset by path and decodes it. An IOException from open passes to the caller.
	 */
	public Bitmap getBitmapFromAssets(Context ctx, String fileName) throws IOException {
		AssetManager assetManager = ctx.getAssets();

		InputStream istr = assetManager.open(fileName);
		Bitmap bitmap = BitmapFactory.decodeStream(istr);
		istr.close();

		return bitmap;
	}

	@Override
	public void onDisabled(Context context) {
	}

	void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
			int appWidgetId) {

		context.getString(R.string.appwidget_text);
		// Construct the RemoteViews object
		RemoteViews views = new RemoteViews(context.getPackageName(),
				R.layout.phoenix);
		// A full update replaces the views that onUpdate gave, so each widget's own views carry the
		// click too.
		views.setOnClickPendingIntent(R.id.widget, PendingIntent.getActivity(context, 0,
				new Intent(context, Core.class), 0));
		String result = getPhoenixScore();
		// Fields by index: 0 is the score, 1 the next-game text, and 2 and 3 the logo names for
		// img1 and img2. For example, "A{-}B{-}x{-}y" shows A and B and loads res/teams/x.png and
		// res/teams/y.png. At least two fields must be present before the tries.
		String[] values = result.split("\\{\\-\\}");

		views.setTextViewText(R.id.score, values[0]);
		// Line breaks become a comma and a space, so "Sat\n7pm" shows as "Sat, 7pm".
		values[1]=values[1].replace("\n", ", ");
		views.setTextViewText(R.id.nextGame, values[1]);

		// Each logo has its own try, so a missing asset or field for one logo does not stop the
		// other from loading.
		try {
			views.setImageViewBitmap(R.id.img1, getBitmapFromAssets(context, "res/teams/".concat(values[2].concat(".png"))));
		} catch (Exception e) {

		}

		try {
			views.setImageViewBitmap(R.id.img2, getBitmapFromAssets(context, "res/teams/".concat(values[3].concat(".png"))));
		} catch (Exception e) {

		}



		appWidgetManager.updateAppWidget(appWidgetId, views);
	}

	public static native String getPhoenixScore();

}
