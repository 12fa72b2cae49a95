/*
 * Asks the user to confirm accepting or declining a broadcast invitation, choosing the prompt text
 * from the action string given at construction, and calls the listener only when the confirm
 * button is tapped. Cancel and any other click just close the dialog.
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
import com.dralaro.peeqr.databinding.InvitationDialogBinding;

/**
 * Asks user for a Channels invitation confirmation
 */
public class ChannelInvitationDialog extends Dialog implements View.OnClickListener {

    public Context context;
    /**
     * Expected to be "accept" or "decline"; onCreate calls equals on it, so it must not be null.
     */
    String action;
    public interface Callback2 {
        public void onConfirm();
    }
    InvitationDialogBinding binding;
    Callback2 listener;
    public ChannelInvitationDialog(Context context, String action, Callback2 listener) {
        super(context);
        this.context = context;
        this.action = action;
        this.listener = listener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.dialog_channels_class_invitation, null, false);
        setContentView(binding.getRoot());

        // Any other action value leaves whatever text the layout defines for tvInvitation.
        if(action.equals("accept")){
            binding.tvInvitation.setText("Accept invitation to broadcast?");
        } else if (action.equals("decline")){
            binding.tvInvitation.setText("Decline invitation to broadcast?");
        }
        binding.btnConfirm.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnConfirm:
                // The listener runs first, then the dialog closes; the listener is not told which
                // action was confirmed, so the caller has to remember it.
                listener.onConfirm();
                dismiss();
                break;
            default:
                dismiss();
                break;
        }
    }
}
