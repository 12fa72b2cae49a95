/*
 * Displays the FragmentAllCommentsBinding layout with no further setup. onCreateView asks the app
 * component to inject this fragment, inflates the binding without attaching it to the container,
 * and returns its root. newInstance takes no arguments and sets none.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.databinding.FragmentAllCommentsBinding;

public class SimpleFragment extends Fragment {

    public static final String TAG = "i";

    public static Fragment newInstance(){
        SimpleFragment fragment = new SimpleFragment();
        return fragment;
    }

    FragmentAllCommentsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PeeqrApp.getAppComponent().inject(this);

        binding = FragmentAllCommentsBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }
}
