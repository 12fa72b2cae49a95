/*
 * Screen with a take-screenshot button and a cancel button that forwards each press to an optional
 * TakeListener; it does no capture work itself.
 */
package com.dralaro.peeqr.screenviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.TakeScreenshotBinding;

public class NewScreenshotTakeScreenView extends BaseScreenView implements View.OnClickListener {

    TakeScreenshotBinding binding;

    public NewScreenshotTakeScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Optional; when no listener is set, both buttons do nothing.
     */
    TakeListener takeListener;

    public void setTakeListener(TakeListener listener) {
        takeListener = listener;
    }

    public NewScreenshotTakeScreenView(Context context) {
        super(context);
    }

    @Override
    public void initViews(Context context){
        binding = TakeScreenshotBinding.inflate(LayoutInflater.from(context), this, true);
        binding.btnTakeScreenshot.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btnCancel:
                cancel();
                break;
            case R.id.btnTakeScreenshot:

                if (takeListener != null) {
                    takeListener.onTake();
                }
                break;
        }
    }

    /**
     * Public so callers can trigger the same onCancel path as the cancel button.
     */
    public void cancel() {
        if (takeListener != null) {
            takeListener.onCancel();
        }
    }

    public interface TakeListener {
        void onTake();

        void onCancel();
    }
}
