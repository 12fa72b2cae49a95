/*
 * Tells the user their coin balance is too low and offers to open the wallet. The balance string
 * is only displayed. Cancel closes the dialog, and open-wallet closes it and then shows a new
 * WalletDialog on the same context.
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
import com.dralaro.peeqr.databinding.CoinWalletBinding;

public class InsufficientCoinsDialog extends Dialog implements View.OnClickListener {

    public Context context;
    CoinWalletBinding binding;
    /**
     * Shown as given, not parsed. For example, "5" renders as "You only have 5 coins."
     */
    String balance;

    public InsufficientCoinsDialog(Context context, String coinBalance) {
        super(context);
        this.context = context;
        this.balance = coinBalance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));

        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.recharge_dialog, null, false);
        setContentView(binding.getRoot());

        binding.tvCurrentCoin.setText("You only have " + balance +" coins.");
        binding.btnOpenWallet.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnOpenWallet:
                // Dismissing first keeps the two dialogs from stacking. The wallet dialog reuses
                // the stored context because this dialog is going away.
                dismiss();
                WalletDialog walletDialog = new WalletDialog(context);
                walletDialog.show();
                break;

            case R.id.btnCancel:
                dismiss();
                break;
        }

    }
}
