package com.dralaro.peeqr.api;

import android.graphics.BitmapFactory;

public class BitmapSampling {
    /**
     * Returns a power of 2 (1, 2, 4, …) for BitmapFactory. If outWidth and outHeight are 0 (bounds
     * not decoded), it returns 1. Example: 4000x3000 with a 1000x750 request gives halves of
     * 2000x1500. 2000/1 > 1000 raises the size to 2, then 2000/2 > 1000 fails, so 2 is returned
     * and the bitmap decodes at 2000x1500.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
}
