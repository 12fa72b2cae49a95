/*
 * Shows a text field for a quick annotation and passes what the user typed to a
 * QuickAnnotationListener. Pressing Enter or the D-pad center key, or tapping the root layout,
 * hides the keyboard, submits the current text and clears the field. Cancel submits an empty
 * string and leaves the text in place. show() focuses the field and asks for the soft keyboard.
 * With no listener set, those keys are still consumed, but nothing is submitted or cleared.
 */
package com.dralaro.peeqr.screenviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.InputQuickAnnotationBinding;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

public class InputQuickAnnotationScreenView extends BaseScreenView implements View.OnClickListener {

    ApiService repository;
    UserPreferences session;

    InputQuickAnnotationBinding binding;
    QuickAnnotationListener quickAnnotationListener;

    public void show() {
        // Focus is requested before showSoftInput so that the keyboard has a focused view to
        // attach to.
        binding.edtEditAnnotation.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.edtEditAnnotation, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Receives the submitted text. Cancel sends an empty string, so a receiver cannot tell Cancel
     * apart from Enter on an empty field.
     */
    public interface QuickAnnotationListener {
        void onSubmit(String name);
    }

    public void setInputQuickAnnotationListener(QuickAnnotationListener listener){
        this.quickAnnotationListener = listener;
    }

    public InputQuickAnnotationScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PeeqrApp.getAppComponent().inject(this);
    }

    public InputQuickAnnotationScreenView(Context context) {
        super(context);
        PeeqrApp.getAppComponent().inject(this);
    }

    @Override
    protected void initViews(Context context) {
        binding = InputQuickAnnotationBinding.inflate(LayoutInflater.from(context), this, true);

        binding.edtEditAnnotation.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event counts, so one press submits once. Returning true for
                // these keys also keeps the field from handling Enter itself.
                if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
                    if(quickAnnotationListener != null){
                        UiUtils.hideKeyboard(context, binding.edtEditAnnotation);
                        quickAnnotationListener.onSubmit(binding.edtEditAnnotation.getText().toString());
                        binding.edtEditAnnotation.setText("");
                    }
                    return true;
                }
                return false;
            }
        });

        binding.rootLayout.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                if(quickAnnotationListener != null){
                    quickAnnotationListener.onSubmit("");
                }
                break;
            default:
                // Any other clicked view does nothing unless it is the root layout. Here the
                // keyboard is hidden through the root view rather than through the text field.
                if(v == binding.rootLayout && quickAnnotationListener != null){
                    UiUtils.hideKeyboard(getContext(), getRootView());
                    quickAnnotationListener.onSubmit(binding.edtEditAnnotation.getText().toString());
                    binding.edtEditAnnotation.setText("");
                }
                break;
        }
    }


}
