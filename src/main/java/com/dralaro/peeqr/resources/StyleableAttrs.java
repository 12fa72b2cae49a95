package com.dralaro.peeqr.resources;

import com.dralaro.peeqr.R;

/**
 * Attribute sets read by the app's custom views. CustomSwitch: index 0 is the unchecked drawable
 * (drawableOff), index 1 the checked drawable (drawableOn).
 */
public final class StyleableAttrs {

    public static final int[] CustomSwitch = R.styleable.CustomSwitch;

    private StyleableAttrs() {
    }
}
