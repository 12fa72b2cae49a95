/*
 * Token text field for tagging users. Each token is drawn as an inflated "@username" label, and
 * the text being typed is reported to an InputTextListener either as a query or as cleared.
 * Auto-complete is turned off and a space splits tokens. A selection of more than one character is
 * reported separately.
 */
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
import com.dralaro.peeqr.model.UsertagModel;
import com.dralaro.peeqr.utils.FontUtils;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.views.tokenautocomplete.UsertagTokenCompleteTextView;

/**
 * UserTagTextView
 * Token text field that shows tagged usernames as "@username" tokens
 * and reports the text being typed to its listener.
 */
public class UsertagTextView extends UsertagTokenCompleteTextView implements TextWatcher {

    public interface InputTextListener {
        void onQueryCleared();
        void onQueryChanged(String query);
        void onMultiCharSelected();
    }

    InputTextListener listener;
    /**
     * Shortest current text sent as a query. At 1, any typed character gives onQueryChanged and
     * empty current text gives onQueryCleared.
     */
    int minLength = 1;

    @Override
    protected View getViewForObject(Object object) {
        return createTokenView((UsertagModel) object);
    }

    @Override
    protected Object defaultObject(String completionText) {
        return createUsertag(completionText);
    }

    public UsertagTextView(Context context) {
        super(context);
        init(context);
    }

    public UsertagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UsertagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setAutoCompleteEnabled(false);
        setSplitChar(' ');
        FontUtils.setFont(context, context.getString(R.string.font_montserrat), this);
        setThreshold(1);
        setSelectionLocked(false);
        // onTextChanged overrides TextView's own hook, which already runs on every edit; registering
        // this view as its own TextWatcher as well would report each edit twice.
        // Hides the keyboard when the field loses focus.
        setOnFocusLostListener(() ->UiUtils.hideKeyboard(context, this));
    }

    public void setInputTextListener(UsertagTextView.InputTextListener listener) {
        this.listener = listener;
    }

    protected View createTokenView(UsertagModel model) {
        LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextView userView = (TextView) l.inflate(R.layout.contact_token, (ViewGroup) getParent(), false);
        userView.setText(String.format("@%s", model.getUsername()));
        return userView;
    }

    /**
     * A username becomes a token only if an existing token already has that exact username; then a
     * new model carrying it is returned. Otherwise the typed text is cleared and null is returned
     * in place of a token.
     */
    protected UsertagModel createUsertag(String username) {
        boolean existed = false;
        for(UsertagModel model : getObjects()) {
            if (model.getUsername().equals(username)) {
                existed = true;
                break;
            }
        }

        if (existed) {
            UsertagModel userTag = new UsertagModel();
            userTag.setUsername(username);
            return userTag;
        } else {
            clearTypedText();
            return null;
        }
    }

    /**
     * Reports getCurrentText rather than s. With one character or more it is sent as the query,
     * otherwise onQueryCleared fires. Nothing is reported until a listener is set.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener != null) {
            if (getCurrentText().length() >= minLength) {
                listener.onQueryChanged(getCurrentText());
            } else {
                listener.onQueryCleared();
            }
        }
    }

    /**
     * Both stay empty; only onTextChanged is used.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // A range of two or more characters fires onMultiCharSelected: selStart 2 with selEnd 5
        // does, while a caret or one selected character does not.
        if (selEnd - selStart > 1 && listener != null) {
            listener.onMultiCharSelected();
        }
    }

}
