/*
 * Hosts MainActivity under Robolectric and prints its action bar title, its adapter's item count
 * and the caption of each cell that has been laid out.
 */
package com.meldenix.mesvoeux;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start here: Robolectric hosts the launcher activity, MainActivity, and this prints
 * what its screen shows. Run it with mvn -q test -Dtest=RunApp.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.rv);
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        System.out.println("Images: " + rv.getAdapter().getItemCount());
        // getChildCount counts only the cells currently laid out, so this prints the first
        // screenful of captions, not all the adapter's items.
        for (int i = 0; i < rv.getChildCount(); i++) {
            System.out.println(((TextView) rv.getChildAt(i).findViewById(R.id.titreImage)).getText());
        }
    }
}
