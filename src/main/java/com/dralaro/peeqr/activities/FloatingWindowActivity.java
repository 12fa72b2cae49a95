/*
 * Hosts a full-screen overlay whose main container can shrink into a small draggable corner window
 * while another fragment runs in a background container. focusBackgroundFragment shrinks the main
 * container and shows the click, drag and border views. collapseToMain restores full size and
 * removes the background fragment; it is reached by tapping the click view, or by back press in
 * that state. The drag view's touch listener moves the click view, container and drag view
 * together within bounds set in onCreate. Fragment commits are gated on isResumed, which the
 * save-state and resume-fragments callbacks toggle.
 */
package com.dralaro.peeqr.activities;

import android.animation.Animator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.MainOverlayBinding;
import com.dralaro.peeqr.listeners.AnimationEndListener;
import com.dralaro.peeqr.fragments.PlayVideoFragment;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.ToastUtils;
import com.dralaro.peeqr.utils.UiUtils;

public class FloatingWindowActivity  extends FragmentHostActivity implements Animator.AnimatorListener , View.OnClickListener{

    private static final String TAG = FloatingWindowActivity.class.getSimpleName();

    /**
     * This enum stores the current state of the fragment host.
     * Only one state is active at a time.
     */
    public enum State {
        ONLY_MAIN_FRAGMENT_ACTIVE,
        ONLY_BACKGTOUND_FRAGMENT_ACTIVE,
        BACKGROUND_FRAGMENT_FOCUS
    }

    /**
     * Binding for activity_floating_window; every view this class moves, scales or hides is
     * reached through it.
     */
    MainOverlayBinding binding;

    /**
     * True from onCreate or onResumeFragments until onSaveInstanceState. The show methods commit
     * only while it is true, since FragmentManager throws IllegalStateException on a commit after
     * state has been saved.
     */
    private boolean isResumed;

    Point screenSize;
    State state;

    /**
     * 20 dp in pixels, kept between the shrunken window and the screen edge, and also added to
     * minTranslationY.
     */
    float margin;

    /**
     * Raw screen coordinates of the previous touch point. A MOVE event shifts the views by the
     * distance from here and then overwrites them, so each event applies only the increment since
     * the last one.
     */
    private float lastTouchY = 0;
    private float lastTouchX = 0;

    boolean mainFragmentVisible = true;

    FragmentManager fragmentManager;

    float dragThreshold = 200;

    /**
     * Bounds on the click view's translation while dragging. The views scale around the
     * bottom-right corner, so 0 keeps the small window in that corner and negative values move it
     * left and up; -0.7 of the screen lets a window at 0.3 scale reach the opposite side.
     */
    float maxTranslationX;
    float minTranslationX;
    float maxTranslationY;
    float minTranslationY;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Cleared before super, so any transaction requested after this point is refused instead
        // of committed.
        isResumed = false;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResumeFragments() {
        isResumed = true;
        super.onResumeFragments();
    }

