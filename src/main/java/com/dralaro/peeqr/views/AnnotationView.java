/*
 * A draggable overlay that shows one annotation's name as styled text, with a cancel button.
 * initialize inflates the layout into this view, records the screen area that drags may use and
 * attaches the touch listener. setAnnotation then fills in the tag, text, link icon, background
 * and text size from the model. While dragable is true, the touch listener moves the view under
 * the finger and keeps it inside that area. Clicks on a view whose id is btnCancel are passed to
 * the optional AnnotationListener.
 */
package com.dralaro.peeqr.views;

import android.content.Context;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.AnnotationPlacementBinding;
import com.dralaro.peeqr.model.Annotation;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;

public class AnnotationView extends RelativeLayout implements View.OnClickListener{
    public AnnotationPlacementBinding binding;
    Context      context;
    Annotation annotation;
    AnnotationListener listener;
    /**
     * When false, the touch listener returns false for every event, so the view neither moves nor
     * consumes touches.
     */
    boolean dragable = true;

    public interface AnnotationListener {
        void onCancel();
    }

    public void setListener (AnnotationListener listener){
        this.listener = listener;
    }

    public AnnotationListener getListener (){
        return this.listener;
    }

    /*
   Touch Listener for View
    */
    private float dragStartX;
    /**
     * Together with dragStartX, this holds the offset from the finger's raw screen position to the
     * view's origin. It is captured on ACTION_DOWN so that the grab point stays under the finger
     * during the move.
     */
    private float dragStartY;
    /**
     * Unclamped target position from the latest move, which can lie outside the drag bounds.
     */
    private int lastX;
    private int lastY;
    /**
     * Drag bounds set in initialize. The height leaves out 111dp of the screen height.
     */
    int screenWidth;
    int screenHeight;

    public void setDragable(boolean drag){
        dragable=drag;
    }
    
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(final View view, MotionEvent event) {
            if(dragable) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Logger.log("initX", String.valueOf(view.getX()));
                        Logger.log("initY", String.valueOf(view.getY()));

                        // Example: a view at x=100 touched at raw x=130 gives an offset of -30, so
                        // a later raw x of 200 places the view at 170.
                        dragStartX = view.getX() - event.getRawX();
                        dragStartY = view.getY() - event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Clamp x to the range [0, screenWidth - width]. A target past the right
                        // edge pins the view there, and a negative one pins it at 0. A duration of
                        // 0 makes the animator jump to the value at once.
                        if (event.getRawX() + dragStartX > (screenWidth - view.getWidth())) {
                            view.animate().x(screenWidth - view.getWidth()).setDuration(0).start();
                            lastX = (int) (event.getRawX() + dragStartX);
                        } else if ((event.getRawX() + dragStartX < 0)) {
                            view.animate().x(0).setDuration(0).start();
                            lastX = (int) (event.getRawX() + dragStartX);
                        } else {
                            view.animate().x(event.getRawX() + dragStartX).setDuration(0).start();
                            lastX = (int) (event.getRawX() + dragStartX);
                        }
                        
                        // Same clamping for y, against the reduced screenHeight.
                        if (event.getRawY() + dragStartY > (screenHeight - view.getHeight())) {
                            view.animate().y(screenHeight - view.getHeight()).setDuration(0).start();
                            lastY = (int) (event.getRawY() + dragStartY);
                        } else if ((event.getRawY() + dragStartY < 0)) {
                            view.animate().y(0).setDuration(0).start();
                            lastY = (int) (event.getRawY() + dragStartY);
                        } else {
                            view.animate().y(event.getRawY() + dragStartY).setDuration(0).start();
                            lastY = (int) (event.getRawY() + dragStartY);
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    // Other actions, such as ACTION_CANCEL, are not consumed.
                    default:
                        return false;
                }
                // Returning true for ACTION_DOWN keeps the later MOVE events of the gesture coming
                // to this listener.
                return true;
            }else{
                return false;
            }
        }
    };


    public AnnotationView(Context context) {
        super(context);
        this.initialize(context);
    }

    public Annotation getAnnotation(){
        return annotation;
    }

    public void setAnnotation(Annotation an){
        this.annotation = an;
        // Tagging the view with the annotation id lets other code match the view to its model.
        this.setTag(R.id.annotation_id,annotation.getId());

        binding.annotationText.setText(an.getName());

        // An empty link, or one that is only the bare scheme prefix, removes the compound
        // drawables from the text. getLink must not return null here.
        if(an.getLink().equals("")||an.getLink().equals("http://")){
            binding.annotationText.setCompoundDrawables(null,null,null,null);
        }
        if(an.getBackground()){
            binding.annotationText.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(context, R.color.transparent_grey));
        }else{
            binding.annotationText.setBackground(null);
        }

        // getSize must hold a string that parses as a float, which is applied as sp. Otherwise
        // parseFloat throws.
        binding.annotationText.setTextSize(TypedValue.COMPLEX_UNIT_SP,Float.parseFloat(annotation.getSize()));
    }

    private void initialize(Context context) {
        this.context = context;
        Point p = UiUtils.getScreenSize(context);
        screenWidth = p.x;
        // The bottom limit for drags is the screen height minus 111dp.
        screenHeight = (int) (p.y - UiUtils.dpToPx(context, 111));

        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this puts the inflated layout inside this RelativeLayout.
        binding = AnnotationPlacementBinding.inflate(inflater, this, true);
        binding.cancelButton.setOnClickListener(this);
        setOnTouchListener(touchListener);
    }

    @Override
    public void onClick(View v) {
        // Only a view with the btnCancel id triggers onCancel, and only when a listener is set.
        if (v.getId() == R.id.btnCancel) {
            if (listener != null) {
                listener.onCancel();
            }
        }
    }
}
