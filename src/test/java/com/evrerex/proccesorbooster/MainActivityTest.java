/*
 * Starts MainActivity with activeMode reset to 0 and checks that the container holds a
 * TutorialFragment. It then clicks navigation position 2 and checks that an AboutFragment replaced
 * it and that the +1 button is on screen.
 */
package com.evrerex.proccesorbooster;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTutorialAndPicksAbout() {
        MainActivity.activeMode = 0;
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Runs the pending fragment transaction; until then findFragmentById does not see the
        // committed fragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof TutorialFragment);

        ListView navigation = (ListView) activity.findViewById(R.id.navigation_list);
        navigation.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AboutFragment);
        // isShown is true only if the button and all its ancestors are visible and the view is
        // attached to a window.
        assertTrue(activity.findViewById(R.id.plus_one_button).isShown());
    }
}
