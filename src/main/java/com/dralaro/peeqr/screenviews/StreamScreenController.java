/*
 * Tracks the screens over a live stream: as a ScreenListener it stores the screen whose animation
 * ended as currentView and clears it on close, and showStreamInfo passes a Video on to the stream
 * info view.
 */
package com.dralaro.peeqr.screenviews;

import android.content.Context;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.fragments.PlayVideoFragment;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.UiUtils;

public class StreamScreenController extends ScreenHolder implements AnimatedScreenView.ScreenListener {

    Point screenSize;
    RelativeLayout rootLayout;
    NewStreamInfoScreenView streamInfoView;
    NewShareScreenView shareView;
    PlayVideoFragment fragment;
    boolean active = true;

    public StreamScreenController(PlayVideoFragment fragment, RelativeLayout rootLayout,
                                  NewStreamInfoScreenView streamInfoView, NewShareScreenView shareView) {
        super();
        this.fragment= fragment;
        this.rootLayout = rootLayout;
        // The fragment's Activity is cast to Context only to look up the screen size once at
        // construction.
        this.screenSize = UiUtils.getScreenSize((Context) fragment.getActivity());
        this.streamInfoView = streamInfoView;
        this.shareView = shareView;
    }


    @Override
    public void onScreenShowing(AnimatedScreenView screen) {

    }

    @Override
    public void onScreenHiding(AnimatedScreenView screen) {

    }

    @Override
    public void onScreenOpened(AnimatedScreenView screen) {
        currentView = screen;
    }

    @Override
    public void onScreenClosed(AnimatedScreenView screen) {
        // Clears currentView whichever screen closes, not just the one stored.
        currentView = null;
    }

    public void showStreamInfo(Video video) {
        streamInfoView.reloadVideo(video);
    }


}
