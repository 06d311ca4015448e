/*
 * Starts MainActivity on the tutorial entry and checks the list built from the tutorial_texts
 * array. It expects one ListItem per string, in order, each with a superscript span over its first
 * line. A first tap must open a row to a greater height with the up arrow, and a second tap must
 * close it to its starting height with the down arrow. The ad view must be hidden once "removeads"
 * is set.
 */
package com.evrerex.proccesorbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TutorialFragmentTest {
    MainActivity activity;
    ListView list;

    @Before
    public void startOnTutorial() {
        MainActivity.activeMode = 0;
        activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        list = (ListView) activity.findViewById(R.id.list);
    }

    @Test
    public void listsSegmentsInOrderWithHeadingSpans() {
        String[] texts = activity.getResources().getStringArray(R.array.tutorial_texts);
        assertEquals(texts.length, list.getAdapter().getCount());
        for (int i = 0; i < texts.length; i++) {
            SpannableString text = ((ListItem) list.getAdapter().getItem(i)).text;
            assertEquals(texts[i], text.toString());
            SuperscriptSpan heading = text.getSpans(0, text.length(), SuperscriptSpan.class)[0];
            // The heading span must end at the first newline: for "Title\nBody" it ends at 5.
            // Indexing [0] also requires every text to carry at least one SuperscriptSpan.
            assertEquals(texts[i].indexOf('\n'), text.getSpanEnd(heading));
        }
    }

    @Test
    public void tappingARowOpensAndClosesIt() {
        View row = list.getChildAt(0);
        int collapsed = row.getHeight();
        list.performItemClick(row, 0, 0);
        // 500 ms of looper time lets the height animation finish and the adapter redraw. The row
        // is then fetched again, because ListItemAdapter inflates a new view on every getView call
        // and the old reference is stale.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        row = list.getChildAt(0);
        assertTrue(row.getHeight() > collapsed);
        // getCreatedFromResId gives the drawable resource the icon was set from, which must be the
        // up arrow once the row is open.
        assertEquals(R.drawable.up, shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());

        list.performItemClick(row, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        row = list.getChildAt(0);
        assertEquals(collapsed, row.getHeight());
        assertEquals(R.drawable.down, shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void adShowsUnlessRemoved() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView5).getVisibility());
        activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("removeads", true).commit();
        // The flag is set after the first activity was built, so a second activity is set up to
        // see it take effect.
        MainActivity removed = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // GONE rather than INVISIBLE, so the hidden ad also takes up no space.
        assertEquals(View.GONE, removed.findViewById(R.id.adView5).getVisibility());
    }
}
