/*
 * EditText with a font loaded from assets. When backspace is pressed while the field is empty, it
 * moves focus to a linked previous EditText. The input connection wrapper catches DEL key events
 * and also the single-character deletes sent by soft keyboards. It turns those deletes into DEL
 * key presses, so both paths reach focusPrevIfEmpty before the delete is passed on.
 */
package com.dralaro.peeqr.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public class ZanyEditText extends AppCompatEditText {

    private void applyTypeface() {
        // Skipped when isInEditMode is true, as in layout previews. Otherwise each instance
        // creates a new Typeface from the asset.
        if(!isInEditMode()) {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "montserrat_regular.ttf"));
        }
    }
    
    private EditText prevEditText;
    public void setPrevEditText(EditText editText) {
        prevEditText = editText;
    }
    
    public ZanyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }

    public ZanyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public ZanyEditText(Context context) {
        super(context);
        applyTypeface();
    }
    
    public void focusPrevIfEmpty() {
        // This runs on DEL key-down before the delete is passed on. An empty field therefore means
        // the backspace has nothing left to remove here, so focus moves back. With no previous
        // field set, nothing happens.
        if (getText().toString().length() == 0 && prevEditText != null) {
            prevEditText.requestFocus();
        }
    }
    
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wraps the framework's connection with mutable set to true so that key events and deletes
        // pass through ZanyInputConnection.
        return new ZanyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }
    
    private class ZanyInputConnection extends InputConnectionWrapper {

        public ZanyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }
        
        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                focusPrevIfEmpty();
            }
            return super.sendKeyEvent(event);
        }
        
        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Treat a single-character delete as a backspace key press
            if (beforeLength == 1 && afterLength == 0) {
                // Both key events go through this wrapper's sendKeyEvent, so the key-down triggers
                // focusPrevIfEmpty. The result is true only if both sends succeed, and the key-up
                // is not sent if the key-down fails.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) 
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            
            
            // Longer deletes pass straight through and do not move focus.
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
        
    }
}
