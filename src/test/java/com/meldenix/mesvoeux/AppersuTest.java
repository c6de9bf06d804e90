/*
 * These Robolectric tests open the preview activity, Appersu, with img7 in its "Image" extra. They
 * check that the preview shows that drawable and offers up navigation. They check that the share
 * button and the toolbar share item both start the same chooser, and that up finishes the
 * activity. assertShares is also used by MainActivityTest to check the long-press share from the
 * grid.
 */
package com.meldenix.mesvoeux;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class AppersuTest {

    Appersu activity;

    @Before
    public void setUp() {
        // The "Image" extra carries a drawable resource id, not a name or URI; MainActivityTest
        // checks that the grid sends it this way.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Appersu.class).putExtra("Image", R.drawable.img7);
        // setup() drives the activity through create, start and resume, so its views and its
        // toolbar menu exist before any test runs.
        activity = Robolectric.buildActivity(Appersu.class, intent).setup().get();
    }

    /** Checks that chooser is the "Use this for sharing" one and sends the drawable named entry. */
    static void assertShares(Intent chooser, String entry) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Use this for sharing", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT, so the stream is read
        // from that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse("android.resource://com.meldenix.mesvoeux/drawable/" + entry),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void previewShowsTheImageWithUp() {
        ImageView ecran = (ImageView) activity.findViewById(R.id.ecran);
        // The shadow records the resource id the drawable was created from, so the test compares
        // ids instead of pixels.
        assertEquals(R.drawable.img7, shadowOf(ecran.getDrawable()).getCreatedFromResId());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void shareButtonOffersTheImage() {
        activity.findViewById(R.id.bt_share).performClick();
        assertShares(shadowOf(activity).getNextStartedActivity(), "img7");
    }

    @Test
    public void shareItemOffersTheImage() {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.apbarapercu);
        // The item is taken from the menu inflated into the toolbar, and the handler is called
        // directly; it must return true to count as handled.
        assertTrue(activity.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_share)));
        assertShares(shadowOf(activity).getNextStartedActivity(), "img7");
    }

    @Test
    public void upClosesThePreview() {
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }
}
