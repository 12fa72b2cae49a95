/*
 * Scroller whose startScroll scales every scroll's duration by scaleFactor. For example, a factor
 * of 2.0 turns a 250 ms scroll into 500 ms.
 */
package com.dralaro.peeqr.views;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScalableScroller extends Scroller {

    private double scaleFactor = 1.0;

    public ScalableScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScaleFactor(double scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {

        // The scaled duration is truncated to an int.
        super.startScroll(startX, startY, dx, dy, (int) (duration * scaleFactor));

    }

}
