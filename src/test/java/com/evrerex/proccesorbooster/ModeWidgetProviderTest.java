/*
 * Places one ModeWidgetProvider widget through Robolectric's widget manager, then checks that its
 * four image labels are drawn and that each of the three buttons starts TransparentActivity with a
 * mode string. A button gives 3, 4 or 5 while its flag is unset, and 7, 8 or 9 once "speed",
 * "battery" or "stability" is true in "prefs". A second test starts TransparentActivity directly
 * and checks that it stores the mode as "active", finishes, and broadcasts a widget update naming
 * the placed widget.
 */
package com.evrerex.proccesorbooster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModeWidgetProviderTest {
    Application app;
    int widgetId;
    View widget;

    @Before
    public void placeWidget() {
        app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget has the provider update the new id, so the view fetched next is already
        // drawn.
        widgetId = manager.createWidget(ModeWidgetProvider.class, R.layout.widget);
        widget = manager.getViewFor(widgetId);
    }

    @Test
    public void drawsLabelsAndEachButtonStartsItsMode() {
        int[] labels = {R.id.currMode, R.id.text1, R.id.text2, R.id.text3};
        for (int label : labels)
            assertNotNull(((ImageView) widget.findViewById(label)).getDrawable());

        int[] buttons = {R.id.speed, R.id.battery, R.id.stability};
        String[] prefs = {"speed", "battery", "stability"};
        for (int i = 0; i < 3; i++) {
            // Example: when i is 0, the speed button must give "3"; after the speed flag is set it
            // must give "7". Flags stay set, so later buttons are pressed with the earlier flags
            // still on.
            assertEquals(String.valueOf(3 + i), press(buttons[i]).getStringExtra("mode"));
            // commit writes synchronously, so the next press already sees the flag.
            app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean(prefs[i], true).commit();
            assertEquals(String.valueOf(7 + i), press(buttons[i]).getStringExtra("mode"));
        }
    }

    private Intent press(int button) {
        widget.findViewById(button).performClick();
        // Idles the main looper so any work the click posted has run before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TransparentActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void transparentActivityMakesModeActiveAndRedrawsWidgets() {
        Activity activity = Robolectric.buildActivity(TransparentActivity.class,
                new Intent().putExtra("mode", "7")).setup().get();
        // The default of 4 differs from the expected 7, so a missing write fails instead of
        // passing by chance.
        assertEquals(7, app.getSharedPreferences("prefs", Context.MODE_PRIVATE).getInt("active", 4));
        assertTrue(activity.isFinishing());
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The last broadcast is taken because other broadcasts may have been recorded before it.
        Intent update = broadcasts.get(broadcasts.size() - 1);
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.getAction());
        // TransparentActivity fills the ids from getAppWidgetIds for the provider, so only the
        // widget placed in setup is expected.
        assertArrayEquals(new int[] {widgetId}, update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
    }
}
