package com.dralaro.peeqr.views.tokenautocomplete;

import android.content.Context;
import android.util.AttributeSet;

import com.dralaro.peeqr.model.UsertagModel;

import java.util.List;

/**
 * Token field whose tokens are tagged users. Besides the base field it can keep the cursor after
 * the tokens (selection lock) and exposes the typed text.
 */
@SuppressWarnings("rawtypes")
public abstract class UsertagTokenCompleteTextView extends TokenCompleteTextView {

    private boolean selectionLocked = true;

    public UsertagTokenCompleteTextView(Context context) {
        super(context);
    }

    public UsertagTokenCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UsertagTokenCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<UsertagModel> getObjects() {
        return super.getObjects();
    }

    @Override
    public void setAutoCompleteEnabled(boolean enabled) {
        super.setAutoCompleteEnabled(enabled);
    }

    /**
     * When locked, the cursor is kept at the end of the text, after the tokens.
     */
    public void setSelectionLocked(boolean locked) {
        this.selectionLocked = locked;
    }

    @Override
    public void clearTypedText() {
        super.clearTypedText();
    }

    public String getCurrentText() {
        return currentCompletionText();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (selectionLocked && getText() != null && (selStart != length() || selEnd != length())) {
            setSelection(length());
        }
    }
}
