/*
 * Base for fragments hosted by FragmentHostActivity. It caches the host when attached, keeps a
 * one-shot claim flag that resets on every resume, and forwards loading and toast calls to the
 * host. Subclasses use hostActivity for navigation such as onBackPressed.
 */
package com.dralaro.peeqr.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dralaro.peeqr.activities.FragmentHostActivity;
import com.dralaro.peeqr.utils.ToastUtils;

public class BaseFragment extends Fragment {
    FragmentHostActivity hostActivity;
    /**
     * Read and written only by tryClaim and onResume.
     */
    boolean claimed;

    /**
     * Returns true only on the first call since the last onResume; later calls return false until
     * the next resume.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type. hostActivity is null until this runs.
        hostActivity = (FragmentHostActivity) context;
    }

    public Activity getHostActivity() {
        return hostActivity;
    }

    /**
     * Null once the fragment is detached.
     */
    public Context getHostContext() {
        return getContext();
    }

    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * Delegates to the host's onFragmentReady. ExchangeAmountFragment overrides this pair with its
     * own progress view.
     */
    public void showLoading() {
        hostActivity.onFragmentReady();
    }

    public void hideLoading() {
        hostActivity.onFragmentDetached();
    }

    public void showToast(String message) {
        ToastUtils.showToast(hostActivity, message);
    }

    public void showToast(int messageRef) {
        ToastUtils.showToast(hostActivity, messageRef);
    }

    /**
     * Both showMessage variants simply route to the matching toast.
     */
    public void showMessage(String message) {
        showToast(message);
    }

    public void showMessageRes(int messageRef) {
        showToast(messageRef);
    }
}
