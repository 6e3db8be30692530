package com.flurry.android;

import android.util.Log;

/**
 * Stand-in for the Flurry analytics SDK, which reports to Flurry's servers under an account key
 * this project does not have: each event name goes to Android's log instead.
 */
public final class FlurryAgent {
    public static void logEvent(String eventId) {
        Log.i("FlurryAgent", eventId);
    }
}
