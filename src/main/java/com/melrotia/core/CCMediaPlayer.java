/*
 * Hands a video or audio URL to whichever app handles ACTION_VIEW for that media type, launching
 * it from the activity that CCXWebview stores.
 */
package com.melrotia.core;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

public class CCMediaPlayer {
	
	static {
        System.loadLibrary("cocos2dcpp");
    }
	  
    static MediaPlayer mp;
    
  public static void playVideoFile(final String url){  
	  // getJavaActivity returns null until CCXWebview.onCreate has run, so these calls need the
	  // game activity to exist first.
	  final Activity main=(Activity) CCXWebview.getJavaActivity();
	  Intent tostart = new Intent(Intent.ACTION_VIEW);   
	  tostart.setDataAndType(Uri.parse(url), "video/*");    
	  main.startActivity(tostart);
  }
  
  public static void playAudioFile(final String url){  
	  final Activity main=(Activity) CCXWebview.getJavaActivity();
	  Intent tostart = new Intent(Intent.ACTION_VIEW);   
	  tostart.setDataAndType(Uri.parse(url), "audio/*");    
	  main.startActivity(tostart);
  }
}
