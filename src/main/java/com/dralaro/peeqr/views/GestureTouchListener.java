/*
 * Touch listener that feeds every event to a GestureDetector and turns single and double taps into
 * two hooks that subclasses override. Both hooks are empty here. onTouch records the touched view
 * so that the double-tap hook receives it.
 */
package com.dralaro.peeqr.views;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureTouchListener implements View.OnTouchListener {
    private GestureDetector gestureDetector;
    private View currentView;

    public GestureTouchListener(Context context) {
        this.gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        currentView = v;
        return gestureDetector.onTouchEvent(event);
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {


        @Override
        public boolean onDoubleTap(MotionEvent e) {
            onDoubleTap2(currentView, e);
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Fires on every tap-up, including the first tap of a double tap.
            onSingleTap();
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming ACTION_DOWN makes onTouch return true, so the view keeps receiving the rest
            // of the gesture. Without it, no taps would be detected.
            return true;
        }


    }

    public void onSingleTap() {
    }

    public void onDoubleTap2(View currentView, MotionEvent e) {
    }
}
