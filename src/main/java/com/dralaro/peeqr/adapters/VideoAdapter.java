/*
 * Shows a grid of video collection items. setVideos replaces the list and addVideos appends to it,
 * each followed by a full redraw. Each holder is a VideoViewHolder that receives the activity, the
 * video and the listener when bound. Item sizes come from the screen width, which is measured
 * whenever a holder is created.
 */
package com.dralaro.peeqr.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralaro.peeqr.databinding.CollectionItemBinding;
import com.dralaro.peeqr.model.BaseItem;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.video.VideoViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    VideoViewHolder.VideoListener listener;

    Activity activity;

    List<BaseItem> videos;

    int screenWidth = 0;

    /**
     * Both are filled in by onCreateViewHolder, so they are zero until the first holder exists.
     */
    int halfWidth;
    int itemHeight;

    public VideoAdapter(Activity act, VideoViewHolder.VideoListener videoListener) {
        listener = videoListener;
        activity = act;
        videos = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        // Measured again for every new holder. A screen 1080 pixels wide gives halfWidth 540 and
        // itemHeight 432, which is the width divided by 2.5 and cut to an int.
        Point size = UiUtils.getScreenSize((Context) activity);
        screenWidth = size.x;
        halfWidth = screenWidth / 2;
        itemHeight = (int) (screenWidth / 2.5f);

        // we're just using one type
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        CollectionItemBinding binding = CollectionItemBinding.inflate(layoutInflater, parent, false);
        return new VideoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseItem item = videos.get(position);
        // Entries that are not Video instances leave the holder's views as they were.
        if (item instanceof Video) {
            Video video = (Video) item;
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            videoHolder.bind(activity, video, listener);
            // The value passed is itemHeight, the width divided by 2.5, not halfWidth.
            videoHolder.setImageWidth(itemHeight);
        }
    }

    public void setVideos(List<Video> videos) {
        // Null is rejected before clearing, so a bad call keeps the old list. The redraw happens
        // once, inside addVideos.
        if (videos == null) throw new IllegalArgumentException("videos must not be null");
        this.videos.clear();
        addVideos(videos);
    }

    public void addVideos(List<Video> videos) {
        if (videos == null) throw new IllegalArgumentException("videos must not be null");

        // Copies the elements one by one, so later changes to the caller's list are not shown. A
        // null list is rejected just above with IllegalArgumentException.
        for (int i = 0; i < videos.size(); i++) {
            this.videos.add(videos.get(i));
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return videos != null ? videos.size() : 0;
    }

}
