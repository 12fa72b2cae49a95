/*
 * Minimal pre-stream screen that inflates its layout and exposes the root layout through
 * getContainer so callers can place content in it; its video, presenter and refresh hooks do
 * nothing.
 */
package com.dralaro.peeqr.screenviews;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.databinding.PreStreamScreenBinding;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.UiUtils;

public class NewPreStreamScreenView extends VideoScreenView {
    public static final String LOG_TAG  = "NewPreStreamScreenView";

    Activity activity2;
    PreStreamScreenBinding binding;

    public NewPreStreamScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The context is cast to Activity, so this view must be inflated from an Activity context
        // or the constructor throws ClassCastException.
        activity2 = (Activity) context;
    }

    @Override
    protected void initViews(Context context){
        binding = PreStreamScreenBinding.inflate(LayoutInflater.from(context), this, true);

        UiUtils.getScreenSize(context);
    }

    @Override
    protected void setPresenter(Video video){
    }

    public void refresh() {
    }

    @Override
    protected void loadVideo(Video video){
    }

    public RelativeLayout getContainer(){
        return binding.rootLayout;
    }
}
