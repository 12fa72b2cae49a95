/*
 * Stream information panel that shows like, view, comment, share and pearl counts, plus a grid of
 * viewer photos and two vertical lists of user tags. reloadVideo drives a refresh: it binds the
 * video, builds the adapters over this view's own lists, then asks StreamInfoPresenter to load
 * pearls, analytics, viewers and usertags. The list setters refill those same lists in place and
 * notify the adapters. Touches on either tag list are forwarded to an optional StreamInfoListener.
 */
package com.dralaro.peeqr.screenviews;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.adapters.TaggedYouAdapter;
import com.dralaro.peeqr.adapters.UsertagAdapter;
import com.dralaro.peeqr.adapters.ViewerPhotoAdapter;
import com.dralaro.peeqr.api.StreamInfoPresenter;
import com.dralaro.peeqr.databinding.StreamInfoScreenBinding;
import com.dralaro.peeqr.model.AnalyticsVideo;
import com.dralaro.peeqr.model.TaggedYou;
import com.dralaro.peeqr.model.UsertagModel;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.model.ViewerPhoto;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.views.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NewStreamInfoScreenView extends VideoScreenView implements View.OnClickListener {
    public static final String LOG_TAG = "NewStreamInfoScreenView";

    StreamInfoScreenBinding binding;
    /**
     * Created lazily by setPresenter or refresh, whichever runs first.
     */
    StreamInfoPresenter api;
    UsertagAdapter usertagAdapter;
    TaggedYouAdapter taggedYouAdapter;
    ViewerPhotoAdapter viewerPhotoAdapter;
    LinearLayoutManager layoutManager;

    StreamInfoListener streamInfoListener;
    /**
     * Backing lists shared with the adapters; the setters change them in place rather than
     * replacing them, so the adapters keep seeing current data.
     */
    ArrayList<UsertagModel> usertags = new ArrayList<>();
    ArrayList<TaggedYou> taggedYou = new ArrayList<>();
    List<ViewerPhoto> viewerPhotos = new ArrayList<>();

    public NewStreamInfoScreenView(Context context) {
        super(context);

    }

    public NewStreamInfoScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews(Context context) {
        Logger.log("InitBinding", "StreamInfo");

        binding = StreamInfoScreenBinding.inflate(LayoutInflater.from(context), this, true);

        binding.btnClose.setOnClickListener(this);

        binding.header.btnYouTagged.setOnClickListener(this);
        binding.header.btnTaggedYou.setOnClickListener(this);

        // Both tag lists forward touch down and up to the same listener, so the listener cannot
        // tell which list was touched.
        binding.header.rvYouTagged.setCustomTouchListener(new CustomRecyclerView.TouchListener() {
            @Override
            public void onTouchDown() {
                Logger.log("youTagged", "onRecViewTouched");
                if (streamInfoListener != null) {
                    streamInfoListener.onTouched();
                }
            }

            @Override
            public void onTouchUp() {
                Logger.log("youTagged", "onRecViewUp");
                if (streamInfoListener != null) {
                    streamInfoListener.onTouchUp();
                }
            }
        });

        binding.header.rvTaggedYou.setCustomTouchListener(new CustomRecyclerView.TouchListener() {
            @Override
            public void onTouchDown() {
                Logger.log("taggedYou", "onRecViewTouched");
                if (streamInfoListener != null) {
                    streamInfoListener.onTouched();
                }
            }

            @Override
            public void onTouchUp() {
                Logger.log("taggedYou", "onRecViewUp");
                if (streamInfoListener != null) {
                    streamInfoListener.onTouchUp();
                }
            }
        });
    }

    public void hideProgress() {
        binding.containerTop.setVisibility(View.GONE);
    }

    public void setupRecyclerViews() {
    /* Init Viewers RV */
        viewerPhotoAdapter = new ViewerPhotoAdapter(getContext(), viewerPhotos);
        // A span count of 2 with horizontal orientation gives two rows that scroll sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, LinearLayoutManager.HORIZONTAL, false);
        binding.rvInfo.setLayoutManager(gridLayoutManager);
        binding.rvInfo.setAdapter(viewerPhotoAdapter);
    /* Init Usertag RV */
        usertagAdapter = new UsertagAdapter(getContext(), usertags);
        // Each RecyclerView gets its own LinearLayoutManager because one manager cannot serve two
        // RecyclerViews; the field ends up holding the second one.
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.header.rvYouTagged.setLayoutManager(layoutManager);

        binding.header.rvYouTagged.setAdapter(usertagAdapter);
        taggedYouAdapter = new TaggedYouAdapter(getContext(), taggedYou);

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.header.rvTaggedYou.setLayoutManager(layoutManager);

        binding.header.rvTaggedYou.setAdapter(taggedYouAdapter);
    }


    @Override
    protected void setPresenter(Video video) {
        if (api == null) {
            api = new StreamInfoPresenter(this, apiService, utils);
        }
        // The video is replaced on every call, even when the presenter already existed.
        this.api.setVideo(video);
    }

    @Override
    public boolean bindVideo(Video video) {
        return super.bindVideo(video);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                fadeOut();
                break;
       }
    }

    @Override
    protected void loadVideo(Video video) {
        // The like count goes into tvDescription; setAnalytics later overwrites the same field.
        setLikeCount(video.getLike());
    }

    @Override
    public void reloadVideo(Video video) {
        bindVideo(video);
        // The adapters must exist before the loads below, because setViewerPhotos, setUsertags and
        // setTaggedYou call notifyDataSetChanged on them.
        setupRecyclerViews();
        Logger.log("GetAnalytics", "getAnalytics");
        api.loadPearls();
        api.loadAnalytics();

        api.loadViewers();
        api.loadUsertags();
        fadeIn();
    }

    public void setLikeCount(int likeCount) {
        binding.tvDescription.setText(String.valueOf(likeCount));
    }

    public void setViewCounts(int viewCount, int playCount) {
        // For example, 10 views and 25 plays show as "10|25"; setAnalytics replaces this with the
        // view count alone.
        binding.tvDuration.setText(viewCount + "|" + playCount);
    }

    public void setCommentCountText(Integer orderRefVideoId) {
        binding.tvStreamTitle.setText(String.valueOf(orderRefVideoId));
    }

    public void refresh(String videoId) {
        // Lazy creation lets refresh load comments even before setPresenter has run.
        if (api == null) {
            api = new StreamInfoPresenter(this, apiService, utils);
        }
        api.loadComments(videoId);

    }

    public void setListener(StreamInfoListener listener) {
        this.streamInfoListener = listener;
    }

    public void setPearls(String pearls) {
        binding.tvDate.setText(pearls);
    }

    public void setViewerPhotos(ArrayList<ViewerPhoto> viewerPhotos) {
        this.viewerPhotos.clear();
        this.viewerPhotos.addAll(viewerPhotos);
        // Throws NullPointerException if called before setupRecyclerViews has created the adapter.
        viewerPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Overwrites the same fields that setLikeCount, setViewCounts and setCommentCountText write.
     */
    public void setAnalytics(AnalyticsVideo analytics) {

        binding.tvDescription.setText(String.valueOf(analytics.getLikeCount()));
        binding.tvDuration.setText(String.valueOf(analytics.getViewCount()));
        binding.tvStreamTitle.setText(String.valueOf(analytics.getCommentCount()));
        // The share count is shown in tvCategory, which no other setter here writes.
        binding.tvCategory.setText(String.valueOf(analytics.getShareCount()));

    }

    public void setUsertags(ArrayList<UsertagModel> data) {
        usertags.clear();
        usertags.addAll(data);
        usertagAdapter.notifyDataSetChanged();
    }

    public void setTaggedYou(ArrayList<TaggedYou> taggedYouList) {
        taggedYou.clear();
        taggedYou.addAll(taggedYouList);
        taggedYouAdapter.notifyDataSetChanged();
    }


    public interface StreamInfoListener {
        void onTouched();

        void onTouchUp();
    }

    public int getPearlCount() {
        // Reads back the text written by setPearls; non-integer text throws NumberFormatException.
        return Integer.parseInt(binding.tvDate.getText().toString());
    }
}
