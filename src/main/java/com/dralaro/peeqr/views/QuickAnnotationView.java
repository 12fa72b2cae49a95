/*
 * Shows a caption with a delete button over the stream and lets the user drag it vertically. The
 * touch listener moves the whole view while dragging is enabled, and the button's click goes to
 * the CaptionListener.
 */
package com.dralaro.peeqr.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.databinding.QuickAnnotationViewBinding;
import com.dralaro.peeqr.utils.UiUtils;

/**
 * Caption (quick annotation) placed over the stream. It spans the screen width, so it is dragged
 * up and down only, kept between the top and the screen height minus 111dp like AnnotationView.
 * The delete button reports to the listener.
 */
public class QuickAnnotationView extends RelativeLayout implements View.OnClickListener {
    public QuickAnnotationViewBinding binding;
    String name;
    CaptionListener listener;
    boolean dragable = true;
    int screenHeight;
    private float dragStartY;

    public interface CaptionListener {
        void onCancel();
    }

    public QuickAnnotationView(Context context) {
        super(context);
        initialize(context);
    }

    public QuickAnnotationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    private void initialize(Context context) {
        Point p = UiUtils.getScreenSize(context);
        // Bottom bound for dragging, computed once when the view is built.
        screenHeight = (int) (p.y - UiUtils.dpToPx(context, 111));
        // Attached to this layout, so the binding's root views become this view's children.
        binding = QuickAnnotationViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.deleteButton.setOnClickListener(this);
        setOnTouchListener(touchListener);
    }

    public void setAnnotation(String name) {
        this.name = name;
        binding.annotationText.setText(name);
    }

    public String getName() {
        return name;
    }

    public void setListener(CaptionListener listener) {
        this.listener = listener;
    }

    public CaptionListener getListener() {
        return listener;
    }

    public void setDragable(boolean drag) {
        dragable = drag;
    }

    /**
     * While dragging is disabled, every event returns false.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (!dragable) return false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Offset between the view's top and the finger. Example: a view at 300 with
                    // the finger at raw y 500 gives -200, so moving the finger to 650 places the
                    // view at 450.
                    dragStartY = view.getY() - event.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float y = event.getRawY() + dragStartY;
                    // Clamped so the whole view stays above screenHeight: with screenHeight 1700
                    // and a view 200 high, y stays within 0 to 1500.
                    y = Math.max(0, Math.min(y, screenHeight - view.getHeight()));
                    // Zero duration moves the view at once on each move event.
                    view.animate().y(y).setDuration(0).start();
                    return true;
                case MotionEvent.ACTION_UP:
                    // The release is consumed; the view stays where the last move put it.
                    return true;
                default:
                    return false;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Without a listener the click is ignored.
        if (v == binding.deleteButton && listener != null) {
            listener.onCancel();
        }
    }
}
