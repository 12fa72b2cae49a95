/*
 * Panel of record-screen buttons that inflates its layout and routes each button click to a
 * ButtonListener. It switches between a collapsed state, where only the co-host buttons show, and
 * an expanded state, where the other option buttons show. expand and collapse change scale,
 * rotation and alpha either at once or through view animations, and both keep the expanded flag
 * that onClick reads when btnExpand is tapped. The panel starts collapsed because initView ends
 * with collapse(true). A Handler delays hiding the whole panel until its fade-out can finish, and
 * showing the panel again cancels that pending hide.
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
import com.dralaro.peeqr.databinding.ButtonPanelBinding;

/**
 * RecordButtons
 * Controls the option buttons of the record screen:
 * Annotation, Share, Cohost, Info, Settings, Expand Button, Flip
 */
public class RecordButtons extends RelativeLayout implements View.OnClickListener {

    /**
     * onClick fires each callback from exactly one button: btnAnnotation primary, btnSetting
     * secondary, btnInfo tertiary, btnShare quaternary, btnFlip quinary, btnSwitchCamera senary,
     * btnCoHost septenary, btnEjectCoHost octonary and btnQuickAnnotation extra. btnExpand has no
     * callback.
     */
    public interface ButtonListener {
        void onSeptenaryAction();

        void onOctonaryAction();

        void onPrimaryAction();

        void onQuinaryAction();

        void onTertiaryAction();

        void onSecondaryAction();

        void onQuaternaryAction();

        void onSenaryAction();

        void onExtraAction();
    }

    /**
     * True after expand and false after collapse; onClick reads it to choose which of the two runs
     * when btnExpand is tapped.
     */
    boolean expanded;
    /**
     * May stay null, in which case onClick ignores every button except btnExpand.
     */
    ButtonListener listener;
    ButtonPanelBinding binding;
    /**
     * Created on the thread that constructs the view, so the delayed GONE posted by
     * setButtonsVisible runs on that thread's looper.
     */
    Handler handler = new Handler();

    public RecordButtons(Context context) {
        super(context);
        initView(context);
    }

    public RecordButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setButtonsVisible(boolean show) {
        if (show) {
            // VISIBLE is set before the alpha animation because a GONE view would not draw the
            // fade-in.
            setVisibility(VISIBLE);
            animate().alpha(1);
            // Drops a GONE posted by an earlier hide that has not run yet: hiding at 0 ms and
            // showing at 100 ms would otherwise leave the panel GONE at 300 ms. It removes every
            // callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
        } else {
            // GONE is posted after the same 300 ms as the fade, so the panel keeps its layout
            // space and stays drawn until it is fully transparent.
            animate().alpha(0).setDuration(300);
            handler.postDelayed(() -> setVisibility(GONE), 300);
        }
    }

    /**
     * Swaps btnCoHost for btnEjectCoHost while a co-host is on. hideCoHostActive reverses the swap.
     */
    public void showCoHostActive() {
        binding.btnCoHost.setVisibility(GONE);
        binding.btnEjectCoHost.setVisibility(VISIBLE);
    }

    /**
     * The eject button is made INVISIBLE rather than GONE, so it keeps its place in the layout.
     */
    public void hideCoHostActive() {
        binding.btnCoHost.setVisibility(VISIBLE);
        binding.btnEjectCoHost.setVisibility(INVISIBLE);
    }

    /**
     * Inflates the binding into this layout as parent and attaches it, then registers the panel as
     * click handler for all ten buttons so onClick can dispatch by view id.
     */
    private void initView(Context context) {
        binding = ButtonPanelBinding.inflate(LayoutInflater.from(context), this, true);
        binding.btnExpand.setOnClickListener(this);
        binding.btnAnnotation.setOnClickListener(this);
        binding.btnFlip.setOnClickListener(this);
        binding.btnInfo.setOnClickListener(this);
        binding.btnQuickAnnotation.setOnClickListener(this);
        binding.btnShare.setOnClickListener(this);
        binding.btnSetting.setOnClickListener(this);
        binding.btnCoHost.setOnClickListener(this);
        binding.btnSwitchCamera.setOnClickListener(this);
        binding.btnEjectCoHost.setOnClickListener(this);

        // Puts every button in its collapsed pose without animation: the option buttons start at
        // scale 0 and the co-host buttons at full size.
        collapse(true);
    }

