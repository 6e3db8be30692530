/*
 * Builds Core through its whole lifecycle before each test, then checks the web-view overlay it
 * lays over the game view, the dp and pixel conversions, and the static helpers CCSystem,
 * CCMediaPlayer and OSFlurry. The helpers are called without an activity argument, yet the
 * activities they start show up on core. The tests rely on getJavaActivity returning that running
 * Core.
 */
package com.melrotia.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    private Core core;

    @Before
    public void start() {
        // setup() runs onCreate, so Core has already armed the alarm that
        // startsOverTheEngineAndArmsTheAlarm checks.
        core = Robolectric.buildActivity(Core.class).setup().get();
    }

    /**
     * The overlay is the last child of the content frame, added after the engine's own view, so it
     * is drawn above the game.
     */
    private ViewGroup overlay() {
        ViewGroup content = core.findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void startsOverTheEngineAndArmsTheAlarm() {
        assertEquals("Phoenix", core.getTitle().toString());
        // The static helpers tested below reach the activity through this reference.
        assertSame(core, CCXWebview.getJavaActivity());
        assertTrue(overlay() instanceof LinearLayout);
        assertNotNull(shadowOf(core.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
    }

    @Test
    public void showsAPageOverTheGame() {
        // The four arguments are x, y, width and height. They become leftMargin, topMargin, width
        // and height of the web view's LinearLayout params, so 10, 20, 300, 400 give the margins
        // and size checked below.
        core.displayWebView(10, 20, 300, 400);
        core.updateURL("https://example.org/news");
        WebView web = (WebView) overlay().getChildAt(0);
        assertEquals("https://example.org/news", shadowOf(web).getLastLoadedUrl());
        // With a WebClient set, links clicked in the page load inside this view.
        assertTrue(shadowOf(web).getWebViewClient() instanceof WebClient);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) web.getLayoutParams();
        assertEquals(10, params.leftMargin);
        assertEquals(20, params.topMargin);
        assertEquals(300, params.width);
        assertEquals(400, params.height);
    }

    @Test
    public void showsHtmlOverTheGame() {
        core.displayWebView(0, 0, 300, 400);
        // The HTML loads with a base URL, so relative links in it resolve against that address.
        core.updateHTML("<p>Match report</p>", "https://example.org/");
        WebView web = (WebView) overlay().getChildAt(0);
        assertEquals("<p>Match report</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals("https://example.org/", shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
    }

    @Test
    public void removesTheWebViewFromTheOverlay() {
        core.displayWebView(0, 0, 300, 400);
        core.removeWebView();
        // Removing the page empties the overlay but leaves the overlay itself in the content
        // frame.
        assertEquals(0, overlay().getChildCount());
    }

    @Test
    public void convertsDpAndPixels() {
        // xhdpi has a density of 2.0, so 10 dp × 2 = 20 px and 20 px / 2 = 10 dp. Both results are
        // exact, so the tolerance is zero.
        RuntimeEnvironment.setQualifiers("xhdpi");
        assertEquals(20f, CCXWebview.convertDpToPixel(10, core), 0f);
        assertEquals(10f, CCXWebview.convertPixelsToDp(20, core), 0f);
    }

    @Test
    public void opensALinkInTheBrowser() {
        // openURL returns true and starts an ACTION_VIEW intent for the address, which a browser
        // handles.
        assertTrue(CCSystem.openURL("https://example.org/tickets"));
        Intent started = shadowOf(core).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/tickets", started.getDataString());
    }

    @Test
    public void playsVideoAndAudioInAnOutsidePlayer() {
        CCMediaPlayer.playVideoFile("file:///sdcard/goal.mp4");
        Intent video = shadowOf(core).getNextStartedActivity();
        assertEquals("video/*", video.getType());
        assertEquals("file:///sdcard/goal.mp4", video.getDataString());
        CCMediaPlayer.playAudioFile("file:///sdcard/anthem.mp3");
        assertEquals("audio/*", shadowOf(core).getNextStartedActivity().getType());
    }

    @Test
    public void tracksAnEvent() {
        OSFlurry.track("match_viewed");
        // ShadowLog captures Log output, so the first entry under the FlurryAgent tag is the
        // tracked event name.
        assertEquals("match_viewed", ShadowLog.getLogsForTag("FlurryAgent").get(0).msg);
    }
}
