/*
 * Screenshot controls over a playing video. The take, cancel, play and pause buttons notify a
 * TakeListener, and each listener call is skipped when none is set. The play and pause buttons
 * swap visibility so only one shows. Taking a screenshot leaves the play button showing, just as
 * pausing does.
 */
package com.dralaro.peeqr.screenviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.TakeScreenshotBinding;

public class ScreenshotTakeScreenView extends AnimatedScreenView implements View.OnClickListener {
    TakeScreenshotBinding binding;
    ScreenshotTakeScreenView.TakeListener takeListener;

    public ScreenshotTakeScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ScreenshotTakeScreenView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        binding = TakeScreenshotBinding.inflate(LayoutInflater.from(context), this, true);

        binding.btnTakeScreenshot.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.playButton.setOnClickListener(this);
        binding.pauseButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnTakeScreenshot:
                showPlayButton();

                if (takeListener != null) {
                    takeListener.onTakeScreenshot();
                }

                break;
            case R.id.btnCancel:
                cancel();
                break;
            case R.id.playButton:
                showTakeButton();

                if(takeListener != null){
                    takeListener.onPlay();
                }

                break;
            case R.id.pauseButton:
                showPlayButton();

                if(takeListener != null){
                    takeListener.onPause();
                }

                break;
        }
    }

    /**
     * After a pause or a screenshot, play is visible and pause is gone.
     */
    public void showPlayButton(){
        binding.playButton.setVisibility(View.VISIBLE);
        binding.pauseButton.setVisibility(View.GONE);
    }

    /**
     * Shows the pause button and hides play; this is the state while the video plays.
     */
    public void showTakeButton(){
        binding.playButton.setVisibility(View.GONE);
        binding.pauseButton.setVisibility(View.VISIBLE);
    }

    /**
     * Only notifies the listener and leaves the view's visibility alone.
     */
    public void cancel(){
        if(takeListener != null){
            takeListener.onCancel();
        }
    }

    public void setTakeListener(ScreenshotTakeScreenView.TakeListener listener) {
        takeListener = listener;
    }

    public interface TakeListener {
        void onTakeScreenshot();
        void onCancel();
        void onPause();
        void onPlay();
    }
}
