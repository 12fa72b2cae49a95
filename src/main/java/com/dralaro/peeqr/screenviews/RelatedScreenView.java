/*
 * A sliding panel of related videos in a horizontal list. showRelated asks RelatedVideosRequest
 * for videos related to an id near a latitude and longitude, and showVideos fills the adapter. In
 * a PlayVideoActivity, tapping a video stores it as a one-item JSON list in UserPreferences and
 * restarts playback at index 0. Hiding slides the panel down 256 dp and sets it GONE after 200 ms.
 * A generation counter cancels that pending step if the panel is shown again first.
 */
package com.dralaro.peeqr.screenviews;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.PlayVideoActivity;
import com.dralaro.peeqr.adapters.VideoAdapter2;
import com.dralaro.peeqr.api.RelatedVideosRequest;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.RelatedBinding;
import com.dralaro.peeqr.fragments.PlayVideoFragment;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RelatedScreenView extends AnimatedScreenView implements View.OnClickListener {

    public static final String TAG7 = "RelatedScreenView";

    RelatedBinding binding;
    VideoAdapter2 adapter;
    RelatedVideosRequest relatedPresenter;

    @Inject
    UserPreferences storage;
    @Inject
    ApiService locationProvider;

    /**
     * 256 dp converted to pixels with the activity inherited from the base class; the panel slides
     * down by this much to hide.
     */
    float hiddenTranslationY;
    /**
     * Raised by every hide and show. A delayed hide only runs if the value is unchanged.
     */
    int hideGeneration;
    PlayVideoFragment.CompleteListener completeListener;
    int page = 1;

    public RelatedScreenView(Context context) {
        super(context);
        initViews(context);
    }

    public RelatedScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    protected void initViews(Context context) {
        PeeqrApp.getAppComponent().inject(this);

        binding = RelatedBinding.inflate(LayoutInflater.from(context), this, true);

        hiddenTranslationY = UiUtils.dpToPx(activity, 256);
        binding.closeRelated.setOnClickListener(this);

        relatedPresenter = new RelatedVideosRequest(this, storage, locationProvider);

        setupList();
    }

    /**
     * A null video loads nothing and leaves completeListener unchanged.
     */
    public void showRelated(Video video, double latitude, double longitude, PlayVideoFragment.CompleteListener listener) {

        if (video != null) {
            Logger.log("RelatedLatLng", String.valueOf(latitude));
            Logger.log("RelatedLatLng",String.valueOf(longitude));
            // The coordinates are sent as strings from String.valueOf, for example 52.5 becomes
            // "52.5".
            relatedPresenter.loadRelated(video.getId(), String.valueOf(latitude), String.valueOf(longitude));
            completeListener = listener;
        } else {
            Logger.log("ResponseRelated", "isNull");
        }

    }

    private void setupList() {
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerRelated.setLayoutManager(manager);

        adapter = new VideoAdapter2(activity, new VideoAdapter2.VideoClickListener() {
            @Override
            public void onVideoClick(Video video) {
                Logger.log("RelatedClicked","clicked");
                Logger.log("RelatedClicked",video.getId());
                Logger.log("RelatedClicked",String.valueOf(adapter.getVideos().size()));

                // Outside a PlayVideoActivity, a tap does nothing beyond logging.
                if (activity instanceof PlayVideoActivity) {
                    List<Video> temp = new ArrayList<>();
                    temp.add(video);

                    // The single video is serialized as a one-element JSON array before
                    // restartAt(0).
                    Gson g = new Gson();
                    String json = g.toJson(temp);

                    storage.setVideoItems(json);
                    ((PlayVideoActivity) activity).restartAt(0);
                }

            }
        });

        binding.recyclerRelated.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back area only hides the panel. completeListener is not told.
            case R.id.backButtonArea:
                ignoreClicksBriefly();
                break;
            // Requires completeListener from an earlier showRelated call with a non-null video.
            case R.id.close_related:
                ignoreClicksBriefly();
                completeListener.onComplete();
                break;
        }
    }

    @Override
    public void ignoreClicksBriefly() {
        animate()
                .translationY(hiddenTranslationY)
                .setDuration(200);

        final int generation = ++hideGeneration;
        handler.postDelayed(() -> {
            if (generation != hideGeneration) {
                return;
            }
            setVisibility(View.GONE);

            if (listener != null) {
                listener.onScreenClosed(RelatedScreenView.this);
            }

            swiping = false;
        }, 200);
    }

    @Override
    public void ignoreTapsBriefly() {
        hideGeneration++;
        if (getVisibility() == GONE) {
            setVisibility(View.VISIBLE);
        }

        animate()
                .translationY(0)
                .setDuration(200);

        swiping = true;
    }

    /**
     * Replaces the adapter's contents with the given list.
     */
    public void showVideos(List<Video> videos) {
        adapter.setVideos(videos);
    }
}
