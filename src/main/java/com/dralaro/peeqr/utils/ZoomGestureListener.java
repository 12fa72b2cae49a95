package com.dralaro.peeqr.utils;

import android.view.ScaleGestureDetector;

/**
 * Turns a pinch into zoom steps: every scale event that spreads the fingers reports onZoomIn,
 * every one that pinches them together reports onZoomOut.
 */
public class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    private final ZoomListener listener;

    public ZoomGestureListener(ZoomListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        if (factor > 1f) {
            listener.onZoomIn();
        } else if (factor < 1f) {
            listener.onZoomOut();
        }
        return true;
    }

    public interface ZoomListener {
        void onZoomOut();

        void onZoomIn();
    }
}
