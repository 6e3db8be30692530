package com.melrotia.core;

import android.app.Activity;
import android.webkit.WebViewClient;

/**
 * With a client set, the links of the overlaid page load in its web view, not in a browser.
 */
public class WebClient extends WebViewClient {

    public WebClient(Activity activity) {
    }
}
