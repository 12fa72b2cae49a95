/*
 * Lets the user choose how to exchange a balance. The bank transfer row opens
 * ExchangeAmountFragment and the transfer-wise row opens PearlExchangeFragment, both through the
 * host activity. Each is created with the minimum amount this fragment received, taken from saved
 * state or the arguments and passed on unchanged.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.FragmentExchangeBinding;
import com.dralaro.peeqr.utils.UserPreferences;

public class TransferMethodFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "br";
    /**
     * Kept as the String it was given; it is null if the key was never set, and is passed on as
     * is.
     */
    String minAmount;

    /**
     * Both fields are set by TransferMethodFragmentInjector when onCreateView calls inject.
     */
    UserApi paymentRepo;
    UserPreferences userSession;

    FragmentExchangeBinding binding;

    public TransferMethodFragment() {
    }

    public static Fragment newInstance(String minAmount) {
        TransferMethodFragment fragment = new TransferMethodFragment();
        Bundle args = new Bundle();
        args.putString("minamount", minAmount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving minAmount keeps the value across recreation, since saved state is read before the
        // arguments.
        outState.putString("minamount", minAmount);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PeeqrApp.getAppComponent().inject(this);

        // Saved state takes precedence; the arguments are read only on a first creation.
        if (savedInstanceState != null) {
            minAmount = savedInstanceState.getString("minamount");
        } else {
            minAmount = getArguments().getString("minamount");
        }
        binding = FragmentExchangeBinding.inflate(inflater, container, false);
        // All three areas share this fragment as their listener, and onClick routes each one by
        // its view id.
        binding.backButtonArea.setOnClickListener(this);
        binding.layoutTransferWise.setOnClickListener(this);
        binding.layoutBankTransfer.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButtonArea:
                hostActivity.onBackPressed();
                break;

            case R.id.layout_bank_transfer:
                Fragment exchangeAmountFragment = ExchangeAmountFragment.newInstance(minAmount);
                hostActivity.onFragmentShown(exchangeAmountFragment, ExchangeAmountFragment.TAG, true);
                break;

            case R.id.layout_transfer_wise:
                // The transfer-wise row leads to PearlExchangeFragment with the same minimum
                // amount.
                Fragment fragment = PearlExchangeFragment.newInstance(minAmount);
                hostActivity.onFragmentShown(fragment, PearlExchangeFragment.TAG, true);
                break;
        }
    }
}
