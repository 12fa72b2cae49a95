/*
 * Base fragment for screens hosted by FloatingWindowActivity. It keeps the host captured in
 * onAttach and forwards loader and toast requests to it, so its helpers work only after the
 * fragment has been attached.
 */
package com.dralaro.peeqr.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dralaro.peeqr.activities.FloatingWindowActivity;
import com.dralaro.peeqr.utils.ToastUtils;

public class FloatingWindowFragment extends Fragment {

    FloatingWindowActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the fragment is attached to any activity other
        // than FloatingWindowActivity.
        activity = (FloatingWindowActivity) context;
    }

    public Activity getHostActivity() {
        return activity;
    }

    public void showLoader() {
        activity.onFragmentReady();
    }

    public void hideLoader() {
        activity.onFragmentDetached();
    }

    public void showMessage(String message) { ToastUtils.show(activity, message); }

    public void showMessageResource(int resId) {
        ToastUtils.show(activity, resId);
    }
}
