/*
 * Coordinates the overlay screens of the recording activity. It takes the screens from
 * AgoraRecordBinding and registers itself as the visibility listener on most of them. Most show*
 * methods call hideAllViews first and then reveal a single screen. onHidden brings the main layout
 * back when one of the listed overlays hides. The idle flag turns false when annotation placement
 * or editing starts or the stream stops, and true again in closeAnnotationPlacement.
 * handleBackPressed closes the first visible overlay in a fixed order.
 */
package com.dralaro.peeqr.screenviews;

import android.content.Intent;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.activities.AgoraRecordActivity;
import com.dralaro.peeqr.databinding.AgoraRecordBinding;
import com.dralaro.peeqr.model.Annotation;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.views.RecordButtons;
import com.dralaro.peeqr.views.RecordHeaderView;

public class RecordScreenPresenter implements BaseScreenView.VisibilityListener {

    /**
     * Declares no methods. The instance is only stored.
     */
    public interface Host {

    }

    Host host;
    /**
     * False from the moment a placement, an edit or the post-stream screen starts. Only
     * closeAnnotationPlacement sets it back to true.
     */
    boolean idle = true;

    InputQuickAnnotationScreenView quickAnnotationView;
    NewAnnotationPlacementScreenView placementView;
    NewPreStreamScreenView preStreamView;
    NewPostStreamScreenView postStreamView;
    NewStreamOptionsScreenView streamOptionsView;
    NewStreamInfoScreenView streamInfoView;
    NewCoHostRequestScreenView coHostRequestView;

    FrameLayout mainLayout;
    RecordButtons recordButtons;
    RecordHeaderView header;
    AgoraRecordActivity activity;
    Point screenSize;

    NewScreenshotTakeScreenView screenshotView;
    NewAnnotationScreenView annotationView;
    NewShareScreenView shareView;
    RelativeLayout overlayLayout;

    private boolean archivingStarted = false;
    private boolean streamPaused = false;

    public RecordScreenPresenter(final AgoraRecordActivity context, AgoraRecordBinding binding, Host host) {
        this.activity = context;
        screenSize = UiUtils.getScreenSize(context);

        quickAnnotationView = binding.quickAnnotationView;
        placementView = binding.annotationPlacementView;

        preStreamView = binding.setupOverlay;
        postStreamView = binding.summaryView;
        streamOptionsView = binding.streamOptionsView;
        streamInfoView = binding.statsView;
        mainLayout = binding.previewLayout;
        screenshotView = binding.screenshotTakeView;
        annotationView = binding.annotationView;
        shareView = binding.shareView;
        overlayLayout = binding.touchLayer;
        coHostRequestView = binding.coHostRequestView;
        recordButtons = binding.recordButtons;
        header = binding.header;

        // The pre-stream screen starts hidden until showSetup fades it in.
        preStreamView.setVisibility(View.INVISIBLE);
        preStreamView.setListener(this);

        // The placement, quick-annotation, screenshot and post-stream screens are not registered.
        // Their hiding never reaches onHidden.
        streamOptionsView.setListener(this);
        streamInfoView.setListener(this);
        shareView.setListener(this);
        annotationView.setListener(this);
        coHostRequestView.setListener(this);

        // A non-empty caption hides the main and quick views and opens placement in add mode. An
        // empty caption just closes the quick view and shows the main layout again.
        quickAnnotationView.setInputQuickAnnotationListener(caption -> {
            if (!caption.equals("")) {
                idle = false;
                mainLayout.setVisibility(View.INVISIBLE);
                quickAnnotationView.setVisibility(View.INVISIBLE);
                placementView.showForAdd();
                placementView.showCaptionPlacement(caption);
            } else {
                quickAnnotationView.setVisibility(View.INVISIBLE);
                mainLayout.setVisibility(View.VISIBLE);
            }
        });

        annotationView.setAnnotationScreenViewListener(new NewAnnotationScreenView.AnnotationSelectListener() {
            @Override
            public void onAnnotationSelected(Annotation repeat) {
                idle = false;

                annotationView.setVisibility(View.INVISIBLE);

                Log.v("AnnotationSelected", "INVISIBLE");

                mainLayout.setVisibility(View.INVISIBLE);

                placementView.showForAdd();
                placementView.setMode(NewAnnotationPlacementScreenView.Mode.ADD);
                placementView.showAnnotation(repeat);
            }
        });

        this.host = host;
    }

    /**
     * Only hides the placement view and resets idle. The main layout is not restored here.
     */
    public void closeAnnotationPlacement() {
        placementView.setVisibility(View.INVISIBLE);
        idle = true;
    }

