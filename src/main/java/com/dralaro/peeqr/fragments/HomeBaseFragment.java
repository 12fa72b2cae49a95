/*
 * Base for fragments hosted by NewHomeActivity, following the same pattern as BaseFragment. It
 * caches the host when attached, keeps a one-shot claim flag that resets on each resume, and
 * forwards loading and toast calls to the host.
 */
package com.dralaro.peeqr.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.utils.ToastUtils;

public class HomeBaseFragment extends Fragment {
    NewHomeActivity homeActivity;
    boolean claimed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException on any other activity type; homeActivity is null before
        // attach.
        homeActivity = (NewHomeActivity) context;
    }

    public Activity getHomeActivity() {
        return homeActivity;
    }

    /**
     * True only for the first call after each onResume; repeated calls return false.
     */
    public boolean tryClaim() {
        if (claimed) {
            return false;
        }
        else {
            claimed = true;
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        claimed = false;
    }

    /**
     * Forwards to the home activity's onFragmentReady; hideLoading forwards to onFragmentDetached.
     */
    public void showLoading() {
        homeActivity.onFragmentReady();
    }

    public void hideLoading() {
        homeActivity.onFragmentDetached();
    }

    public void showToast(String message) {
        ToastUtils.showToast(homeActivity, message);
    }
}