    public void setListener(ButtonListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the seven option buttons at scale 1 and shrinks btnCoHost and btnEjectCoHost to scale
     * 0. It also tints the expand icon black, turns it 90 degrees and swaps the two backgrounds by
     * alpha. With instant true the values are set directly. Otherwise each view animates, and the
     * option buttons also turn from the 90 degrees collapse gave them back to 0.
     */
    public void expand(boolean instant) {
        expanded = true;
        binding.btnCoHost.setEnabled(false);
        binding.expandIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.black));
        if (instant) {
            binding.expandIcon.setRotation(90);
            binding.expandedBackground.setAlpha(1);
            binding.collapsedBackground.setAlpha(0);
            binding.btnAnnotation.setScaleX(1);
            binding.btnAnnotation.setScaleY(1);
            binding.btnCoHost.setScaleX(0);
            binding.btnCoHost.setScaleY(0);
            binding.btnEjectCoHost.setScaleX(0);
            binding.btnEjectCoHost.setScaleY(0);
            binding.btnSetting.setScaleX(1);
            binding.btnSetting.setScaleY(1);
            binding.btnFlip.setScaleX(1);
            binding.btnFlip.setScaleY(1);
            binding.btnInfo.setScaleX(1);
            binding.btnInfo.setScaleY(1);
            binding.btnQuickAnnotation.setScaleX(1);
            binding.btnQuickAnnotation.setScaleY(1);
            binding.btnShare.setScaleX(1);
            binding.btnShare.setScaleY(1);
            binding.btnSwitchCamera.setScaleX(1);
            binding.btnSwitchCamera.setScaleY(1);
        } else {
            binding.expandIcon.animate().rotation(90);
            binding.expandedBackground.animate().alpha(1);
            binding.collapsedBackground.animate().alpha(0);
            binding.btnAnnotation.animate().scaleX(1).scaleY(1).rotation(0);
            binding.btnCoHost.animate().scaleX(0).scaleY(0).rotation(90);
            binding.btnEjectCoHost.animate().scaleX(0).scaleY(0).rotation(90);
            binding.btnFlip.animate().scaleX(1).scaleY(1).rotation(0);
            binding.btnInfo.animate().scaleX(1).scaleY(1).rotation(0);
            binding.btnSetting.animate().scaleX(1).scaleY(1).rotation(0);
            binding.btnQuickAnnotation.animate().scaleX(1).scaleY(1).rotation(0);
            binding.btnShare.animate().scaleX(1).scaleY(1).rotation(0);
            binding.btnSwitchCamera.animate().scaleX(1).scaleY(1).rotation(0);
        }
        // In both branches btnCoHost ends unclickable and disabled, so it takes no clicks while
        // the panel is expanded.
        binding.btnCoHost.setClickable(false);
        binding.btnCoHost.setEnabled(false);
    }

    /**
     * Reverse of expand. The co-host buttons return to full size and upright, the seven option
     * buttons shrink to 0, and the icon turns back to 0 degrees tinted white. The collapsed
     * background fades in. In the animated branch the option buttons rotate to 90 while shrinking,
     * which is what later gives expand's rotation back to 0 its spin.
     */
    public void collapse(boolean instant) {
        binding.btnCoHost.setEnabled(true);
        binding.btnEjectCoHost.setEnabled(true);
        binding.expandIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
        expanded = false;
        if (instant) {
            binding.btnCoHost.setScaleX(1);
            binding.btnCoHost.setScaleY(1);
            binding.btnCoHost.setRotation(0);
            binding.btnEjectCoHost.setScaleX(1);
            binding.btnEjectCoHost.setScaleY(1);
            binding.btnEjectCoHost.setRotation(0);
            binding.expandedBackground.setAlpha(0);
            binding.collapsedBackground.setAlpha(1);
            binding.btnAnnotation.setScaleX(0);
            binding.btnAnnotation.setScaleY(0);
            binding.btnSetting.setScaleX(0);
            binding.btnSetting.setScaleY(0);
            binding.btnFlip.setScaleX(0);
            binding.btnFlip.setScaleY(0);
            binding.btnInfo.setScaleX(0);
            binding.btnInfo.setScaleY(0);
            binding.btnQuickAnnotation.setScaleX(0);
            binding.btnQuickAnnotation.setScaleY(0);
            binding.btnShare.setScaleX(0);
            binding.btnShare.setScaleY(0);
            binding.btnSwitchCamera.setScaleX(0);
            binding.btnSwitchCamera.setScaleY(0);
        } else {
            // Alpha and rotation of the co-host buttons are set at once before their scale
            // animation, so they grow back fully opaque and upright whatever state they were in.
            binding.btnCoHost.setAlpha(1);
            binding.btnCoHost.setRotation(0);
            binding.btnEjectCoHost.setAlpha(1);
            binding.btnEjectCoHost.setRotation(0);
            binding.expandIcon.animate().rotation(0);
            binding.expandedBackground.animate().alpha(0);
            binding.collapsedBackground.animate().alpha(1);
            binding.btnCoHost.animate().scaleX(1).scaleY(1).rotation(0);
            binding.btnEjectCoHost.animate().scaleX(1).scaleY(1).rotation(0);
            binding.btnAnnotation.animate().scaleX(0).scaleY(0).rotation(90);
            binding.btnSetting.animate().scaleX(0).scaleY(0).rotation(90);
            binding.btnFlip.animate().scaleX(0).scaleY(0).rotation(90);
            binding.btnInfo.animate().scaleX(0).scaleY(0).rotation(90);
            binding.btnQuickAnnotation.animate().scaleX(0).scaleY(0).rotation(90);
            binding.btnShare.animate().scaleX(0).scaleY(0).rotation(90);
            binding.btnSwitchCamera.animate().scaleX(0).scaleY(0).rotation(90);
        }
        // Re-enables btnCoHost after expand made it unclickable and disabled.
        binding.btnCoHost.setClickable(true);
        binding.btnCoHost.setEnabled(true);
    }

    public void showCoHostBadge() {
        // The animation is loaded anew on every call, and clearCoHostBadge clears it from the view.
        Animation pulse = AnimationUtils.loadAnimation(getContext(), R.anim.pulse);
        binding.pulseView.setVisibility(VISIBLE);
        binding.pulseView.startAnimation(pulse);
    }

    /**
     * INVISIBLE keeps the pulse view's layout space, and clearAnimation stops the pulse started by
     * showCoHostBadge.
     */
    public void clearCoHostBadge() {
        binding.pulseView.setVisibility(INVISIBLE);
        binding.pulseView.clearAnimation();
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id, so the ids in the inflated layout must match these R.id cases; a
        // click on any other view falls through. Every listener call is null-guarded because the
        // listener is optional.
        switch (view.getId()) {
            case R.id.btnAnnotation:
                if (listener != null) listener.onPrimaryAction();
                break;
            case R.id.btnCoHost:
                if (listener != null) listener.onSeptenaryAction();
                break;
            case R.id.btnEjectCoHost:
                if (listener != null) listener.onOctonaryAction();
                break;
            // Toggles locally without telling the listener, and always with animation.
            case R.id.btnExpand:
                if (expanded) {
                    collapse(false);
                } else {
                    expand(false);
                }
                break;
            case R.id.btnFlip:
                if (listener != null) listener.onQuinaryAction();
                break;
            case R.id.btnInfo:
                if (listener != null) listener.onTertiaryAction();
                break;
            case R.id.btnSetting:
                if (listener != null) listener.onSecondaryAction();
                break;
            case R.id.btnShare:
                if (listener != null) listener.onQuaternaryAction();
                break;
            case R.id.btnSwitchCamera:
                if (listener != null) listener.onSenaryAction();
                break;
            case R.id.btnQuickAnnotation:
                if (listener != null) listener.onExtraAction();
                break;
        }
    }
}
