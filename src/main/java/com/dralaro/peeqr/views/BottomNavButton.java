/*
 * Image button for the bottom navigation that animates its own scale and alpha and can report,
 * once, when an animation ends. It uses the view's single ViewPropertyAnimator, so the end
 * listener attached in the constructor covers every scaleTo and fadeTo call.
 */
package com.dralaro.peeqr.views;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.dralaro.peeqr.listeners.SimpleAnimatorListener;

public class BottomNavButton extends AppCompatImageView {
    AnimationEndListener animationEndListener;

    public BottomNavButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        animate().setListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // The callback is cleared after it runs, so a listener set with
                // setAnimationEndListener fires for one animation end only and must be set again
                // for the next.
                if (animationEndListener != null) {
                    animationEndListener.onEnd(); animationEndListener = null;
                }
            }
        });
    }

    public void scaleTo(float scaleX, float scaleY) {
        // With no duration given, the scale animation lasts 300 ms, the same as fadeTo.
        scaleTo(scaleX, scaleY, 300);
    }

    public void scaleTo(float scaleX, float scaleY, int duration) {
        animate().scaleX(scaleX).scaleY(scaleY).setDuration(duration);
    }

    public void fadeTo(float alpha) {
        animate().alpha(alpha).setDuration(300);
    }

    public void setAnimationEndListener(AnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    public interface AnimationEndListener {
        void onEnd();
    }
}
