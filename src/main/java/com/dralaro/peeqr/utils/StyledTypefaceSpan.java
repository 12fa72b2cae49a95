package com.dralaro.peeqr.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Applies a Typeface object directly. Neither override calls super, so the family string does not
 * affect rendering.
 */
public class StyledTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;

    /**
     * Creates a new instance of {@link StyledTypefaceSpan} with the given typeface.
     *
     * @param family   The font family for this typeface. Examples include
     *                 "monospace", "serif", "sans-serif".
     * @param typeface {@link Typeface} object to be applied to the text.
     */
    public StyledTypefaceSpan(String family, Typeface typeface) {
        super(family);

        this.typeface = typeface;
    }

    /**
     * Called when the drawing state is updated. See {@link TextPaint} for the possible
     * things to modify.
     *
     * @param ds The state we are currently drawing with.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    /**
     * Called when the measuring state is updated. See {@link TextPaint} for the possible
     * things to modify.
     *
     * @param ds The state we are currently measuring with.
     */
    @Override
    public void updateMeasureState(TextPaint ds) {
        // Measuring applies the same typeface as drawing, so measured widths match the drawn text.
        applyTypeface(ds, typeface);
    }

    /**
     * Applies given {@link Typeface} on the current {@link Paint}.
     * @param p {@link Paint} object.
     * @param typeface {@link Typeface} object.
     */
    private static void applyTypeface(Paint p, Typeface typeface) {
        int oldStyle;

        Typeface old = p.getTypeface();
        if (old == null) {
            // A paint with no typeface counts as NORMAL, so nothing is faked.
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // Styles the old typeface had but the new one lacks are synthesized. Example: old
        // BOLD_ITALIC (3) and new BOLD (1) give 3 & ~1 = 2, so only italic is faked, by skewing.
        int fakeStyle = oldStyle & ~typeface.getStyle();
        if ((fakeStyle & Typeface.BOLD) != 0) {
            p.setFakeBoldText(true);
        }

        if ((fakeStyle & Typeface.ITALIC) != 0) {
            p.setTextSkewX(-0.25f);
        }

        p.setTypeface(typeface);
    }

}
