/*
 * Checks that ConsoleAdapter, given the console_item layout and two strings, returns a row for
 * each position whose text is the string at that position.
 */
package com.evrerex.proccesorbooster;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ConsoleAdapterTest {

    @Test
    public void rowsShowLinesInOrder() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ConsoleAdapter adapter = new ConsoleAdapter(activity, R.layout.console_item,
                new ArrayList<String>(Arrays.asList("boot", "ready")));
        FrameLayout parent = new FrameLayout(activity);
        // The cast assumes getView returns the TextView itself, not a container holding one, so
        // console_item's root must be a TextView.
        assertEquals("boot", ((TextView) adapter.getView(0, null, parent)).getText().toString());
        assertEquals("ready", ((TextView) adapter.getView(1, null, parent)).getText().toString());
    }
}
