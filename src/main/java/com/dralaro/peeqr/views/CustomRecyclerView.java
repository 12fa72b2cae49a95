/*
 * RecyclerView that reports finger down and up events to a TouchListener before normal touch
 * handling. dispatchTouchEvent looks at each event's action and calls onTouchDown or onTouchUp,
 * then always passes the event on. The listener only observes and cannot consume events.
 */
package com.dralaro.peeqr.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class CustomRecyclerView extends RecyclerView {
    private TouchListener touchListener;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCustomTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Logs the raw action code of every event at verbose level.
        Log.v("CustomSwipe2", String.valueOf(ev.getAction()));
        // Down and pointer-down both go to onTouchDown; up and pointer-up both go to onTouchUp.
        // Move and cancel events are not reported.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (touchListener != null) {
                touchListener.onTouchDown();
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (touchListener != null) {
                touchListener.onTouchUp();
            }
        } else if (ev.getAction() == MotionEvent.ACTION_POINTER_DOWN) {
            if (touchListener != null) {
                touchListener.onTouchDown();
            }
        } else if (ev.getAction() == MotionEvent.ACTION_POINTER_UP) {
            if (touchListener != null) {
                touchListener.onTouchUp();
            }
        }
        // The event is always passed on unchanged, so scrolling and item clicks behave as in a
        // plain RecyclerView.
        return super.dispatchTouchEvent(ev);
    }

    public interface TouchListener {
        void onTouchDown();
        void onTouchUp();
    }
}
