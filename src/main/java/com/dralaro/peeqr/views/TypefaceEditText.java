/*
 * Edit text in the font named by the font_montserrat string resource that hides the soft keyboard
 * once it loses focus.
 */
package com.dralaro.peeqr.views;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.View;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.utils.FontUtils;
import com.dralaro.peeqr.utils.UiUtils;

/**
 * TypefaceEditText
 * Sets the Peeqr font to an EditText
 */
public class TypefaceEditText extends AppCompatEditText implements View.OnFocusChangeListener {
    /**
     * Built from code with only a context, the field gets neither the font nor the focus handling.
     */
    public TypefaceEditText(Context context) {
        super(context);
    }

    public TypefaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public TypefaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context, attrs);
    }

    private void applyFont(Context context, AttributeSet attrs) {
        FontUtils.setFont(context, context.getString(R.string.font_montserrat), this);
        // The field is its own focus listener. A View holds only one, so a later
        // setOnFocusChangeListener call replaces it and the keyboard is no longer hidden.
        setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            UiUtils.hideKeyboard(getContext(), view);
        }
    }
}
