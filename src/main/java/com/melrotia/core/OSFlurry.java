/*
 * Forwards an event name to FlurryAgent.logEvent with no extra parameters.
 */
package com.melrotia.core;

import com.flurry.android.FlurryAgent;

public class OSFlurry {
	
  static {
        System.loadLibrary("cocos2dcpp");
    }
  	public static void track(String eventName){
        FlurryAgent.logEvent(eventName);
  	}
}
