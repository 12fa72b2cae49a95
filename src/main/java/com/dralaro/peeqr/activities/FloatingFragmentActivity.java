/*
 * Shows web pages and user profile pages as background fragments of a floating window. Before each
 * one opens, the window's root view slides back to zero vertical offset over 200 ms. The activity
 * is its own animator listener: when an animation it listens to ends, the activity finishes, and
 * every finish plays the slide-in-from-top transition.
 */
package com.dralaro.peeqr.activities;

import android.animation.Animator;
import android.os.Bundle;
import android.view.WindowManager;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.fragments.UserProfileFragment2;
import com.dralaro.peeqr.fragments.WebPageFragment;

public class FloatingFragmentActivity extends FloatingWindowActivity implements Animator.AnimatorListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests fullscreen so the status bar is hidden over this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void animateWindowPosition() {}

    public void openPage(String url) {
        // A ViewPropertyAnimator starts by itself on the next frame, so no start call is needed,
        // and the fragment opens while the slide runs.
        binding.getRoot().animate().translationY(0.f).setDuration(200);
        openFragment(url);
        super.focusBackgroundFragment();
    }

    public void openDialogPage(String name) {
        binding.getRoot().animate().translationY(0.f).setDuration(200);
        openBackgroundFragment(UserProfileFragment2.newInstance(name), UserProfileFragment2.TAG,false);
        super.focusBackgroundFragment();
    }

    public void openFragment(String url) {
        openBackgroundFragment(WebPageFragment.newInstance(url), WebPageFragment.TAG,false);
    }

    /**
     * Empty and without a super call, so the back key never closes this activity.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs right after super.finish. The zero exit animation means only the entering animation
        // plays.
        overridePendingTransition(R.anim.slide_in_from_top,0);
    }

    @Override
    public void onAnimationCancel(Animator animation) { }

    @Override
    public void onAnimationRepeat(Animator animation) { }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
