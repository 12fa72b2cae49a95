/*
 * Shows a one-button notice telling the user the outcome of a co-host action, picked from the
 * reason string passed at construction. onCreate inflates the layout and sets the message, and the
 * confirm button only closes the dialog.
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
import com.dralaro.peeqr.databinding.RequestCoHostResponseBinding;

public class CoHostResponseDialog extends Dialog implements View.OnClickListener {

    public Context context;
    RequestCoHostResponseBinding binding;
    /**
     * Only "decline" and "kick" change the message; any other value leaves the layout's own text.
     * It must be non-null, because onCreate calls equals on it.
     */
    String reason;


    public CoHostResponseDialog(Context context, String reason) {
        super(context);
        this.context = context;
        this.reason = reason;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView below, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets only the inflated layout's own shape show,
        // without the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));

        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.request_co_host_response_dialog, null, false);
        setContentView(binding.getRoot());

        // The match is exact and case-sensitive, so "Decline" falls through and keeps the layout's
        // default text.
        if (reason.equals("decline")) {
            binding.tvRequestCoHostResponse.setText("Your request to co-Host has been denied");
        } else if (reason.equals("kick")) {
            binding.tvRequestCoHostResponse.setText("You have been ejected from being a co-host");
        }

        binding.btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.btnConfirm) {
            dismiss();
        }
    }

}
