/*
 * Stop control that fires SwipeListener.onStop on a tap or when it is dragged down to a fixed
 * limit. The outer view carries the drag: each MOVE shifts its translationY by the change in raw Y
 * and scales it up. At the same time an x mark fades in and the stop text fades out, and dragging
 * back reverses this. The armed flag lets the drag limit fire onStop only once per gesture. Any
 * movement over 5 px marks the gesture as a drag, so UP then fires nothing. On UP everything
 * animates back to the resting offset.
 */
package com.dralaro.peeqr.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.databinding.StopButtonBinding2;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;

/**
 * StopButton
 * Notifies its listener when tapped or when swiped down far enough.
 */
public class StopButton extends RelativeLayout implements View.OnTouchListener {

    public interface SwipeListener {
        void onStop();
    }

    SwipeListener listener;
    boolean armed;
    StopButtonBinding2 binding;

    /**
     * Resting offset of -20 dp in pixels, so the button sits shifted 20 dp up.
     */
    float restTranslationY;

    /**
     * Raw screen Y of the last DOWN or MOVE. Raw coordinates are used because the view itself
     * moves, which would shift view-relative Y.
     */
    private float touchY = 0.0f;
    int moveCount = 0;
    boolean dragged = false;

    public StopButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        armed = true;
        binding = StopButtonBinding2.inflate(LayoutInflater.from(context), this, true);
        restTranslationY = UiUtils.dpToPx(context, -20);
        binding.rootLayout.setOnTouchListener(this);
        setTranslationY(restTranslationY);
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        // Outside touch listeners are refused on this view; the drag is handled by the listener
        // the constructor set on rootLayout.
        throw new IllegalStateException("Call setTouchListener instead!");
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (!dragged && listener != null) listener.onStop();
            armed = true;
            touchY = 0.0f;
            moveCount = 0;
            resetButton();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            dragged = false;
            touchY = motionEvent.getRawY();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            float diffY = Math.abs(motionEvent.getRawY() - touchY);

            Logger.debug("diffY", String.valueOf(diffY));

            // A single MOVE step over 5 px counts as a drag.
            if (diffY > 5) dragged = true;
            if (((motionEvent.getRawY() - touchY) > 0)) {
                moveDown(diffY);
            } else {
                moveUp(diffY);
            }
            touchY = motionEvent.getRawY();
        }
        // Returning true claims the DOWN, so the following MOVE and UP events reach this listener.
        return true;
    }

    public void resetButton() {
        animate().translationY(restTranslationY).scaleY(1f).scaleX(1f);
        binding.xMark.animate().alpha(0f);
        binding.stopText.animate().alpha(1f);
    }

    public void resetRootLayout() {
        // The inner layout is returned to its own rest on every step, so only the outer view's
        // translation and scale show the drag.
        binding.rootLayout.animate().scaleX(1f).scaleY(1f).translationY(0);
    }


    public void moveUp(float offSet) {

        resetRootLayout();

        // Distance from rest to the 200 px limit; with a rest of -40 px (20 dp at density 2) it is
        // 240.
        float swipeEnd = 200 - restTranslationY;

        if (getTranslationY() - offSet >= restTranslationY) {

            Logger.debug("SwipeOffset0", String.valueOf(offSet));

            // 200 is the largest downward translation of the button
            float alphaChangeAmount = (offSet / 200) * 1f;
            Logger.debug("SwipeOffset0", String.valueOf(alphaChangeAmount));

            setTranslationY(getTranslationY() - offSet);
            binding.xMark.setAlpha(binding.xMark.getAlpha() - alphaChangeAmount);
            binding.stopText.setAlpha(binding.stopText.getAlpha() + alphaChangeAmount);

            // With swipeEnd 240, an upward step of 24 px moves 24 px, shifts both alphas by 24/200
            // = 0.12 and lowers scale by 24/240 = 0.1.
            float scaleChangeAmount = (offSet / swipeEnd) * 1f;
            setScaleX(getScaleX() - scaleChangeAmount);
            setScaleY(getScaleY() - scaleChangeAmount);

        } else {
            // A step that would pass the rest offset snaps to rest with the stop text fully shown
            // and the scale ending at 1.
            setTranslationY(restTranslationY);
            binding.xMark.setAlpha(0);
            binding.stopText.setAlpha(1);

            float alphaChangeAmount = (offSet / swipeEnd) * 2f;
            setScaleX(getScaleX() - alphaChangeAmount);
            setScaleY(getScaleY() - alphaChangeAmount);
            setScaleX(1);
            setScaleY(1);
        }
    }

    public void moveDown(float offSet) {

        resetRootLayout();

        float swipeEnd = 200 - restTranslationY;
        float newOffset = getTranslationY() + offSet;

        // Past 200 px the button is pinned at 200 with the x mark shown and scale 2. For example,
        // at 190 a 15 px step gives 205, so it pins and, if armed, fires onStop and disarms until
        // the next UP.
        if (newOffset <= 200) {

            Logger.debug("SwipeOffset1", String.valueOf(offSet));
            float alphaChangeAmount = (offSet / 200) * 1f;
            Logger.debug("SwipeOffset1", String.valueOf(alphaChangeAmount));

            setTranslationY(getTranslationY() + offSet);
            binding.xMark.setAlpha(binding.xMark.getAlpha() + alphaChangeAmount);
            binding.stopText.setAlpha(binding.stopText.getAlpha() - alphaChangeAmount);

            // Same ratio as in moveUp, added instead of subtracted, so a 24 px step down with
            // swipeEnd 240 grows the scale by 0.1.
            float tempAlphaChangeAmount = (offSet / swipeEnd) * 1f;

            float newX = getScaleX() + tempAlphaChangeAmount;
            setScaleX(newX);

            float newY = getScaleY() + tempAlphaChangeAmount;
            setScaleY(newY);
        } else {
            setTranslationY(200);
            binding.xMark.setAlpha(1);
            binding.stopText.setAlpha(0);
            setScaleX(2f);
            setScaleY(2f);

            if (armed) {
                if (listener != null) listener.onStop();
                armed = false;
            }
        }
    }

    public void setListener(StopButton.SwipeListener listener) {
        this.listener = listener;
    }
}
