/*
 * Lets the user place a new annotation or caption inside a fixed-size container, or take one
 * already placed for editing, and reports each outcome to a PlacementListener. In ADD mode,
 * showAnnotation or showCaptionPlacement puts a pending view in the container. Save then passes
 * that view, the stream id and a time string to the AnnotationPlacer, and addPlacedAnnotation or
 * addPlacedCaption turns each result into a placed view. In EDIT mode, startEditing keeps a fixed
 * copy of the chosen view and moves the original into the container, and Save asks the presenter
 * to delete it. clearPlacement empties the container and reports the copy through onEditFinished.
 */
package com.dralaro.peeqr.screenviews;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.AgoraRecordActivity;
import com.dralaro.peeqr.activities.PlaySingleVideoActivity;
import com.dralaro.peeqr.api.AnnotationPlacer;
import com.dralaro.peeqr.data.AnnotationService;
import com.dralaro.peeqr.databinding.AnnotationPlacementBinding2;
import com.dralaro.peeqr.model.Annotation;
import com.dralaro.peeqr.model.PlaceAnnotationResult;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.dralaro.peeqr.views.AnnotationView;
import com.dralaro.peeqr.views.QuickAnnotationView;

public class NewAnnotationPlacementScreenView extends AnimatedScreenView implements OnClickListener {

    /**
     * Chooses what Save does: ADD places the pending views, and EDIT deletes the view given to
     * startEditing.
     */
    public enum Mode {
        ADD, EDIT
    };

    /**
     * The view passed to startEditing. Its type decides which copy clearPlacement reports, and
     * Save in EDIT mode sends it for deletion.
     */
    View editedView;

    /**
     * Set in initBinding from UiUtils.dpToPx for 12, then subtracted from both coordinates of each
     * placed result.
     */
    private float offsetPx;
    AnnotationService repository;
    UserPreferences session;
    /**
     * Pending views built by showAnnotation and showCaptionPlacement. Save in ADD mode places
     * whichever of the two are non-null, and a placed result or clearPlacement sets them back to
     * null.
     */
    AnnotationView annotationView;
    QuickAnnotationView captionView;

    /**
     * Fixed copies made by startEditing that keep the original listener. clearPlacement reports
     * one of them and drops it.
     */
    AnnotationView editAnnotationView;
    QuickAnnotationView editCaptionView;

    double scale = 0.0;
    /**
     * Sent with every place and delete request; it stays null until setStreamId is called.
     */
    private String streamId;
    AnnotationPlacementBinding2 binding;

    AnnotationPlacer presenter;

    PlacementListener placementListener;
    Mode mode;

    public NewAnnotationPlacementScreenView(Context context) {
        super(context);
        PeeqrApp.getAppComponent().inject(this);
        // The presenter gets session and repository as they are after PeeqrApp.getAppComponent().inject(this).
        // Reassigning these fields later does not change what the presenter holds.
        presenter = new AnnotationPlacer(this, session, repository);
        initBinding(context);
    }

