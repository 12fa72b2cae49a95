/*
 * Hosts one fragment at a time in a single container, replacing it on request and optionally
 * pushing the change onto the back stack under the fragment's tag. A flag tracks whether
 * transactions may be committed. It is set on create and whenever fragments resume, and cleared
 * when instance state is saved, so a request made in between is dropped with a toast. A progress
 * view in the layout is shown when a fragment reports ready and hidden when one detaches.
 */
package com.dralaro.peeqr.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.TutorialBinding;
import com.dralaro.peeqr.utils.ToastUtils;

public class MainActivity2 extends FragmentHostActivity {

    private static final String TAG = "v";

    /**
     * Committing after state is saved throws IllegalStateException in the support library, and
     * this flag keeps that from happening.
     */
    private boolean canCommitTransactions;

    FragmentManager fragmentManager;

    TutorialBinding binding;


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        canCommitTransactions = false;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResumeFragments() {
        canCommitTransactions = true;
        super.onResumeFragments();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        canCommitTransactions = true;
        binding = DataBindingUtil.setContentView(this,R.layout.activity_main);
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void onFragmentShown(Fragment fragment, String tag, boolean addToBackStack) {
        // A null animation array means the replace uses no custom animations.
        onFragmentPermissionResult(fragment, tag, addToBackStack, null);
    }

    @Override
    public void onFragmentPermissionResult(Fragment fragment, String tag, boolean addToBackStack,
                                           int animIds[]) {

        // Skips re-opening the page already shown. The tag must be non-null. With an empty
        // container the current tag is null, so the check never matches.
        if (tag.equals(getCurrentFragmentTag())) {
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();


        if (animIds != null) {
            // The array needs at least four entries, in this order: enter, exit, pop enter and pop
            // exit.
            transaction.setCustomAnimations(animIds[0], animIds[1], animIds[2], animIds[3]);
        }

        transaction.replace(R.id.fragment_container, fragment, tag);

        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }

        // Only commit while the activity state has not been saved
        if (canCommitTransactions) {
            transaction.commit();
        } else {
            // The transaction is never committed, so the current fragment stays in place.
            ToastUtils.show(this, "Failed opening page. Please try again.");
        }
    }

    public Fragment getCurrentFragment() {
        return fragmentManager.findFragmentById(R.id.fragment_container);
    }

    @Override
    public void onFragmentReady() {
        binding.progressDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFragmentDetached() {
        binding.progressDialog.setVisibility(View.GONE);
    }



    private String getCurrentFragmentTag() {
        Fragment currentFragment = getCurrentFragment();
        if(currentFragment != null) {
            return currentFragment.getTag();
        }else {
            return null;
        }
    }
}
