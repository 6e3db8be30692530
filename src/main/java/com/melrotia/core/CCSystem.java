/*
 * Opens a URL with an ACTION_VIEW intent started from the activity held by CCXWebview, and returns
 * true once startActivity returns.
 */
package com.melrotia.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CCSystem {

	static {
        System.loadLibrary("cocos2dcpp");
    }
	
	
	static boolean openURL(final String url){

		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		final Activity act=(Activity) CCXWebview.getJavaActivity();
		act.startActivity(i);
		return true;
	    
	}
}
