/*
 * Text view that applies the font named by the font_montserrat string resource when built with
 * attributes, as layout inflation does.
 */
package com.dralaro.peeqr.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.utils.FontUtils;

/**
 * TypefaceTextView
 * Sets the Peeqr font to a TextView
 */
public class TypefaceTextView extends TextView {

    /**
     * This constructor skips applyFont, so a view built in code keeps the default typeface.
     */
    public TypefaceTextView(Context context) {
        super(context);
    }

    public TypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context, attrs);
    }

    /**
     * The four-argument TextView constructor exists only from API level 21.
     */
    public TypefaceTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyle) {
        super(context, attrs, defStyleAttr, defStyle);
        applyFont(context, attrs);
    }

    private void applyFont(Context context, AttributeSet attrs) {
        FontUtils.setFont(context, context.getString(R.string.font_montserrat), this);
    }
}
