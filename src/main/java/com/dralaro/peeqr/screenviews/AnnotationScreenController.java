/*
 * Coordinates the annotation screens laid over a video fragment: quick input, placement, detail,
 * edit, screenshot and stream info. The constructor wires the edit view's options back to the
 * fragment and routes entered annotation text into the placement view. inAnnotationMode is cleared
 * while something is being placed and restored by hidePlacementView. onBackPressed closes the
 * topmost visible screen, and the ScreenListener callbacks keep currentView on the screen whose
 * animation last ended.
 */
package com.dralaro.peeqr.screenviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.fragments.PlayVideoFragment;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.UiUtils;

public class AnnotationScreenController extends ScreenHolder implements AnimatedScreenView.ScreenListener {

    Point screenSize;
    RelativeLayout rootLayout;
    InputQuickAnnotationScreenView inputAnnotationView;
    AnnotationScreenView detailView;
    NewAnnotationPlacementScreenView placementView;
    VideoEditScreenView editView;
    NewShareScreenView shareView;
    PlayVideoFragment fragment;
    boolean inAnnotationMode = true;
    NewStreamInfoScreenView streamInfoView;
    ScreenshotTakeScreenView screenshotView;

    public AnnotationScreenController(PlayVideoFragment fragment, RelativeLayout rootLayout,
                                      AnnotationScreenView detailView, NewAnnotationPlacementScreenView placementView,
                                      VideoEditScreenView editView, NewShareScreenView shareView,
                                      InputQuickAnnotationScreenView inputAnnotationView,
                                      ScreenshotTakeScreenView screenshotView, NewStreamInfoScreenView streamInfoView) {
        super();
        this.fragment = fragment;
        this.rootLayout = rootLayout;
        this.screenSize = UiUtils.getScreenSize((Context) fragment.getActivity());
        this.inputAnnotationView = inputAnnotationView;
        this.placementView = placementView;
        this.editView = editView;
        this.detailView = detailView;
        this.screenshotView = screenshotView;
        this.streamInfoView = streamInfoView;
        this.shareView = shareView;
        this.editView.setOptionsListener(new VideoEditScreenView.OptionsListener() {
            @Override
            public void onClose() {
                // Reached through VideoEditScreenView.closeOptions.
                fragment.refreshTitle();
            }

            @Override
            public void onExport(String url) {
                // Fires when the edit view's export button is tapped, carrying the video's MP4
                // URL.
                fragment.onStoragePermissionGranted(url);
            }
        });
        inputAnnotationView.setInputQuickAnnotationListener(text -> {
            // Only the exact empty string cancels; text made of spaces still goes on to placement,
            // and a null text would throw here.
            if (text.equals("")) {
                inputAnnotationView.setVisibility(View.INVISIBLE);
                rootLayout.setVisibility(View.VISIBLE);
            } else {
                inAnnotationMode = false;
                // Root and input are hidden before placement starts, so only the placement view is
                // on screen while the caption is positioned.
                rootLayout.setVisibility(View.INVISIBLE);
                inputAnnotationView.setVisibility(View.INVISIBLE);
                placementView.showForAdd();
                placementView.showCaptionPlacement(text);
            }
        });
    }

    public void setInAnnotationMode(boolean inAnnotationMode) {
        this.inAnnotationMode = inAnnotationMode;
    }

    public void showScreenshotView() {
        // fadeOut on the edit view starts its save chain and shows progress; the next line hides
        // the view at once while that chain goes on.
        editView.fadeOut();
        editView.setVisibility(View.INVISIBLE);
        rootLayout.setVisibility(View.INVISIBLE);
        screenshotView.setVisibility(View.VISIBLE);
    }

    public void hidePlacementView() {
        placementView.setVisibility(View.INVISIBLE);
        inAnnotationMode = true;
    }

    @Override
    public void onScreenShowing(AnimatedScreenView screen) {

    }

    @Override
    public void onScreenHiding(AnimatedScreenView screen) {

    }

    @Override
    public void onScreenOpened(AnimatedScreenView screen) {
        // Set from AnimatedScreenView's animation-end callback, so it follows the last screen
        // whose animation ended.
        currentView = screen;
    }

    @Override
    public void onScreenClosed(AnimatedScreenView screen) {
        currentView = null;
    }

    public void showStreamInfo(Video video) {
        streamInfoView.reloadVideo(video);
    }

    public void startPlacement(View view) {
        inAnnotationMode = false;
        placementView.startEditing(view);
    }

    public void setThumbnail(Bitmap thumb, int thumbType) {
        editView.showThumbnail(thumb, thumbType);
    }

    public void setCoverUrl(String url) {
        editView.loadThumbnail(url);
    }

    /**
     * Closes at most one screen per press, checked from screenshot down to quick input, so a
     * screen earlier in the list wins when several are visible. Returns false when none is
     * visible, leaving back handling to the caller.
     */
    public boolean onBackPressed() {
        if (screenshotView.getVisibility() == View.VISIBLE) {
            screenshotView.cancel();
            return true;
        } else if (editView.getVisibility() == View.VISIBLE) {
            // This starts the edit view's save chain; the view closes only after title, category
            // and hashtags are saved.
            editView.fadeOut();
            return true;
        } else if (placementView.getVisibility() == View.VISIBLE) {
            placementView.clearPlacement();
            return true;
        } else if (detailView.getVisibility() == View.VISIBLE) {
            detailView.fadeOut();
            return true;
        } else if (inputAnnotationView.getVisibility() == View.VISIBLE) {
            inputAnnotationView.fadeOut();
            return true;
        } else {
            return false;
        }
    }

    public void collapseInfo() {
        detailView.fadeOut();
    }

    public void setVideoForEdit(Video video) {
        editView.reloadVideo(video);
    }

}