    public NewAnnotationPlacementScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PeeqrApp.getAppComponent().inject(this);
        presenter = new AnnotationPlacer(this, session, repository);
        initBinding(context);
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    /**
     * Acts only when a listener is set. The container is emptied in either mode. In EDIT mode the
     * copy matching editedView's type is then reported, so an editedView that is not an
     * AnnotationView always reports editCaptionView.
     */
    public void clearPlacement() {
        if (placementListener != null) {
            binding.placementContainer.removeAllViews();
            annotationView = null;
            captionView = null;
            placementListener.onPlacementReset();
        }
        if (mode == Mode.EDIT && placementListener != null) {
            if (editedView instanceof AnnotationView) {
                placementListener.onEditFinished(editAnnotationView);
                editAnnotationView = null;
            } else {
                placementListener.onEditFinished(editCaptionView);
                editCaptionView = null;
            }
        }
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void showForAdd(){
        setVisibility(View.VISIBLE);
        setMode(Mode.ADD);
    }

    /**
     * Handles AnnotationView and QuickAnnotationView; any other view gets no copy but is still
     * added to the container. Tags, content, position and listener are all copied before the
     * original is changed, so the copy keeps what the original had.
     */
    public void startEditing(View view) {
        setVisibility(View.VISIBLE);
        setMode(Mode.EDIT);
        // The copy keeps the listener and stays fixed; the original becomes draggable
        if (view instanceof AnnotationView) {
            editAnnotationView = new AnnotationView(activity);
            editAnnotationView.setTag(R.id.annotation_id, view.getTag(R.id.annotation_id));
            editAnnotationView.setTag(R.id.annotation_placement_id, view.getTag(R.id.annotation_placement_id));
            editAnnotationView.setAnnotation(((AnnotationView)view).getAnnotation());
            editAnnotationView.setX(view.getX());
            editAnnotationView.setY(view.getY());
            editAnnotationView.setListener(((AnnotationView)view).getListener());
            editAnnotationView.setDragable(false);
            ((AnnotationView) view).setDragable(true);
            ((AnnotationView)view).setListener(null);
        } else if (view instanceof QuickAnnotationView) {
            editCaptionView = new QuickAnnotationView(activity);
            editCaptionView.setTag(R.id.annotation_id, view.getTag(R.id.annotation_id));
            editCaptionView.setTag(R.id.annotation_placement_id, view.getTag(R.id.annotation_placement_id));
            editCaptionView.setAnnotation(((QuickAnnotationView)view).getName());
            editCaptionView.setX(view.getX());
            editCaptionView.setY(view.getY());
            editCaptionView.setListener(((QuickAnnotationView) view).getListener());
            editCaptionView.setDragable(false);
            ((QuickAnnotationView) view).setDragable(true);
            ((QuickAnnotationView) view).setListener(null);
        }

        editedView = view;

        // ViewGroup.addView throws IllegalStateException if the view already has a parent, so the
        // view must be detached before this call.
        binding.placementContainer.addView(view);
    }

    public void setAnnotationPlacementListener(PlacementListener listener){
        this.placementListener = listener;
    }

    private void initBinding(Context context){
        Logger.log("AnnotationScreenView", "initBinding");
        offsetPx = UiUtils.dpToPx(context, 12);
        binding = AnnotationPlacementBinding2.inflate(LayoutInflater.from(context), this, true);
        // The container is sized from the screen width alone. For a width of 1080 and a dpToPx
        // result of 240 for 80, it becomes 1080 by 840.
        Point point = UiUtils.getScreenSize(activity);
        Logger.log("PlaceAnnotation1", point.x +" x "+point.y);
        binding.placementContainer.getLayoutParams().width = point.x;
        binding.placementContainer.getLayoutParams().height = (int) (point.x - UiUtils.dpToPx(activity, 80));

        binding.btnSave.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    /**
     * Swaps the back icon and the title for caption mode. Cancelling the caption view clears the
     * whole placement, including any pending annotation view.
     */
    public void showCaptionPlacement(String caption){
        binding.btnBack.setImageResource(R.drawable.streamer_keyboard);
        binding.titleText.setText("CAPTIONS");
        captionView = new QuickAnnotationView(activity);
        captionView.setAnnotation(caption);
        captionView.setListener(() -> clearPlacement());
        binding.placementContainer.addView(captionView);
    }

    /**
     * Swaps the back icon and the title for annotation mode. Cancelling the new view clears the
     * placement through clearPlacement.
     */
    public void showAnnotation(Annotation selectedAnnotation){
        binding.btnBack.setImageResource(R.drawable.annotation_transparent);
        binding.titleText.setText("ANNOTATIONS");
        annotationView = new AnnotationView(activity);
        annotationView.setAnnotation(selectedAnnotation);
        annotationView.setListener(new AnnotationView.AnnotationListener() {
            @Override
            public void onCancel() {
                clearPlacement();
            }
        });
        binding.placementContainer.addView(annotationView);
    }

    /**
     * Builds the placed view from the server result, hands it to the listener, then empties the
     * container and restores Save. posx and posy are strings, and Float.parseFloat throws on a
     * null or non-numeric value. With posx 300 and offsetPx 36, the view's x is 264.
     */
    public void addPlacedAnnotation(PlaceAnnotationResult result){
        AnnotationView av = new AnnotationView(activity);
        av.setAnnotation(result.getAnnotation());
        av.setX(Float.parseFloat(result.getPosx()) - offsetPx);
        av.setY(Float.parseFloat(result.getPosy()) - offsetPx);
        av.setTag(R.id.annotation_placement_id, result.getId());
        av.setTag(R.id.annotation_id, result.getAnnotation().getId());
        // placementListener must be set before a placement result arrives.
        placementListener.onAnnotationPlaced(av);
        annotationView = null;
        binding.placementContainer.removeAllViews();

        hideLoading();
        enableSave();
    }

    /**
     * Follows the same steps as addPlacedAnnotation, but for a caption. The text comes from the
     * result annotation's name, and only captionView is cleared, although the whole container is
     * emptied.
     */
    public void addPlacedCaption(PlaceAnnotationResult result){
        QuickAnnotationView qav = new QuickAnnotationView(activity);
        qav.setAnnotation(result.getAnnotation().getName());
        qav.setX(Float.parseFloat(result.getPosx()) - offsetPx);
        qav.setY(Float.parseFloat(result.getPosy()) - offsetPx);
        qav.setTag(R.id.annotation_placement_id, result.getId());
        qav.setTag(R.id.annotation_id, result.getAnnotation().getId());
        placementListener.onCaptionPlaced(qav);
        captionView = null;
        binding.placementContainer.removeAllViews();

        hideLoading();
        enableSave();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnCancel:
                clearPlacement();
                break;
            case R.id.btnSave:
                Logger.log("AnnotationPlacement", String.valueOf(mode));
                // The progress indicator stays visible and Save stays disabled until hideLoading
                // and enableSave run: either below, when there is nothing to send, or once a
                // placement result arrives.
                binding.progressDialog.setVisibility(View.VISIBLE);
                binding.btnSave.setEnabled(false);
                if(mode == Mode.ADD) {
                    // With no listener or nothing pending, the loading state is undone at once.
                    // The request below still goes out only when a listener exists.
                    if (placementListener == null || (annotationView == null && captionView == null)) {
                        hideLoading();
                        enableSave();
                    }
                    if (placementListener != null) {
                        // The time string depends on the host activity: the count-up timer text
                        // while recording, the fragment tag during playback, and empty for any
                        // other activity.
                        String time = "";
                        if(activity instanceof AgoraRecordActivity){
                            time = ((AgoraRecordActivity) activity).getCountUpTimerText();
                        }else if(activity instanceof PlaySingleVideoActivity){
                            time = ((PlaySingleVideoActivity) activity).getFragmentTag();
                        }
                        // Both requests go out when an annotation and a caption are pending
                        // together.
                        if (annotationView != null) {
                            presenter.placeAnnotation(annotationView, time, streamId);
                        }
                        if (captionView != null) {
                            presenter.placeQuickAnnotation(captionView, time, streamId);
                        }
                    }
                }else{
                    if(mode == Mode.EDIT){
                        // Without an edited view there is nothing to delete, so the loading state
                        // is undone.
                        if(editedView != null){
                            String time = "";
                            if(activity instanceof AgoraRecordActivity){
                                time = ((AgoraRecordActivity) activity).getCountUpTimerText();
                            }else if(activity instanceof PlaySingleVideoActivity){
                                time = ((PlaySingleVideoActivity) activity).getFragmentTag();
                            }
                            presenter.deleteAnnotation(editedView, time, streamId);
                        }else{
                            hideLoading();
                            enableSave();
                        }
                    }
                }
                break;
        }
    }

    public void hideLoading() {
        binding.progressDialog.setVisibility(View.GONE);
    }

    public void enableSave() {
        binding.btnSave.setEnabled(true);
    }

    /**
     * Implemented by the host. onEditFinished receives the fixed copy made by startEditing, which
     * is null when no copy of the matching type was made.
     */
    public interface PlacementListener {
        void onAnnotationPlaced(AnnotationView view);
        void onCaptionPlaced(QuickAnnotationView qav);
        void onEditFinished(View view);
        void onPlacementReset();
    }
}
