/*
 * Puts a View back to full opacity, unit scale, zero translation and rotation and a centred pivot,
 * then clears its animator's interpolator and start delay.
 */
package app.view.compat;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.Interpolator;

public final class ViewResetHelper {

    public static void resetViewState(View view) {
        ViewCompat.setAlpha(view, 1f);
        ViewCompat.setScaleY(view, 1f);
        ViewCompat.setScaleX(view, 1f);
        ViewCompat.setTranslationY(view, 0f);
        ViewCompat.setTranslationX(view, 0f);
        ViewCompat.setRotation(view, 0f);
        ViewCompat.setRotationY(view, 0f);
        ViewCompat.setRotationX(view, 0f);
        // The pivot is half the measured size using integer division, so a height of 101 px gives
        // 50. Before measurement both sizes are 0, so the pivot lands at the top-left corner.
        ViewCompat.setPivotY(view, view.getMeasuredHeight() / 2);
        ViewCompat.setPivotX(view, view.getMeasuredWidth() / 2);
        // ViewCompat.animate returns the view's reused animator, so clearing its interpolator and
        // delay stops settings from an earlier animation from carrying into the next one.
        ViewCompat.animate(view).setInterpolator((Interpolator) null).setStartDelay(0L);
    }
}
