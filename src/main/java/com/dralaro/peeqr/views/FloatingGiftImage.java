/*
 * Linear layout that inflates its gift image layout into itself and keeps a Handler on the current
 * thread; every constructor runs the same init.
 */
package com.dralaro.peeqr.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dralaro.peeqr.databinding.FloatingGiftImageBinding;

public class FloatingGiftImage extends LinearLayout {
    Handler handler;
    Context context;
    FloatingGiftImageBinding binding;

    public FloatingGiftImage(Context context) {
        super(context);
        init(context);
    }

    public FloatingGiftImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FloatingGiftImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors, so the binding and handler are set however the view is
     * created.
     */
    private void init(Context context) {
        this.context = context;

        binding = FloatingGiftImageBinding.inflate(LayoutInflater.from(context), this, true);
        handler = new Handler();
    }
}
