/*
 * Shows videos as thumbnail rows in a RecyclerView and passes taps on to a VideoClickListener.
 * onCreateViewHolder and onBindViewHolder hand off to createVideoHolder and bindViewHolder. These
 * inflate the related-item layout and bind each video's thumbnail and click handler. setVideos
 * replaces the contents of the adapter's own list, and getVideos returns a new list rather than
 * that one.
 */
package com.dralaro.peeqr.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralaro.peeqr.databinding.ItemRelatedBinding;
import com.dralaro.peeqr.model.BaseItem;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.AvatarLoader;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter2 extends RecyclerView.Adapter {
    Activity activity;
    List<Video> videos;
    VideoClickListener clickListener;
    int imageHeight;
    int infoHeight;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVideoHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createVideoHolder is the only place holders are made.
        bindViewHolder((VideoHolder) holder, position);
    }

    public VideoAdapter2(Activity activity, VideoClickListener clickListener) {
        this.clickListener = clickListener;
        this.activity = activity;
        videos = new ArrayList<>();
    }

    public VideoHolder createVideoHolder(ViewGroup parent, int viewType) {
        // Splits the parent's current height 60/40, so 500 px gives imageHeight 300 and infoHeight
        // 200. Both fields are overwritten each time a holder is created.
        int height = parent.getHeight();
        imageHeight = (int) (height * 0.60);
        infoHeight = height - imageHeight;

        LayoutInflater inflater = LayoutInflater.from(activity);
        ItemRelatedBinding binding = ItemRelatedBinding.inflate(inflater, parent, false);
        return new VideoHolder(binding);
    }

    public void bindViewHolder(VideoHolder holder, int position) {
        // Reads by the position parameter; the lambda below captures this video.
        final Video video = videos.get(position);

        holder.binding.getRoot().setOnClickListener(view -> {
            // Taps are ignored when no listener was given.
            if (clickListener != null) {
                clickListener.onVideoClick(video);
            }
        });
        AvatarLoader.load(activity, holder.binding.thumbnailImage, video);

    }

    @Override
    public int getItemCount() {
        return videos != null ? videos.size() : 0;
    }

    public void setVideos(List<Video> videos) {
        this.videos.clear();
        // A null or empty argument leaves the adapter empty instead of throwing, and the list is
        // redrawn either way.
        if (videos != null && videos.size() > 0) {
            this.videos.addAll(videos);
        }

        notifyDataSetChanged();
    }

    /**
     * Copies the entries that are Video instances into a new list, so changing the result does not
     * touch the adapter.
     */
    public ArrayList<Video> getVideos() {
        ArrayList<Video> videoList = new ArrayList<>();

        for (BaseItem item : this.videos) {
            if (item instanceof Video) {
                Video video = (Video) item;
                videoList.add(video);
            }
        }

        return videoList;
    }


    class VideoHolder extends RecyclerView.ViewHolder {
        ItemRelatedBinding binding;

        VideoHolder(ItemRelatedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface VideoClickListener {
        void onVideoClick(Video video);
    }

}
