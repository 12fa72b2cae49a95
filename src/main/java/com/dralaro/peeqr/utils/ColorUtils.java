package com.dralaro.peeqr.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class ColorUtils {

    private ColorUtils() {
    }

    /**
     * Resolves a color resource id to its color value.
     */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
