/*
 * A home-screen widget that shows the next fixture. On each update it reads one native string,
 * splits it into fields, fills the text views and loads two team logos from assets. onUpdate first
 * pushes a click-only view to every instance of this provider, then updateAppWidget builds the
 * full view for each widget id. Which side counts as home depends on whether the venue field
 * contains Home.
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
public class FixtureWidget extends AppWidgetProvider {
	public static String OPEN_ACTION = "OPEN_APP";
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
				R.layout.fixtures);
		views.setOnClickPendingIntent(R.id.widget, pendingIntent);
		ComponentName thisWidget = new ComponentName(context,
				FixtureWidget.class);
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
	 * Opens a path under the app's assets and decodes it. An IOException from open passes to the
	 * caller.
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

		RemoteViews views = new RemoteViews(context.getPackageName(),
				R.layout.fixtures);
		// A full update replaces the views that onUpdate gave, so each widget's own views carry the
		// click too.
		views.setOnClickPendingIntent(R.id.widget, PendingIntent.getActivity(context, 0,
				new Intent(context, Core.class), 0));
		
		String result = getPhoenixScore();
		views.setTextViewText(R.id.nextGame,result);
		// The fields are joined by the literal {-}: index 0 is the next-game text, 1 the other
		// team's logo name and 2 the venue. The string must have at least three fields, because
		// values[2] is read before the try. For example, "A{-}hawks{-}Home" gives logo hawks and
		// venue Home.
		String[] values = result.split("\\{\\-\\}");
		views.setTextViewText(R.id.nextGame,values[0]);
		views.setTextViewText(R.id.where,values[2]);
        
		
		
		try {
			// When the venue contains Home, the other team's logo goes in img1 and phoenix.png in
			// img2; otherwise the order swaps. A logo that fails to load skips the rest of this
			// block, but the update below still goes out.
			if (values[2].contains("Home")){
				views.setImageViewBitmap(R.id.img1, getBitmapFromAssets(context, "res/teams/".concat(values[1].concat(".png"))));
				views.setImageViewBitmap(R.id.img2, getBitmapFromAssets(context, "res/teams/".concat("phoenix.png")));
			}
			else {
				views.setImageViewBitmap(R.id.img1, getBitmapFromAssets(context, "res/teams/".concat("phoenix.png")));
				views.setImageViewBitmap(R.id.img2, getBitmapFromAssets(context, "res/teams/".concat(values[1].concat(".png"))));
			}
		} catch (Exception e) {
			
		}


		// Sends the full view for this one widget id, replacing the view that onUpdate pushed.
		appWidgetManager.updateAppWidget(appWidgetId, views);
	}

	public static native String getPhoenixScore();

}
