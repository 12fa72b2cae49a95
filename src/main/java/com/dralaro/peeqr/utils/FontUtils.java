package com.dralaro.peeqr.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Applies a font from the app assets (the name is the asset path, e.g. "montserrat_regular.ttf").
 * Typefaces are loaded once and cached; when the asset is missing the views keep their font.
 */
public class FontUtils {
    private static final Map<String, Typeface> cache = new HashMap<>();

    private FontUtils() {
    }

    private static synchronized Typeface getTypeface(Context context, String fontName) {
        if (cache.containsKey(fontName)) {
            return cache.get(fontName);
        }
        Typeface typeface = null;
        try {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), fontName);
        } catch (RuntimeException e) {
            Logger.error("FontUtils", "font asset not found: " + fontName);
        }
        cache.put(fontName, typeface);
        return typeface;
    }

    public static void setFont(Context context, String fontName, TextView view) {
        Typeface typeface = getTypeface(context, fontName);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }

    public static void applyTypeface(Context context, String fontName, TextView view) {
        setFont(context, fontName, view);
    }

    public static void applyFont(Context context, String fontName, TextView... views) {
        for (TextView view : views) {
            setFont(context, fontName, view);
        }
    }
}
