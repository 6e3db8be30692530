/*
 * The main game activity. It lays a full-screen LinearLayout over the content of the
 * Cocos2dxActivity superclass and lets callers show, load and remove one WebView in it. onCreate
 * stores the instance in actInstance, which other classes read through getJavaActivity.
 * displayWebView must run before updateURL, updateHTML or removeWebView, because they use
 * m_webView. Every view change is posted with runOnUiThread, since views may only be touched on
 * the UI thread.
 */
package com.melrotia.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

public class CCXWebview extends Cocos2dxActivity {

    /**
     * Set in onCreate and never cleared; it is null before the first onCreate.
     */
    public static Activity actInstance;

    private WebView m_webView;
    private LinearLayout m_webLayout;

    
    static {
        System.loadLibrary("cocos2dcpp");
    }
    
 

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actInstance = this;

        // Create the layout that holds the web view
        m_webLayout = new LinearLayout(this);
        // addContentView adds the layout on top of the existing content rather than replacing it,
        // so the game view stays underneath.
        actInstance.addContentView(m_webLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
      
        
    }

    // Returns the app's activity
    public static Object getJavaActivity() {
        return actInstance;
    }

    // Create the web view
    public void displayWebView(final int x_input, final int y_input, final int width_input, final int height_input) {

        runOnUiThread(new Runnable() {
            public void run() {
                // Each call adds a new WebView and overwrites m_webView, so an earlier view stays
                // in the layout unless removeWebView ran first.
                m_webView = new WebView(actInstance);

                m_webLayout.addView(m_webView);
                m_webView.setWebViewClient(new WebClient(actInstance));

                // Position and size the web view
                LinearLayout.LayoutParams linearParams =  (LinearLayout.LayoutParams)m_webView.getLayoutParams();
                linearParams.leftMargin = x_input;
                linearParams.topMargin = y_input;
                linearParams.width = width_input;
                linearParams.height = height_input;

                m_webView.setLayoutParams(linearParams);
                m_webView.setBackgroundColor(Color.TRANSPARENT);
                m_webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                m_webView.getSettings().setAppCacheEnabled(false);
                
                // Fades from fully transparent to opaque over 1000 ms, starting 450 ms after
                // startAnimation.
                Animation animation = new AlphaAnimation(0, 1);
                animation.setStartOffset(450);
                animation.setDuration(1000);

                m_webView.startAnimation(animation);


            }
        }  );



    }

    // Update the web view URL
    public void updateURL(final String url) {


        runOnUiThread(new Runnable() {
            public void run() {
                m_webView.loadUrl(url);
            }
        }  );

    }

    // Update the web view HTML source
    public void updateHTML(final String html, final String base_url) {


        runOnUiThread(new Runnable() {
            public void run() {
            	
            	m_webView.loadDataWithBaseURL(base_url, html, "text/html", "utf8", null);
            }
        }  );

    }


    // Remove the webview!
    public void removeWebView() {


        runOnUiThread(new Runnable() {
            public void run() {
            	
            	// m_webView still points at the destroyed view afterwards, so displayWebView must
            	// run again before any update.
            	m_webLayout.removeView(m_webView);
            	m_webView.destroy();
      
            }
        }  );

    }


    public static float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Scales by densityDpi over the 160 dpi baseline: at 480 dpi, 10 dp gives 10 × 3 = 30 px.
        float px = dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        return px;
    }

    public static float convertPixelsToDp(float px, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Inverse of convertDpToPixel: at 480 dpi, 30 px gives 30 / 3 = 10 dp.
        float dp = px / (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        return dp;
    }


}
