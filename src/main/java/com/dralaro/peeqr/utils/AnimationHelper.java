/*
 * Plays a two-step pulse on a view: the to_middle animation runs first, then after a fixed 200 ms
 * delay the from_middle animation, posted through a Handler on the calling thread's Looper.
 */
package com.dralaro.peeqr.utils;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dralaro.peeqr.R;

public class AnimationHelper {
    public static void pulseView(Context context, View view) {
        Animation animToMid = AnimationUtils.loadAnimation(context, R.anim.to_middle);
        Animation animFromMid = AnimationUtils.loadAnimation(context, R.anim.from_middle);

        view.startAnimation(animToMid);

        Handler handler = new Handler();
        handler.postDelayed(() -> {
            // Stops to_middle in case it is still running before from_middle starts.
            view.clearAnimation();
            view.startAnimation(animFromMid);
        }, 200);
    }
}