    public void setMainFragmentVisible(boolean visible){
        mainFragmentVisible = visible;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isResumed = true;

        binding = DataBindingUtil.setContentView(this,R.layout.activity_floating_window);
        fragmentManager = getSupportFragmentManager();

        screenSize = UiUtils.getScreenSize((Context) this);

        state = State.ONLY_MAIN_FRAGMENT_ACTIVE;

        // Pivots at the screen's bottom-right corner make the 0.3 scale shrink the container and
        // click view into that corner rather than toward the center.
        binding.container.setPivotX(screenSize.x);
        binding.container.setPivotY(screenSize.y);

        binding.clickView.setPivotX(screenSize.x);
        binding.clickView.setPivotY(screenSize.y);

        binding.dragView.setPivotX(UiUtils.dpToPx(this,150));
        binding.dragView.setPivotY(UiUtils.dpToPx(this,150));

        margin = (float) UiUtils.dpToPx(this, 20);

        maxTranslationX = 0;
        maxTranslationY = 0;
        // Example: on a 1080x1920 px screen with a 60 px margin, minTranslationX is -756 and
        // minTranslationY is -1344 + 60 = -1284.
        minTranslationX = -0.7f * (float) screenSize.x;
        minTranslationY = -0.7f * (float) screenSize.y + margin;

        // Moves the drag and click views to their corner positions up front, so
        // focusBackgroundFragment only has to make them visible.
        animateWindowPosition();

        binding.clickView.setOnClickListener(this);

        // All three views get the same offsets, so the touch area, the tap target and the shrunken
        // container stay lined up. Returning true for every event keeps MOVE and UP events coming
        // to this listener after DOWN.
        binding.dragView.setOnTouchListener((view, event) -> {
            Logger.log("DragView","Ontouch");
            if(event.getAction()==MotionEvent.ACTION_UP){
                // Zeroed on release; the next DOWN sets a fresh origin before any MOVE uses it.
                lastTouchX = 0; lastTouchY = 0;
            }else if(event.getAction()==MotionEvent.ACTION_DOWN){
                lastTouchX = event.getRawX(); lastTouchY = event.getRawY();
            }else if(event.getAction()==MotionEvent.ACTION_MOVE){
                // Deltas are absolute and the sign tests below pick the direction. Example: last
                // raw Y 800 and new raw Y 830 give vYDiff 30; if the click view's Y translation is
                // below 0, all three views move down 30 px.
                float vYDiff = Math.abs(event.getRawY()-lastTouchY);
                float vXDiff = Math.abs(event.getRawX()-lastTouchX);
                //Move downwards
                if((event.getRawY()-lastTouchY) > 0 && binding.clickView.getTranslationY() < maxTranslationY){
                    //Move by the difference within the min and max limits
                    binding.clickView.setTranslationY(binding.clickView.getTranslationY()+vYDiff);
                    binding.container.setTranslationY(binding.container.getTranslationY()+vYDiff);
                    binding.dragView.setTranslationY(binding.dragView.getTranslationY()+vYDiff);
                }
                //Move upwards
                else if((event.getRawY()-lastTouchY) < 0 && binding.clickView.getTranslationY()>minTranslationY){
                    //Move by the difference within the min and max limits
                    binding.clickView.setTranslationY(binding.clickView.getTranslationY()-vYDiff);
                    binding.container.setTranslationY(binding.container.getTranslationY()-vYDiff);
                    binding.dragView.setTranslationY(binding.dragView.getTranslationY()-vYDiff);
                }
                //Move right
                if((event.getRawX()-lastTouchX) > 0 && binding.clickView.getTranslationX() < maxTranslationX){
                    //Move by the difference within the min and max limits
                    binding.clickView.setTranslationX(binding.clickView.getTranslationX()+vXDiff);
                    binding.container.setTranslationX(binding.container.getTranslationX()+vXDiff);
                    binding.dragView.setTranslationX(binding.dragView.getTranslationX()+vXDiff);
                }
                //Move left
                else if((event.getRawX()-lastTouchX) < 0 && binding.clickView.getTranslationX()>minTranslationX){
                    //Move by the difference within the min and max limits
                    binding.clickView.setTranslationX(binding.clickView.getTranslationX()-vXDiff);
                    binding.container.setTranslationX(binding.container.getTranslationX()-vXDiff);
                    binding.dragView.setTranslationX(binding.dragView.getTranslationX()-vXDiff);
                }
                lastTouchX = event.getRawX(); lastTouchY = event.getRawY();
            }
            return true;
        });
    }

    /**
     * Starts default-duration property animations. The drag view moves up by a third of the
     * fragment container's height and left by the margin. The click view shrinks to 0.3 and sits
     * margin pixels in from the corner. Called from onCreate, focusBackgroundFragment and
     * collapseToMain.
     */
    private void animateWindowPosition() {
        binding.dragView.animate()
                .translationY(-(binding.fragmentContainer.getHeight()/3))
                .translationX(-margin);

        binding.clickView.animate()
                .scaleX(0.3f).scaleY(0.3f)
                .translationX(-margin)
                .translationY(-margin);
    }

    @Override
    public void onFragmentShown(Fragment fragment, String tag, boolean addToBackStack) {
        // Sends the request through the same-tag check, with no custom animations.
        onFragmentPermissionResult(fragment,tag,addToBackStack,null);
    }

    public void openBackgroundFragment(Fragment fragment,String tag,boolean addToBackstack){
        showBackgroundFragment(fragment,tag,addToBackstack,null);
    }

