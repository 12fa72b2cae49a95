/*
 * A navigation button that reports press and release as record start and stop, and a two-second
 * hold as a long press. The touch listener is fixed to this view in the constructor, and callers
 * register a RecordListener through setTouchListener instead.
 */
package com.dralaro.peeqr.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RecordButton extends BottomNavButton implements View.OnTouchListener {

    RecordListener recordListener;

    Handler handler;

    Runnable longPressRunnable;

    public interface RecordListener{

        void onRecordStart();

        void onRecordStop();

        void onRecordLongPress();

    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls the superclass directly, because this class's own setOnTouchListener throws.
        super.setOnTouchListener(this);

        handler = new Handler();

        longPressRunnable = () -> {
            if (recordListener != null)
                recordListener.onRecordLongPress();
        };

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The long press fires after 2000 ms of holding, while the button is still down
                // and after start has already been reported.
                handler.postDelayed(longPressRunnable, 2000);
                scaleTo(0.8f, 0.8f);
                if (recordListener != null)
                    recordListener.onRecordStart();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release or cancel before 2000 ms removes the pending long press; stop is
                // reported in either case.
                handler.removeCallbacks(longPressRunnable);
                scaleTo(1f, 1f);
                if (recordListener != null)
                    recordListener.onRecordStop();
                break;
        }
        // Consuming every event, moves included, keeps the view's own touch handling from running.
        return true;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        throw new IllegalStateException("Call setTouchListener instead!");
    }

    public void setTouchListener(RecordListener listener) {
        this.recordListener = listener;
    }

}
