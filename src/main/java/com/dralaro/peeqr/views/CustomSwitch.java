/*
 * Toggle switch built from an inflated track and thumb. The thumb image comes from two drawable
 * attributes, and the track is tinted with an active or inactive color. setChecked is the only way
 * to change the look. It stores the flag, swaps the tint and drawable, and animates the thumb
 * sideways by thumbTravel.
 */
package com.dralaro.peeqr.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.resources.StyleableAttrs;
import com.dralaro.peeqr.databinding.CustomSwitchBinding;
import com.dralaro.peeqr.utils.UiUtils;

public class CustomSwitch extends RelativeLayout {
    CustomSwitchBinding binding;
    /**
     * Public and also written by setChecked. Assigning it directly does not update the track or
     * the thumb.
     */
    public boolean checked = false;

    Drawable checkedDrawable, uncheckedDrawable;
    int activeColor, inactiveColor;

    float thumbTravel = 0;

    Context context;

    public CustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        binding = CustomSwitchBinding.inflate(LayoutInflater.from(context), this, true);

        // Attribute index 1 is the checked thumb drawable and index 0 the unchecked one, so the
        // order of StyleableAttrs.CustomSwitch must stay the same.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.CustomSwitch);
        checkedDrawable = a.getDrawable(1);
        uncheckedDrawable = a.getDrawable(0);

        activeColor = ContextCompat.getColor(context, R.color.switch_active);
        inactiveColor = ContextCompat.getColor(context, R.color.switch_deactive);

        // Distance in pixels the thumb moves when checked, taken from 20 dp.
        thumbTravel = UiUtils.dpToPx(context, 20);

        // The switch always starts unchecked, whatever the layout says, and the thumb is not
        // moved.
        checked = false;
        binding.track.setColorFilter(inactiveColor);
        binding.thumb.setImageDrawable(uncheckedDrawable);

        // Both drawables have been read by now; the TypedArray must not be used after recycle.
        a.recycle();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Only passes the listener to the superclass. Clicking does not toggle the state; the
        // caller has to call setChecked.
        super.setOnClickListener(l);
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
        if (checked) {
            binding.track.setColorFilter(activeColor);
            binding.thumb.setImageDrawable(checkedDrawable);
            // Checked moves the thumb thumbTravel pixels right, and unchecked brings it back to 0.
            // Both use the default animation.
            binding.thumb.animate().translationX(thumbTravel);
        } else {
            binding.track.setColorFilter(inactiveColor);
            binding.thumb.setImageDrawable(uncheckedDrawable);
            binding.thumb.animate().translationX(0);
        }
    }
}
