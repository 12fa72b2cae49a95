package app.view.compat;

import android.support.v4.view.t;
import android.view.View;
import android.view.animation.Interpolator;

public final class ViewResetHelper {

    /**
     * Restores a view to fixed defaults so a reused view does not keep values left by an earlier
     * animation.
     */
    public static void resetViewState(View view) {
        t.c(view, 1f);
        t.h(view, 1f);
        t.g(view, 1f);
        t.b(view, 0f);
        t.a(view, 0f);
        t.d(view, 0f);
        t.f(view, 0f);
        t.e(view, 0f);
        // Integer division, so a measured height of 201 gives 100. Before the view is measured,
        // both values are 0.
        t.j(view, view.getMeasuredHeight() / 2);
        t.i(view, view.getMeasuredWidth() / 2);
        t.m(view).a((Interpolator) null).b(0L);
    }
}
