/*
 * Serves as the base for full-screen views that sit in a FrameLayout, keep the screen size and
 * owning Activity, and report animation ends to a ScreenListener. A controller registers through
 * setListener and gets onScreenOpened whenever an animator that lists this view ends. Subclasses
 * share the inputBlocked flag, which ignoreTapsBriefly and ignoreClicksBriefly raise for 200 ms
 * through one Handler.
 */
package com.dralaro.peeqr.screenviews;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dralaro.peeqr.utils.UiUtils;

public abstract class AnimatedScreenView extends FrameLayout implements Animator.AnimatorListener {

    public static final String TAG = "c";

    protected ScreenListener listener;
    protected Point screenSize;
    AppendListener appendListener;
    public Activity activity;

    public AnimatedScreenView(Context context) {
        super(context);
        screenSize = UiUtils.getScreenSize(context);
        // The cast needs an Activity context; any other Context throws ClassCastException.
        activity = (Activity) context;
        // new Handler() binds to the looper of the constructing thread, so the delayed resets run
        // on that thread.
        handler = new Handler();
        ready = false;
    }

    public AnimatedScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenSize = UiUtils.getScreenSize(context);
        activity = (Activity) context;
        handler = new Handler();
        ready = false;
    }

    public void setAppendListener(AppendListener listener) {
        this.appendListener = listener;
    }

    protected boolean swiping = false;

    public void setSwiping(boolean swiping) {
        this.swiping = swiping;
    }

    protected boolean ready;
    protected boolean inputBlocked = false;
    public Handler handler;

    /**
     * Checks only this view's own visibility, unlike the standard isShown, which also looks at
     * ancestors.
     */
    @Override
    public boolean isShown() {
        return getVisibility() == View.VISIBLE;
    }

    public void setListener(ScreenListener l) {
        this.listener = l;
    }

    @Override
    public void onAnimationStart(Animator animator) {}

    /**
     * Every ended animator that has this view as its listener is reported as onScreenOpened; with
     * no listener set the end is ignored.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        if (listener != null) {
            listener.onScreenOpened(this);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {}

    @Override
    public void onAnimationRepeat(Animator animator) {}

    public interface ScreenListener {
        void onScreenShowing(AnimatedScreenView screen);

        void onScreenHiding(AnimatedScreenView screen);

        void onScreenOpened(AnimatedScreenView screen);

        void onScreenClosed(AnimatedScreenView screen);
    }

    public interface AppendListener {}

    public void ignoreTapsBriefly() {
        inputBlocked = true;
        // Clearing every pending message first restarts the window: calls at 0 ms and 150 ms keep
        // input blocked until 350 ms. It also drops anything else posted to this public handler.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> inputBlocked = false, 200);
    }

    public void ignoreClicksBriefly(){
        inputBlocked = true;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> inputBlocked = false, 200);
    }
}
