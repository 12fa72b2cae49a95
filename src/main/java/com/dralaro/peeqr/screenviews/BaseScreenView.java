/*
 * Base for screen views built on FrameLayout that keep their hosting Activity and build their
 * children through initViews while being constructed. fadeIn and fadeOut animate alpha over
 * animationDuration milliseconds. After the same delay, a Handler posts the matching
 * VisibilityListener callback. fadeIn also removes any hide that fadeOut has queued, so a quick
 * fade-out followed by a fade-in leaves the view visible.
 */
package com.dralaro.peeqr.screenviews;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.dralaro.peeqr.utils.ToastUtils;

abstract public class BaseScreenView extends FrameLayout {
    public static final String TAG = "t";
    public Activity activity;
    protected VisibilityListener listener;
    Handler handler = new Handler();
    private long animationDuration = 200;
    private Runnable pendingHide;

    public BaseScreenView(Context context) {
        super(context);
        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        activity = (Activity) context;
        Log.v("InitBinding1", "StreamInfo");
        // initViews runs inside this constructor, before a subclass's own field initializers run,
        // so fields a subclass assigns at declaration are still unset there.
        initViews(context);
    }

    public BaseScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
        Log.v("InitBinding2", "StreamInfo");
        initViews(context);
    }

    abstract protected void initViews(Context context);

    @Override
    public boolean isShown() {
        // Unlike View.isShown, this checks only this view's own visibility and not whether its
        // parents are visible.
        return getVisibility() == VISIBLE;
    }

    public void showToast(String message) {
        ToastUtils.show(getContext(), message);
    }

    public void showToastResource(int stringResourceId) {
        showToast(activity.getString(stringResourceId));
    }

    public void closeActivity() {
        activity.finish();
    }

    public void setListener(VisibilityListener listener){
        this.listener = listener;
    }

    public void fadeIn(){
        // Removes a hide queued by an earlier fadeOut, so it cannot make the view invisible and
        // call onHidden after this fade-in.
        handler.removeCallbacks(pendingHide);
        setAlpha(0f);
        setVisibility(View.VISIBLE);

        animate().alpha(1f).setDuration(animationDuration);

        if (listener != null) {
            handler.postDelayed(() -> listener.onShown(this), animationDuration);
        }
    }

    public void fadeOut(){
        setAlpha(1f);
        setVisibility(View.VISIBLE);

        animate().alpha(0f).setDuration(animationDuration);

        // Kept in a field so that fadeIn can remove it from the handler before it runs.
        pendingHide = () -> {
            setVisibility(View.INVISIBLE);
            if (listener != null) {
                listener.onHidden(this);
            }
        };
        handler.postDelayed(pendingHide, animationDuration);
    }

    public void hideImmediately() {
        setVisibility(View.INVISIBLE);
        if(listener!= null){
            listener.onHidden(this);
        }
    }

    public interface VisibilityListener {
        void onHidden(BaseScreenView view);
        void onShown(BaseScreenView view);
    }
}
