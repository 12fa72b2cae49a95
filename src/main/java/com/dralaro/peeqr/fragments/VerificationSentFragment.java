/*
 * Screen with no state or listeners: newInstance builds an instance without arguments, and
 * onCreateView inflates fragment_verification_sent without attaching it to the container.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.R;

public class VerificationSentFragment extends BaseFragment {

    public static final String TAG = "gt";

    public static Fragment newInstance() {
        return new VerificationSentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verification_sent, container, false);
    }

}
