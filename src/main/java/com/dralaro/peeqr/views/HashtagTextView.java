package com.dralaro.peeqr.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.utils.FontUtils;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.views.tokenautocomplete.TokenCompleteTextView;

/**
 * Token input that turns each space-separated word into a hashtag chip.
 */
public class HashtagTextView extends TokenCompleteTextView implements TextWatcher {

    HashtagInputListener inputListener;

    /**
     * The token object must be a String; any other type throws ClassCastException.
     */
    @Override
    protected View getViewForObject(Object o) {
        return createTokenView((String)o);
    }

    /**
     * E.g. "music" becomes "#music".
     */
    @Override
    protected Object defaultObject(String s) {
        return toHashtag(s);
    }

    public interface HashtagInputListener{

        void onInputReady(String watchString);

        void onInputTooShort();

    }

    int minLength = 3;

    public HashtagTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        setSplitChar(' ');

        FontUtils.setFont(context, context.getString(R.string.font_montserrat), this);

        // Suggestions start after one typed character.
        setThreshold(1);

        allowCollapse(false);

        // onTextChanged overrides TextView's own hook, which already runs on every edit; registering
        // this view as its own TextWatcher as well would report each edit twice.

        setOnFocusLostListener(() -> UiUtils.hideKeyboard(context, this));

    }

    public void setInputTextListener(HashtagInputListener inputListener) {
        this.inputListener = inputListener;
    }

    protected View createTokenView(String text) {
        // Not attached: the parent is passed only for layout params, and a null parent drops the
        // root's XML layout params.
        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.contact_token, (ViewGroup) getParent(), false);
        view.setText(text);
        return view;
    }

    protected String toHashtag(String s) {
        return "#" + s;
    }

    /**
     * Runs on every edit and reports ready once currentCompletionText() returns at least minLength characters, e.g.
     * "abc" is ready and "ab" is too short. Without a listener nothing is reported.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (inputListener != null) {
            if (currentCompletionText().length() >= minLength)
                inputListener.onInputReady(currentCompletionText());
            else inputListener.onInputTooShort();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
