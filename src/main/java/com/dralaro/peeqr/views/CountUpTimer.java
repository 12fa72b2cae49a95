/*
 * Text view that counts up whole seconds and shows them as minutes and seconds. The elapsed count
 * lives in the view's tag, and one Runnable on a Handler shows the next value, tells the
 * TimeListener and schedules itself again a second later. start and stop only add or remove that
 * Runnable, so the count carries on from the last value after a restart.
 */
package com.dralaro.peeqr.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.dralaro.peeqr.R;

public class CountUpTimer extends TypefaceTextView {
    Handler handler;
    Runnable tickRunnable;
    TimeListener listener;
    Activity activity;

    @SuppressLint("DefaultLocale")
    public CountUpTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view must be created with an Activity context, or this cast throws.
        this.activity = (Activity) context;
        this.handler = new Handler();
        this.tickRunnable = () -> {
            // With no tag yet, counting starts from 0, so the first tick shows 00:01.
            Integer lastTick = getTag() != null ? (Integer) getTag() : 0;
            Integer tick = lastTick + 1;

            // Once the activity is finishing, the tick is not shown and no new tick is scheduled,
            // which ends the loop.
            if (!this.activity.isFinishing()) {
                // Example: tick 75 shows "01:15". At 100 minutes or more, the minutes field just
                // grows wider.
                setText(String.format("%02d:%02d", tick/60, tick%60));
                setTag(tick);
                if (listener != null) {
                    listener.onTick(tick);
                }
                handler.postDelayed(tickRunnable, 1000);
            }
        };
        setText(R.string.default_stream_video_time);
    }

    public void start() {
        // Clearing every pending callback first keeps two tick loops from running at the same time
        // after repeated starts.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(tickRunnable, 1000);
    }

    public void stop() {
        handler.removeCallbacks(tickRunnable);
    }

    public void setListener(TimeListener listener) {
        this.listener = listener;
    }

    public interface TimeListener {
        void onTick(Integer timeInSeconds);
    }
}
