/*
 * These Robolectric tests drive MainActivity's grid. press() sends real down and up events through
 * the RecyclerView, so the tap and long-press checks exercise the touch listener and its
 * GestureDetector end to end. The grid is expected to map each position p to drawable img(p+1) and
 * to the caption "Image p+1".
 */
package com.meldenix.mesvoeux;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity activity;
    RecyclerView rv;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        rv = (RecyclerView) activity.findViewById(R.id.rv);
    }

    View cell(int position) {
        // findViewByPosition gives null for a position that is not laid out, so a far cell such as
        // 89 needs a scroll and an idle pass first.
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** Presses the middle of the cell at position, holding it for held before letting go. */
    void press(int position, Duration held) {
        View cell = cell(position);
        // getLeft and the other edges are relative to the RecyclerView, which matches the
        // coordinate space dispatchTouchEvent on rv expects.
        float x = (cell.getLeft() + cell.getRight()) / 2f;
        float y = (cell.getTop() + cell.getBottom()) / 2f;
        long down = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The main looper is paused, so idleFor advances its clock by held and runs what falls
        // due. With zero nothing runs and the up makes a tap. With one second the detector's
        // delayed long-press message fires before the up.
        shadowOf(Looper.getMainLooper()).idleFor(held);
        // The up reuses the down time, which ties both events into one gesture.
        rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void gridShowsEachImageUnderItsCaption() {
        assertEquals(90, rv.getAdapter().getItemCount());
        assertEquals(activity.getResources().getInteger(R.integer.nbr_element_par_ligne),
                ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals("Image 1", ((TextView) cell(0).findViewById(R.id.titreImage)).getText().toString());
        ImageView image = cell(0).findViewById(R.id.gifViewer);
        assertEquals(R.drawable.img1, shadowOf(image.getDrawable()).getCreatedFromResId());

        rv.scrollToPosition(89);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Image 90", ((TextView) cell(89).findViewById(R.id.titreImage)).getText().toString());
    }

    @Test
    public void tapOpensThePreview() {
        // Position 4 must open the preview with img5, one past the zero-based position.
        press(4, Duration.ZERO);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Appersu.class.getName(), intent.getComponent().getClassName());
        assertEquals(R.drawable.img5, intent.getIntExtra("Image", 0));
    }

    @Test
    public void longPressSharesWithoutOpening() {
        press(2, Duration.ofSeconds(1));
        AppersuTest.assertShares(shadowOf(activity).getNextStartedActivity(), "img3");
        // The second poll is null, so the release after the long press did not also open the
        // preview.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void settingsItemIsConsumed() {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.appbar);
        assertTrue(activity.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_settings)));
        // The settings item counts as handled, yet it starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
