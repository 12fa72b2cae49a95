/*
 * Asks the user to confirm ending co-hosting. Confirm calls OnStopListener and then closes; cancel
 * only closes.
 */
package com.dralaro.peeqr.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.RequestCoHostDialogBinding;

public class StopCoHostDialog extends Dialog  implements View.OnClickListener {

    public Context context;
    RequestCoHostDialogBinding binding;
    /**
     * Must be non-null, because the confirm click calls it without a check.
     */
    OnStopListener listener;

    public StopCoHostDialog(Context context, OnStopListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent background lets the layout's own shape show without the default dialog
        // frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with a null parent, so the root's layout params come from setContentView.
        binding = DataBindingUtil.inflate(inflater, R.layout.request_co_host_stop_dialog, null, false);
        setContentView(binding.getRoot());

        binding.btnConfirm.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                // The listener runs before dismiss, so it acts while the dialog is still showing.
                listener.onStop();
                dismiss();
                break;

            // Only these two ids are handled; clicks from any other view are ignored.
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }

    public interface OnStopListener {
        void onStop();
    }
}
