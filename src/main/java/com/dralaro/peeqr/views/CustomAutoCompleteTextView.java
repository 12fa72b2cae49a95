/*
 * Autocomplete text field that uses the Montserrat font and reports text changes to an
 * InputTextListener. Every constructor applies the font from its string resource. Changes are
 * sorted into "entered" or "cleared" by comparing the length against minLength.
 */
package com.dralaro.peeqr.views;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.utils.FontUtils;

public class CustomAutoCompleteTextView extends AppCompatAutoCompleteTextView implements TextWatcher {
    InputTextListener listener;

    /**
     * Smallest text length reported as entered; with 1, any non-empty text counts.
     */
    int minLength = 1;

    public CustomAutoCompleteTextView(Context context) {
        super(context);
        applyFont(context);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs); applyFont(context);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr); applyFont(context);
    }

    public void setInputTextListener(InputTextListener listener) {
        this.listener = listener;
    }

    private void applyFont(Context context) {
        FontUtils.applyTypeface(context, context.getString(R.string.font_montserrat), this);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text reports a clear. listener is used here without a null check, so it must be
        // set before this watcher method runs.
        if (editable.toString().contentEquals("")) {
            listener.onTextCleared();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {}

    /**
     * This public method also overrides TextView's own onTextChanged hook, so it runs on each text
     * change even when no watcher is registered.
     */
    @Override
    public void onTextChanged(CharSequence userInput, int start, int before,
                              int count) {
        if (listener != null) {
            // Reads the field's current text instead of userInput. Example: deleting the last
            // letter gives length 0, below 1, so onTextCleared is called.
            if (getText().length() >= minLength) {
                listener.onTextEntered(getText().toString());
            } else {
                listener.onTextCleared();
            }
        }
    }

    public interface InputTextListener {
        void onTextEntered(String text);

        void onTextCleared();
    }

}