    /**
     * Works like onFragmentPermissionResult but never skips, so a fragment whose tag is already
     * shown is replaced again. A non-null customAnim needs four animation ids: enter, exit,
     * pop-enter and pop-exit.
     */
    public void showFragment(Fragment fragment, String tag, boolean addToBackStack, int[] customAnim) {

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (customAnim != null) {
            transaction.setCustomAnimations(customAnim[0], customAnim[1], customAnim[2], customAnim[3]);
        }

        transaction.replace(R.id.fragment_container, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        if (isResumed) {
            transaction.commit();
        } else {
            // When state has been saved, the transaction is dropped rather than deferred, and the
            // user has to retry.
            ToastUtils.show(this, "Failed opening page. Please try again.");
        }
    }

    @Override
    public void onFragmentPermissionResult(Fragment fragment, String tag, boolean addToBackStack, int[] customAnim) {

        // Compares with the fragment in the main container. The tag must be non-null, since equals
        // is called on it.
        if (tag.equals(getCurrentFragmentTag())) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (customAnim != null) {
            transaction.setCustomAnimations(customAnim[0], customAnim[1], customAnim[2], customAnim[3]);
        }

        transaction.replace(R.id.fragment_container, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        if (isResumed) {
            transaction.commit();
        } else {
            ToastUtils.show(this, "Failed opening page. Please try again.");
        }
    }

    public void showBackgroundFragment(Fragment fragment,String tag,boolean addToBackstack,int[] customAnim){

        // The check reads the main container's tag, not the background container's, so it skips
        // only when the main container already shows this tag.
        if (tag.equals(getCurrentFragmentTag())) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (customAnim != null) {
            transaction.setCustomAnimations(customAnim[0], customAnim[1], customAnim[2], customAnim[3]);
        }

        transaction.replace(R.id.background_fragment_container, fragment, tag);
        if (addToBackstack) {
            transaction.addToBackStack(tag);
        }
        if (isResumed) {
            transaction.commit();
        } else {
            ToastUtils.show(this, "Failed opening page. Please try again.");
        }
    }

    public Fragment getCurrentFragment() {
        return fragmentManager.findFragmentById(R.id.fragment_container);
    }

    @Override
    public void onFragmentReady() {
        // progressDialog is shown when a fragment reports it is ready and hidden when one
        // detaches; getOverlayView hands out the same view.
        binding.progressDialog.setVisibility(View.VISIBLE);
    }

    public View getOverlayView(){
        return binding.progressDialog;
    }

    @Override
    public void onFragmentDetached() {
        binding.progressDialog.setVisibility(View.GONE);
    }

    private String getCurrentFragmentTag() {
        Fragment currentFragment = getCurrentFragment();
        return currentFragment != null ? currentFragment.getTag() : null;
    }

    public void focusBackgroundFragment(){
        state = State.BACKGROUND_FRAGMENT_FOCUS;
        setMainFragmentVisible(false);

        // Shrinks the main container to the same scale and offset as the click view, so the click
        // view sits over it as a tap target that calls collapseToMain.
        binding.container.animate()
                .scaleX(0.3f).scaleY(0.3f)
                .translationX(-margin)
                .translationY(-margin);

        binding.clickView.setVisibility(View.VISIBLE);
        binding.dragView.setVisibility(View.VISIBLE);
        binding.purpleBorder.setVisibility(View.VISIBLE);

        animateWindowPosition();
    }

    public void notifyBackgroundFragment(){
        // Looks only at the fragment in the main container; nothing happens unless it is a
        // PlayVideoFragment.
        if(getCurrentFragment() instanceof PlayVideoFragment)
        {
            PlayVideoFragment backgroundFragment = (PlayVideoFragment) getCurrentFragment();
            backgroundFragment.trackAnalytics();
        }

    }

    public void collapseToMain(){

        state = State.ONLY_MAIN_FRAGMENT_ACTIVE;

        setMainFragmentVisible(true);

        // Returns the container to full size at its original place over 200 ms.
        binding.container.animate()
                .translationY(0).translationX(0)
                .scaleX(1).scaleY(1)
                .translationX(0)
                .translationY(0)
                .setDuration(200)
                .setListener(new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {

                    }
                });

        // Removal is delayed 199 ms so it lands as the 200 ms scale-up finishes.
        // commitAllowingStateLoss lets it run even if state was saved in the meantime, unlike the
        // isResumed-gated methods.
        new Handler().postDelayed(()-> {
            Fragment backgroundFragment = getSupportFragmentManager().findFragmentById(R.id.background_fragment_container);
            if (backgroundFragment != null) {
                fragmentManager.beginTransaction().remove(backgroundFragment).commitAllowingStateLoss();
            }
        },199);

        animateWindowPosition();

        // Hides the corner controls; animateWindowPosition above only repositions them for the
        // next focusBackgroundFragment.
        binding.dragView.setVisibility(View.GONE);
        binding.clickView.setVisibility(View.GONE);
        binding.purpleBorder.setVisibility(View.GONE);
    }

    public void handleDismiss(){
        // In the focused state, dismissing only collapses. Otherwise the whole root slides down by
        // the screen height over 200 ms, and onAnimationEnd then finishes the activity.
        if(state == State.BACKGROUND_FRAGMENT_FOCUS){
            Log.v("HBS","7");
            collapseToMain();
        }else{
            Log.v("HBS","8");
            binding.getRoot().animate()
                    .translationY(screenSize.y)
                    .setDuration(200)
                    .setListener(this);
        }
    }



    @Override
    public void onBackPressed() {
        Log.v("HBS","6.5");
        handleDismiss();
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The dismiss slide is the only animation in this class given this activity as its
        // listener, so finishing here follows it.
        finish();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onClick(View view) {
        // Only the click view registers this listener.
        if(view.getId()==R.id.clickView){
            collapseToMain();
        }
    }
}
