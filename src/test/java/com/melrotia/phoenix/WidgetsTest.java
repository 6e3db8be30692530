/*
 * Checks the Phoenix score widget and FixtureWidget with Robolectric's AppWidgetManager shadow.
 * Each test puts the game data in a system property, creates the widget, which runs its update,
 * and reads the text and badges from the rendered view. Fields in the data are separated by "{-}",
 * and the tests also check that tapping either widget opens Core.
 */
package com.melrotia.phoenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotia.core.Core;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    /** Gives the widget its game data through the native stand-in, adds it and returns its view. */
    private View show(Class<? extends AppWidgetProvider> provider, int layout, String data) {
        // The key is the provider's simple name plus ".getPhoenixScore", for example
        // "FixtureWidget.getPhoenixScore". It must be set before createWidget, because creating
        // the widget runs its update, which reads the data.
        System.setProperty(provider.getSimpleName() + ".getPhoenixScore", data);
        return widgets.getViewFor(widgets.createWidget(provider, layout));
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    private static Object badge(View widget, int id) {
        return ((ImageView) widget.findViewById(id)).getDrawable();
    }

    private void assertTapOpensCore(View widget) {
        // R.id.widget is the clickable root. Clicking it fires its PendingIntent, which starts
        // Core.
        widget.findViewById(R.id.widget).performClick();
        assertEquals(Core.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scoreWidgetShowsTheGameAndOpensCore() {
        // The fields are score, date, home team and away team. "2-1" shows as given, and the
        // newline in "Sat\n3pm" becomes ", ", giving "Sat, 3pm". "phoenix" has a badge for img1,
        // while "no_such_team" has none, so img2 stays empty.
        View widget = show(Phoenix.class, R.layout.phoenix, "2-1{-}Sat\n3pm{-}phoenix{-}no_such_team");
        assertEquals("2-1", text(widget, R.id.score));
        assertEquals("Sat, 3pm", text(widget, R.id.nextGame));
        assertNotNull(badge(widget, R.id.img1));
        assertNull(badge(widget, R.id.img2));
        assertTapOpensCore(widget);
    }

    @Test
    public void fixturesWidgetPutsPhoenixFirstAwayAndOpensCore() {
        // Away, Phoenix takes img1 and the unknown opponent leaves img2 empty, while the date and
        // "Away" are shown as given.
        View widget = show(FixtureWidget.class, R.layout.fixtures, "Sat 3pm{-}no_such_team{-}Away");
        assertEquals("Sat 3pm", text(widget, R.id.nextGame));
        assertEquals("Away", text(widget, R.id.where));
        assertNotNull(badge(widget, R.id.img1));
        assertNull(badge(widget, R.id.img2));
        assertTapOpensCore(widget);
    }

    @Test
    public void fixturesWidgetPutsTheOpponentFirstAtHome() {
        View widget = show(FixtureWidget.class, R.layout.fixtures, "Sat 3pm{-}no_such_team{-}Home");
        // The opponent's missing badge is tried first, on img1, so neither badge is set.
        assertNull(badge(widget, R.id.img1));
        assertNull(badge(widget, R.id.img2));
    }
}
