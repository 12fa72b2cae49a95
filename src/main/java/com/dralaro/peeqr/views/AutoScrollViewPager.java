package com.dralaro.peeqr.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that moves to the next page on its own every few seconds while it is attached,
 * wrapping from the last page to the first. A touch restarts the wait.
 */
public class AutoScrollViewPager extends ViewPager {

    private static final long INTERVAL_MS = 5000;

    private final Runnable scrollNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollNext);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        restartAutoScroll();
        return super.dispatchTouchEvent(ev);
    }

    private void restartAutoScroll() {
        removeCallbacks(scrollNext);
        postDelayed(scrollNext, INTERVAL_MS);
    }
}
