/*
 * Opens the About screen by clicking navigation position 2 on a fresh MainActivity, then clicks
 * its buttons and checks which intents they start through Robolectric's shadow of the activity.
 * The email button must wrap a mailto SENDTO intent, with a fixed subject, in a chooser. The rate
 * button must try a market URI first, and a web listing once the market link cannot be resolved.
 * One more button opens a fixed market listing.
 */
package com.evrerex.proccesorbooster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {
    MainActivity activity;
    ShadowActivity shadow;

    @Before
    public void openAbout() {
        // activeMode is static and shared across tests, so it is reset to keep setup from
        // reopening a screen left by an earlier test.
        MainActivity.activeMode = 0;
        activity = Robolectric.setupActivity(MainActivity.class);
        ((ListView) activity.findViewById(R.id.navigation_list)).performItemClick(null, 2, 2);
        // The fragment commit is not run at once, so the main looper must run before the About
        // buttons exist.
        shadowOf(Looper.getMainLooper()).idle();
        shadow = shadowOf(activity);
    }

    @Test
    public void emailStartsChooserAroundMailto() {
        activity.findViewById(R.id.button2).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertEquals("support@mail.example", email.getData().getSchemeSpecificPart());
        assertEquals("Proccesor Booster PROBLEM", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void rateOpensMarketThenFallsBackToWebListing() {
        activity.findViewById(R.id.button3).performClick();
        // While activity checking is off, Robolectric records the market intent even though
        // nothing resolves it.
        assertEquals("market://details?id=com.evrerex.proccesorbooster", shadow.getNextStartedActivity().getDataString());

        String web = "http://play.google.com/store/apps/details?id=com.evrerex.proccesorbooster";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // A browser is registered only for the web VIEW intent, so once checking is on, the market
        // intent has no handler and the second click must take the fallback path.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.button3).performClick();
        assertEquals(web, shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void otherButtonOpensItsFixedListing() {
        activity.findViewById(R.id.button7).performClick();
        assertEquals("market://details?id=com.evrerex.batterysaver", shadow.getNextStartedActivity().getDataString());
    }
}