    public void markArchivingStarted() {
        Log.v("StartArchivingSuccess", "removePre");

        archivingStarted = true;
    }

    public boolean isArchivingStarted() {
        return archivingStarted;
    }

    public void showSetup(Video video) {
        // The video argument is not used.
        preStreamView.fadeIn();
    }

    /**
     * Opens the after-stream screen for the stopped video.
     */
    public void onStreamStopped(Video video) {
        idle = false;

        // The post-stream screen gets the hashtags currently shown in the options screen.
        postStreamView.loadVideo(video, streamOptionsView.getHashtags());
    }

    public boolean isStreamPaused() {
        return streamPaused;
    }

    public void showPreview() {
        preStreamView.refresh();
    }

    public void hideStreamOptions() {
        preStreamView.hideImmediately();
        postStreamView.hideImmediately();
        streamOptionsView.hideImmediately();
        streamInfoView.hideImmediately();
    }

    public void hidePreStream() {
        preStreamView.setVisibility(View.INVISIBLE);
    }

    /**
     * A placed annotation the user long-pressed leaves the stage (the host has already taken it
     * out of its container) and is handed to the placement view to be moved; the host gets it back
     * through onEditFinished.
     */
    public void removeAnnotation(View target) {
        idle = false;

        placementView.startEditing(target);
    }

    @Override
    public void onHidden(BaseScreenView b) {
        if (b instanceof NewShareScreenView || b instanceof NewStreamOptionsScreenView || b instanceof NewAnnotationScreenView || b instanceof InputQuickAnnotationScreenView || b instanceof NewCoHostRequestScreenView || b instanceof NewStreamInfoScreenView) {
            mainLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShown(BaseScreenView b) {
    }
    /**
     * Results of the share screen's Facebook dialog are handed on to it.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        shareView.onActivityResult(requestCode, resultCode, data);
    }

    public void showRecordButtons() {
        recordButtons.setButtonsVisible(true);
    }

    /**
     * Slides the header into place.
     */
    public void showHeader() {
        header.show(false);
    }

    /**
     * Turns on the touch layer over the video, through which annotations are added and moved.
     */
    public void enableAnnotations() {
        overlayLayout.setVisibility(View.VISIBLE);
    }

    public void showAnnotationPicker() {
        hideAllViews();

        annotationView.fadeIn();
    }

    public void showQuickAnnotation() {
        hideAllViews();

        quickAnnotationView.setVisibility(View.VISIBLE);
        quickAnnotationView.show();
    }

    public void showStreamOptions() {
        hideAllViews();

        // reloadVideo on the options screen ignores the video and only fades in.
        streamOptionsView.reloadVideo(activity.getCurrentVideo());
    }

    public void showStreamInfo() {
        hideAllViews();

        streamInfoView.reloadVideo(activity.getCurrentVideo());
    }

    public void showMainLayout() {
        hideAllViews();

        mainLayout.setVisibility(View.VISIBLE);
    }

    public void showShare() {
        hideAllViews();
        shareView.fadeIn();
    }

    /**
     * Sets visibility directly. The quick-annotation, pre-stream and post-stream screens are not
     * touched.
     */
    private void hideAllViews() {
        mainLayout.setVisibility(View.INVISIBLE);
        streamOptionsView.setVisibility(View.INVISIBLE);
        shareView.setVisibility(View.INVISIBLE);
        streamInfoView.setVisibility(View.INVISIBLE);
        screenshotView.setVisibility(View.INVISIBLE);
        annotationView.setVisibility(View.INVISIBLE);
        coHostRequestView.setVisibility(View.INVISIBLE);
        placementView.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns false when an overlay was closed, meaning the back press is used up. It returns true
     * only when none of the six overlays is visible. Closing the options screen starts its save
     * chain.
     */
    public boolean handleBackPressed(){

        if(shareView.getVisibility() == View.VISIBLE){
            shareView.fadeOut();
        } else if(quickAnnotationView.getVisibility() == View.VISIBLE){
            quickAnnotationView.fadeOut();

            // The main layout is restored directly here.
            mainLayout.setVisibility(View.VISIBLE);
        } else if(annotationView.getVisibility() == View.VISIBLE){
            annotationView.fadeOut();
        } else if(coHostRequestView.getVisibility() == View.VISIBLE){
            coHostRequestView.fadeOut();
        } else if(streamOptionsView.getVisibility() == View.VISIBLE){
            streamOptionsView.fadeOut();
        } else if(streamInfoView.getVisibility() == View.VISIBLE){
            streamInfoView.fadeOut();
        } else{
            return true;
        }

        return false;
    }

    public void showCoHostRequests(){
        hideAllViews();

        coHostRequestView.fadeIn();
    }

}
