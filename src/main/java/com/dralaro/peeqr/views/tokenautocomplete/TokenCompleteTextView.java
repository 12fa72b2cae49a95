package com.dralaro.peeqr.views.tokenautocomplete;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.MultiAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Vendored token field (TokenAutoComplete style): each completed entry becomes a token object,
 * drawn in the text by the view that getViewForObject returns. Typed text is split on the split
 * character; typing it, picking a suggestion or leaving the field turns the typed text into a
 * token through defaultObject (a null object adds nothing). A token is one character of the
 * text, so one backspace deletes it.
 */
public abstract class TokenCompleteTextView<T> extends MultiAutoCompleteTextView {

    /** Placeholder character each token occupies in the text. */
    private static final char TOKEN_CHAR = ',';

    public interface OnFocusLostListener {
        void onFocusLost();
    }

    private char splitChar = ',';
    private boolean allowCollapse = true;
    private boolean autoComplete = true;
    private Object selectedObject;
    private boolean internalEdit = false;
    private OnFocusLostListener focusLostListener;
    private final TokenTokenizer tokenizer = new TokenTokenizer();

    public TokenCompleteTextView(Context context) {
        super(context);
        init();
    }

    public TokenCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TokenCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setTokenizer(tokenizer);
        addTextChangedListener(new SplitWatcher());
    }

    /**
     * The view drawn in place of the token.
     */
    protected abstract View getViewForObject(T object);

    /**
     * Builds a token from typed text that matched no suggestion; null adds no token.
     */
    protected abstract T defaultObject(String completionText);

    public void setSplitChar(char splitChar) {
        this.splitChar = splitChar;
    }

    public char getSplitChar() {
        return splitChar;
    }

    /**
     * Whether the tokens may be collapsed while the field is not focused. This field never
     * collapses; the flag is kept for callers that set it.
     */
    public void allowCollapse(boolean allowCollapse) {
        this.allowCollapse = allowCollapse;
    }

    /**
     * When false, typed text becomes a token only through a picked suggestion or an explicit
     * performCompletion; typing the split character or leaving the field keeps it as text.
     */
    protected void setAutoCompleteEnabled(boolean enabled) {
        this.autoComplete = enabled;
    }

    public void setOnFocusLostListener(OnFocusLostListener listener) {
        this.focusLostListener = listener;
    }

    /**
     * The tokens in text order.
     */
    @SuppressWarnings("unchecked")
    public List<T> getObjects() {
        ArrayList<T> objects = new ArrayList<>();
        for (TokenImageSpan span : sortedSpans()) {
            objects.add((T) span.token);
        }
        return objects;
    }

    /**
     * Text typed after the last token, up to the cursor, without split characters around it.
     */
    public String currentCompletionText() {
        int[] range = completionRange();
        return trimSplit(getText().subSequence(range[0], range[1]).toString());
    }

    /**
     * Start of the typed text before the cursor, the end of that text without trailing split
     * characters, and the cursor.
     */
    private int[] completionRange() {
        Editable text = getText();
        int cursor = Math.max(getSelectionEnd(), 0);
        int end = cursor;
        while (end > 0 && text.charAt(end - 1) == splitChar && !isTokenEnd(text, end)) end--;
        int start = tokenizer.findTokenStart(text, end);
        if (start > end) start = end;
        return new int[]{start, end, cursor};
    }

    /**
     * Appends a token after the existing tokens, before any typed text.
     */
    public void addObject(T object) {
        if (object == null) return;
        Editable text = getText();
        int index = 0;
        for (TokenImageSpan span : sortedSpans()) {
            index = Math.max(index, text.getSpanEnd(span));
        }
        internalEdit = true;
        text.insert(index, buildToken(object));
        internalEdit = false;
    }

    public void removeObject(T object) {
        Editable text = getText();
        internalEdit = true;
        for (TokenImageSpan span : sortedSpans()) {
            if (span.token == object || (span.token != null && span.token.equals(object))) {
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                text.removeSpan(span);
                text.delete(start, end);
            }
        }
        internalEdit = false;
    }

    /**
     * Removes every token and the typed text.
     */
    public void clear() {
        internalEdit = true;
        getText().clear();
        internalEdit = false;
    }

    /**
     * Removes the text typed after the last token, keeping the tokens.
     */
    protected void clearTypedText() {
        Editable text = getText();
        int index = 0;
        for (TokenImageSpan span : sortedSpans()) {
            index = Math.max(index, text.getSpanEnd(span));
        }
        internalEdit = true;
        text.delete(index, text.length());
        internalEdit = false;
    }

    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        selectedObject = selectedItem;
        return "";
    }

    /**
     * Called when a suggestion is picked: the picked item, or the typed text through
     * defaultObject, replaces the text being completed.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void replaceText(CharSequence ignored) {
        clearComposingText();
        T object = selectedObject != null ? (T) selectedObject : defaultObject(currentCompletionText());
        selectedObject = null;
        replaceCompletion(object);
    }

    /**
     * A highlighted suggestion is picked as usual; otherwise non-empty typed text is turned into
     * a token through defaultObject.
     */
    @Override
    public void performCompletion() {
        if (isPopupShowing() && getListSelection() != android.widget.AdapterView.INVALID_POSITION) {
            super.performCompletion();
            return;
        }
        String typed = currentCompletionText();
        if (typed.length() > 0) {
            replaceCompletion(defaultObject(typed));
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (!focused) {
            if (autoComplete) performCompletion();
            if (focusLostListener != null) focusLostListener.onFocusLost();
        }
    }

    private void replaceCompletion(T object) {
        Editable text = getText();
        int[] range = completionRange();
        int start = range[0];
        int end = range[2];
        // Split characters right after the typed text are replaced with it.
        while (end < text.length() && text.charAt(end) == splitChar) end++;
        internalEdit = true;
        if (object == null) {
            text.delete(start, end);
        } else {
            text.replace(start, end, buildToken(object));
        }
        internalEdit = false;
    }

    private CharSequence buildToken(T object) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(String.valueOf(TOKEN_CHAR));
        ssb.setSpan(new TokenImageSpan(getViewForObject(object), object), 0, 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    private List<TokenImageSpan> sortedSpans() {
        final Editable text = getText();
        TokenImageSpan[] spans = text.getSpans(0, text.length(), TokenImageSpan.class);
        Arrays.sort(spans, new Comparator<TokenImageSpan>() {
            @Override
            public int compare(TokenImageSpan a, TokenImageSpan b) {
                return text.getSpanStart(a) - text.getSpanStart(b);
            }
        });
        return Arrays.asList(spans);
    }

    private String trimSplit(String s) {
        int start = 0;
        int end = s.length();
        while (start < end && (s.charAt(start) == splitChar || s.charAt(start) == ' ')) start++;
        while (end > start && (s.charAt(end - 1) == splitChar || s.charAt(end - 1) == ' ')) end--;
        return s.substring(start, end);
    }

    /**
     * Typing the split character after some text completes that text, when auto-completion is on.
     */
    private class SplitWatcher implements TextWatcher {
        private boolean splitTyped;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            splitTyped = !internalEdit && count > before && count > 0
                    && s.charAt(start + count - 1) == splitChar;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (splitTyped && autoComplete) {
                splitTyped = false;
                if (currentCompletionText().length() > 0) performCompletion();
            }
        }
    }

    /**
     * Token boundaries are split characters and the ends of tokens.
     */
    private class TokenTokenizer implements Tokenizer {
        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            int i = cursor;
            while (i > 0 && text.charAt(i - 1) != splitChar && !isTokenEnd(text, i)) {
                i--;
            }
            while (i < cursor && (text.charAt(i) == splitChar || text.charAt(i) == ' ')) {
                i++;
            }
            return i;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            int i = cursor;
            while (i < text.length() && text.charAt(i) != splitChar && !isTokenStart(text, i)) {
                i++;
            }
            return i;
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            return text;
        }
    }

    private boolean isTokenEnd(CharSequence text, int index) {
        if (!(text instanceof Spanned) || index <= 0) return false;
        Spanned spanned = (Spanned) text;
        for (TokenImageSpan span : spanned.getSpans(index - 1, index, TokenImageSpan.class)) {
            if (spanned.getSpanEnd(span) == index) return true;
        }
        return false;
    }

    private boolean isTokenStart(CharSequence text, int index) {
        if (!(text instanceof Spanned)) return false;
        Spanned spanned = (Spanned) text;
        for (TokenImageSpan span : spanned.getSpans(index, index + 1, TokenImageSpan.class)) {
            if (spanned.getSpanStart(span) == index) return true;
        }
        return false;
    }

    /**
     * Draws the token's view in place of its character.
     */
    protected class TokenImageSpan extends ReplacementSpan {
        final View view;
        final Object token;

        TokenImageSpan(View view, Object token) {
            this.view = view;
            this.token = token;
        }

        private void prepareView() {
            int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            if (maxWidth <= 0) maxWidth = 10000;
            view.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            prepareView();
            if (fm != null) {
                int need = view.getMeasuredHeight() - (fm.descent - fm.ascent);
                if (need > 0) {
                    fm.ascent -= need / 2;
                    fm.descent += need - need / 2;
                    fm.top = fm.ascent;
                    fm.bottom = fm.descent;
                }
            }
            return view.getMeasuredWidth();
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                         int y, int bottom, Paint paint) {
            prepareView();
            canvas.save();
            canvas.translate(x, bottom - view.getMeasuredHeight());
            view.draw(canvas);
            canvas.restore();
        }
    }
}
