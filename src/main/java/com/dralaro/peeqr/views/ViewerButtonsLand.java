/*
 * Landscape counterpart of the viewer action menu: the three-dots button expands or collapses a
 * set of action buttons, and each click is reported to one ButtonListener. The constructor
 * inflates the landscape layout, wires most buttons to onClick, applies the live/VOD set and
 * collapses instantly. That collapse happens while the listener is still null, so nothing is
 * reported. Mode methods pick visible buttons, expand and collapse animate scale, rotation and
 * alpha, and like, favourite and flag stay disabled after a click until a setter re-enables them.
 * A delayed pulse effect can be scheduled and cancelled through a shared handler.
 */
package com.dralaro.peeqr.views;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.ViewerButtonsLandBinding;

public class ViewerButtonsLand extends RelativeLayout
        implements View.OnClickListener {
    /**
     * Target of all callbacks. It is null until setListener runs, and each call site skips the
     * call in that case.
     */
    ButtonListener listener;
    /**
     * Assigned during construction. Every method reads it, so none may be called before a
     * constructor has finished.
     */
    ViewerButtonsLandBinding binding;

    /**
     * Bound to the looper of the constructing thread because no Looper is passed. It holds only
     * the pending pulse runnables.
     */
    Handler handler = new Handler();

    /**
     * Read by the expand button to choose a direction: expand sets it true and collapse sets it
     * false. It starts false because the constructor collapses.
     */
    boolean collapsed;

    public ViewerButtonsLand(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * XML inflation path. The children are built immediately, as in the other constructor.
     */
    public ViewerButtonsLand(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Changes btnCoHost, not btnSwitchCamera. No mode method sets btnCoHost, so this setting
     * persists across modes.
     */
    public void hideSwitchCamera() {
        binding.btnCoHost.setVisibility(View.GONE);
    }

    public void showSwitchCamera() {
        binding.btnCoHost.setVisibility(VISIBLE);
    }

    /**
     * Listeners can only be attached after the binding exists. setModeLiveVOD runs before
     * collapse(true), so the starting buttons are picked and then shrunk to scale 0.
     * btnQuickAnnotation gets no click handler here.
     */
    private void initViews(Context context) {
        binding = ViewerButtonsLandBinding.inflate(LayoutInflater.from(context), this, true);
        binding.btnExpand.setOnClickListener(this);
        binding.btnLike.setOnClickListener(this);
        binding.btnSwitchCamera.setOnClickListener(this);
        binding.btnFavourite.setOnClickListener(this);
        binding.btnFlag.setOnClickListener(this);
        binding.btnShare.setOnClickListener(this);
        binding.layoutBtnGift.setOnClickListener(this);
        binding.btnRelated.setOnClickListener(this);
        binding.btnAnnotation.setOnClickListener(this);
        binding.btnSettings.setOnClickListener(this);
        binding.btnCoHost.setOnClickListener(this);
        binding.btnInfo.setOnClickListener(this);
        setModeLiveVOD();
        collapse(true);
    }

    /**
     * Disables btnCoHost and shows its disabled icon in place of the normal one, so onCoHost
     * cannot fire until hideSwitchCameraLoading restores all three settings.
     */
    public void showSwitchCameraLoading(){
        binding.btnCoHost.setEnabled(false);
        binding.imgCoHost.setVisibility(GONE);
        binding.imgCoHostDisabled.setVisibility(VISIBLE);
    }
    public void hideSwitchCameraLoading(){
        binding.btnCoHost.setEnabled(true);
        binding.imgCoHost.setVisibility(VISIBLE);
        binding.imgCoHostDisabled.setVisibility(GONE);
    }

    /**
     * Replaces any earlier listener. Passing null stops all callbacks.
     */
    public void setListener(ButtonListener listener) {

        this.listener = listener;
    }

    /**
     * Brings every button to scale 1 and rotation 0, and turns the three-dots icon black at 90
     * degrees. The listener hears onExpanded before the views change. Buttons that are GONE are
     * scaled as well but remain hidden.
     */
    public void expand(boolean immediately) {
        collapsed = true;

        if (listener != null) listener.onExpanded();

        binding.threeDots.setColorFilter(ContextCompat.getColor(ViewerButtonsLand.this.getContext(), R.color.black));

        // Scale and rotation are both set directly on this path.
        if (immediately) {
            binding.threeDots.setRotation(90);
            binding.backgroundBorder.setAlpha(1);
            binding.btnLike.setScaleX(1);
            binding.btnLike.setScaleY(1);
            binding.btnLike.setRotation(0);
            binding.btnSwitchCamera.setScaleX(1);
            binding.btnSwitchCamera.setScaleY(1);
            binding.btnSwitchCamera.setRotation(0);
            binding.btnFavourite.setScaleX(1);
            binding.btnFavourite.setScaleY(1);
            binding.btnFavourite.setRotation(0);
            binding.btnFlag.setScaleX(1);
            binding.btnFlag.setScaleY(1);
            binding.btnFlag.setRotation(0);
            binding.btnShare.setScaleX(1);
            binding.btnShare.setScaleY(1);
            binding.btnShare.setRotation(0);
            binding.btnRelated.setScaleX(1);
            binding.btnRelated.setScaleY(1);
            binding.btnRelated.setRotation(0);
            binding.layoutBtnGift.setScaleX(1);
            binding.layoutBtnGift.setScaleY(1);
            binding.layoutBtnGift.setRotation(0);
            binding.btnCoHost.setScaleX(1);
            binding.btnCoHost.setScaleY(1);
            binding.btnCoHost.setRotation(0);
            binding.btnQuickAnnotation.setScaleX(1);
            binding.btnQuickAnnotation.setScaleY(1);
            binding.btnQuickAnnotation.setRotation(0);
            binding.btnAnnotation.setScaleX(1);
            binding.btnAnnotation.setScaleY(1);
            binding.btnAnnotation.setRotation(0);
            binding.btnInfo.setScaleX(1);
            binding.btnInfo.setScaleY(1);
            binding.btnInfo.setRotation(0);
            binding.btnSettings.setScaleX(1);
            binding.btnSettings.setScaleY(1);
            binding.btnSettings.setRotation(0);
        } else {
            // Animations start from the current values with the default duration. Calling collapse
            // mid-animation replaces these targets for the same properties, so the menu reverses
            // smoothly.
            binding.threeDots.animate().rotation(90);
            binding.backgroundBorder.animate().alpha(1);
            binding.btnLike.animate().scaleX(1).scaleY(1).rotation(0);
            binding.btnSwitchCamera.animate().scaleX(1).scaleY(1).rotation(0);
            binding.btnFavourite.animate().scaleX(1).scaleY(1).rotation(0);
            binding.btnFlag.animate().scaleX(1).scaleY(1).rotation(0);
            binding.btnShare.animate().scaleX(1).scaleY(1).rotation(0);
            binding.btnRelated.animate().scaleX(1).scaleY(1).rotation(0);
            binding.layoutBtnGift.animate().scaleX(1).scaleY(1).rotation(0);
            binding.btnCoHost.animate().scaleX(1).scaleY(1).rotation(0);
            binding.btnQuickAnnotation.animate().scaleX(1).scaleY(1).rotation(0);
            binding.btnAnnotation.animate().scaleX(1).scaleY(1).rotation(0);
            binding.btnInfo.animate().scaleX(1).scaleY(1).rotation(0);
            binding.btnSettings.animate().scaleX(1).scaleY(1).rotation(0);
        }
    }

    /**
     * Hides the buttons by scaling them to 0 and restores the white icon at rotation 0.
     * backgroundRed is set to alpha 1 here and expand never alters it.
     */
    public void collapse(boolean immediately) {
        binding.threeDots.setColorFilter(ContextCompat.getColor(ViewerButtonsLand.this.getContext(), R.color.white));
        collapsed = false;

        if (listener != null) listener.onCollapsed();

        // This path sets scale only, so button rotation is left unchanged. The animated path also
        // rotates each button to 90 degrees.
        if (immediately) {
            binding.threeDots.setRotation(0);
            binding.backgroundBorder.setAlpha(0);
            binding.backgroundRed.setAlpha(1);
            binding.btnLike.setScaleX(0);
            binding.btnLike.setScaleY(0);
            binding.btnSwitchCamera.setScaleX(0);
            binding.btnSwitchCamera.setScaleY(0);
            binding.btnFavourite.setScaleX(0);
            binding.btnFavourite.setScaleY(0);
            binding.btnFlag.setScaleX(0);
            binding.btnFlag.setScaleY(0);
            binding.btnShare.setScaleX(0);
            binding.btnShare.setScaleY(0);
            binding.btnRelated.setScaleX(0);
            binding.btnRelated.setScaleY(0);
            binding.layoutBtnGift.setScaleX(0);
            binding.layoutBtnGift.setScaleY(0);
            binding.btnCoHost.setScaleX(0);
            binding.btnCoHost.setScaleY(0);
            binding.btnQuickAnnotation.setScaleX(0);
            binding.btnQuickAnnotation.setScaleY(0);
            binding.btnAnnotation.setScaleX(0);
            binding.btnAnnotation.setScaleY(0);
            binding.btnInfo.setScaleX(0);
            binding.btnInfo.setScaleY(0);
            binding.btnSettings.setScaleX(0);
            binding.btnSettings.setScaleY(0);
        } else {
            binding.threeDots.animate().rotation(0);
            binding.backgroundBorder.animate().alpha(0);
            binding.backgroundRed.animate().alpha(1);
            binding.btnLike.animate().scaleX(0).scaleY(0).rotation(90);
            binding.btnSwitchCamera.animate().scaleX(0).scaleY(0).rotation(90);
            binding.btnFavourite.animate().scaleX(0).scaleY(0).rotation(90);
            binding.btnFlag.animate().scaleX(0).scaleY(0).rotation(90);
            binding.btnShare.animate().scaleX(0).scaleY(0).rotation(90);
            binding.btnRelated.animate().scaleX(0).scaleY(0).rotation(90);
            binding.layoutBtnGift.animate().scaleX(0).scaleY(0).rotation(90);
            binding.btnCoHost.animate().scaleX(0).scaleY(0).rotation(90);
            binding.btnQuickAnnotation.animate().scaleX(0).scaleY(0).rotation(90);
            binding.btnAnnotation.animate().scaleX(0).scaleY(0).rotation(90);
            binding.btnInfo.animate().scaleX(0).scaleY(0).rotation(90);
            binding.btnSettings.animate().scaleX(0).scaleY(0).rotation(90);
        }
    }

    /**
     * Clears the lock onClick placed on the like button and applies the given state, which
     * replaces the optimistic toggle. Without a call like this, the button stays disabled.
     */
    public void setLikeSelected(boolean selected) {
        binding.btnLike.setEnabled(true);
        binding.btnLike.setSelected(selected);
    }

    /**
     * Same unlock-and-set behaviour as setLikeSelected, applied to the favourite button.
     */
    public void setFavSelected(boolean selected) {
        binding.btnFavourite.setEnabled(true);
        binding.btnFavourite.setSelected(selected);
    }

    public void setFlagSelected(boolean selected) {
        binding.btnFlag.setEnabled(true);
        binding.btnFlag.setSelected(selected);
    }

    /**
     * Unlocks the favourite and flag buttons and leaves their selection unchanged.
     */
    public void enableFavFlag() {
        binding.btnFlag.setEnabled(true);
        binding.btnFavourite.setEnabled(true);
        binding.btnFlag.setEnabled(true);
    }

    /*
    PULSE Animation
     */
    public void showPulse() {
        // Schedules the pulse for 60 * 1000 ms, which is one minute, ahead. Repeated calls queue
        // separate runnables, so each one starts the animation again when it fires.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation animation = AnimationUtils.loadAnimation(ViewerButtonsLand.this.getContext(), R.anim.pulse);
                binding.pulseEffect.setVisibility(View.VISIBLE);
                binding.pulseEffect.startAnimation(animation);
            }
        }, 60 * 1000);
    }

    public void hidePulse() {
        // With a null token, every queued runnable and message is removed, so any pulse still
        // waiting is cancelled. The visible one is then hidden and its animation cleared.
        handler.removeCallbacksAndMessages(null);
        binding.pulseEffect.setVisibility(View.INVISIBLE);
        binding.pulseEffect.clearAnimation();
    }

    /**
     * The only click handler btnQuickAnnotation receives. Its clicks bypass onClick and
     * ButtonListener entirely.
     */
    public void setQuickAnnotationClick(View.OnClickListener listener) {
        binding.btnQuickAnnotation.setOnClickListener(listener);
    }

    /**
     * Unlike the portrait version this takes no gift flag, so layoutBtnGift is always shown. Like,
     * favourite, flag and related are visible, btnSwitchCamera and the annotation, info and
     * settings buttons are hidden, and btnShare and btnCoHost are untouched.
     */
    public void setModeLiveVOD() {
        binding.btnLike.setVisibility(VISIBLE);
        binding.btnFavourite.setVisibility(VISIBLE);
        binding.btnFlag.setVisibility(VISIBLE);
        binding.btnSwitchCamera.setVisibility(View.GONE);
        binding.btnRelated.setVisibility(VISIBLE);
        binding.layoutBtnGift.setVisibility(VISIBLE);
        binding.btnQuickAnnotation.setVisibility(GONE);
        binding.btnAnnotation.setVisibility(GONE);
        binding.btnInfo.setVisibility(GONE);
        binding.btnSettings.setVisibility(GONE);
    }

    /**
     * Leaves only info and btnSwitchCamera visible among the buttons the modes control.
     */
    public void setModeCoHost() {
        binding.btnLike.setVisibility(GONE);
        binding.btnFavourite.setVisibility(GONE);
        binding.btnFlag.setVisibility(GONE);
        binding.btnRelated.setVisibility(GONE);
        binding.layoutBtnGift.setVisibility(GONE);
        binding.btnQuickAnnotation.setVisibility(GONE);
        binding.btnAnnotation.setVisibility(GONE);
        binding.btnInfo.setVisibility(VISIBLE);
        binding.btnSwitchCamera.setVisibility(VISIBLE);
        binding.btnSettings.setVisibility(GONE);
    }

    /**
     * Shows quick annotation, annotation, info and settings, and hides the viewer actions and
     * btnSwitchCamera.
     */
    public void setModeAnnotating() {
        binding.btnLike.setVisibility(GONE);
        binding.btnSwitchCamera.setVisibility(GONE);
        binding.btnFavourite.setVisibility(GONE);
        binding.btnFlag.setVisibility(GONE);
        binding.btnRelated.setVisibility(GONE);
        binding.layoutBtnGift.setVisibility(GONE);
        binding.btnQuickAnnotation.setVisibility(VISIBLE);
        binding.btnAnnotation.setVisibility(VISIBLE);
        binding.btnInfo.setVisibility(VISIBLE);
        binding.btnSettings.setVisibility(VISIBLE);
    }

    /**
     * Identical in effect to showSwitchCamera.
     */
    public void restoreSwitchCamera() {
        binding.btnCoHost.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Branches on the clicked view's id. Ids without a case, including btnQuickAnnotation's,
        // do nothing here.
        switch (v.getId()) {
            case R.id.btnExpand:
                // A true flag means the menu was last expanded, so this click collapses it.
                if (collapsed) {
                    collapse(false);
                } else {
                    expand(false);
                }
                break;
            case R.id.btn_like:
                // The button toggles, then is disabled until setLikeSelected runs, which blocks
                // repeat taps. Example: a selected button is clicked, becomes unselected, is
                // locked, and onLike(false) is sent. If no listener is set, the button remains
                // locked anyway.
                binding.btnLike.setSelected(!binding.btnLike.isSelected());
                binding.btnLike.setEnabled(false);

                if (listener != null) listener.onLike(binding.btnLike.isSelected());
                break;
            case R.id.btn_favourite:
                // Toggles and locks in the same way. setFavSelected or enableFavFlag releases it.
                binding.btnFavourite.setSelected(!binding.btnFavourite.isSelected());
                binding.btnFavourite.setEnabled(false);
                if (listener != null) listener.onFavourite(binding.btnFavourite.isSelected());
                break;
            case R.id.btn_flag:
                // Toggles and locks in the same way. setFlagSelected or enableFavFlag releases it.
                binding.btnFlag.setSelected(!binding.btnFlag.isSelected());
                binding.btnFlag.setEnabled(false);
                if (listener != null) listener.onFlag(binding.btnFlag.isSelected());
                break;
            case R.id.btn_switch_camera:
                if (listener != null) listener.onSwitchCamera();
                break;
            case R.id.btn_share:
                if (listener != null) listener.onShare();
                break;
            case R.id.layout_btn_gift:
                if (listener != null) listener.onGift();
                break;
            case R.id.btn_related:
                if (listener != null) listener.onRelated();
                break;
            case R.id.btn_annotation:
                if (listener != null) listener.onAnnotation();
                break;
            case R.id.btn_settings:
                if (listener != null) listener.onSettings();
                break;
            case R.id.btn_co_host:
                if (listener != null) listener.onCoHost();
                break;
            case R.id.btn_info:
                if (listener != null) listener.onInfo();
                break;
        }
    }

    /**
     * The three boolean callbacks receive the selection state after the toggle. onExpanded and
     * onCollapsed run first in expand and collapse, whether or not the change is animated.
     */
    public interface ButtonListener {
        void onLike(boolean newValue);

        void onFavourite(boolean newValue);

        void onFlag(boolean newValue);

        void onSwitchCamera();

        void onShare();

        void onGift();

        void onRelated();

        void onExpanded();

        void onCollapsed();

        void onAnnotation();

        void onSettings();

        void onCoHost();

        void onInfo();
    }
}
