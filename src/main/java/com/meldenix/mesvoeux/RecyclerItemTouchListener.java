/*
 * Every touch passes through onInterceptTouchEvent into one GestureDetector, which sorts the
 * gesture into a tap or a long press. Taps are reported from the intercept path, because
 * onSingleTapUp only flags them. Long presses are reported from the detector's own callback. Both
 * paths look up the child under the event point and pass its adapter position to the same
 * ClickListener. The detector is built in the constructor, so it exists before any event can
 * arrive.
 */
package com.meldenix.mesvoeux;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns taps and long presses on the cells of a RecyclerView into calls to a ClickListener, with
 * the cell's view and its adapter position. It consumes no event, so the list still scrolls.
 */
public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {

    public interface ClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    ClickListener clickListener;
    GestureDetector gestureDetector;

    public RecyclerItemTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent return true for the up event
                // that ends a tap, which is the signal onInterceptTouchEvent waits for. After a
                // long press the detector reports no tap on release, so one gesture never gives
                // both calls.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // This uses the down event's coordinates, since the detector fires the long press
                // while the finger is still held.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    clickListener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Every event goes to the detector, so that it sees the whole gesture.
        if (gestureDetector.onTouchEvent(e)) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                clickListener.onItemClick(child, rv.getChildAdapterPosition(child));
            }
        }
        // Returning false never claims the gesture, so RecyclerView keeps scrolling and this
        // class's onTouchEvent below is never called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
