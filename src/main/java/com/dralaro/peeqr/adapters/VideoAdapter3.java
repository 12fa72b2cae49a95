/*
 * Shows videos, and each row has a thumbnail, title, uploader photo, a length or converting label,
 * the upload age, show and payment icons, and a ticket tier. Each row is bound by the index
 * argument. When the delete button is tapped, that index goes to the listener together with the
 * video id, which lets the host call removeVideoAt or setVideo with it later. Tapping the row
 * reports the video through onVideoClick, and the watch button passes the title and MP4 address to
 * onVideoPlay. addVideos appends to the list, replaceVideos replaces it, and getVideos returns a
 * copy.
 */
package com.dralaro.peeqr.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.CollectionItemBinding;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.AvatarLoader;
import com.dralaro.peeqr.utils.ColorUtils;
import com.dralaro.peeqr.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter3 extends RecyclerView.Adapter {
    Activity activity;
    VideoActionListener listener;
    List<Video> videos;
    int itemWidth;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int index) {
        bindViewHolder((VideoViewHolder) viewHolder, index);
    }

    /**
     * Returns a new list, so callers cannot change the adapter's list, though the Video objects
     * themselves are shared.
     */
    public ArrayList<Video> getVideos(){
        ArrayList<Video> videoArrayList = new ArrayList<>();
        videoArrayList.addAll(videos);
        return videoArrayList;
    }

    /**
     * Returns true when the list is empty after the removal and false otherwise.
     */
    public boolean removeVideoAt(int index, Video video){
        if(video !=null){
            videos.add(video);
            notifyDataSetChanged();
        }
        videos.remove(index);
        notifyItemRemoved(index);
        // Rebinds the rows from the removed position onward, so each one's delete handler captures
        // its new, shifted index.
        notifyItemRangeChanged(index, getItemCount());
        if(videos.size() >0) {
            return false;
        }
        else {
            return true;
        }
    }

    public void addVideos(List<Video> videos){
        this.videos.addAll(videos);
        notifyDataSetChanged();
    }

    /**
     * Replaces one video in place and refreshes only that row; the index must be within the list.
     */
    public void setVideo(Video video, int index){
        this.videos.set(index, video);
        notifyItemChanged(index);
    }

    public VideoAdapter3(Activity activity, VideoActionListener listener){
        this.listener = listener;
        this.activity = activity;
        this.videos = new ArrayList<>();
    }

    public  VideoViewHolder inflateViewHolder(ViewGroup viewGroup, int i){
        itemWidth = viewGroup.getWidth()/2;
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        CollectionItemBinding binding =
                CollectionItemBinding.inflate(layoutInflater, viewGroup, false);
        return new VideoViewHolder(binding);
    }

    public void bindViewHolder(VideoViewHolder viewHolder, int index){
        // The bound video comes from the index parameter.
        final int videoIndex = index;
        final Video videoItem = videos.get(videoIndex);
        // The font size is set in raw pixels from the caption dimension, which already includes
        // screen density.
        viewHolder.binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                activity.getResources().getDimensionPixelSize(R.dimen.font_caption));
        viewHolder.binding.titleText.setText(videoItem.getTitle());
        AvatarLoader.loadThumbnail(activity, viewHolder.binding.thumbnailImage, videoItem);

       Glide.with(activity)
                .load(videoItem.getUser().getPhoto())
                .asBitmap()
                .placeholder(R.drawable.default_profile_picture)
                .into(viewHolder.binding.profileImage);
        viewHolder.binding.profileImage.
                setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Merge status "0" and "2" mean the video is ready; other states show the converting label
        if (videoItem.getMerge_status().equals("0") || videoItem.getMerge_status().equals("2")) {
            viewHolder.binding.videoLengthText.setVisibility(View.VISIBLE);
            // A live video shows the live label in red; any other video shows its length in white.
            viewHolder.binding.videoLengthText.setText(videoItem.isLive() ? activity.getString(R.string.live) : videoItem.getLength());
            viewHolder.binding.videoLengthText.setTextColor(ColorUtils.getColor(activity, videoItem.isLive() ? R.color.red : R.color.white));
            viewHolder.binding.videoConvertingText.setVisibility(View.GONE);
        }
        else if (videoItem.getMerge_status().equals("1") ||
                videoItem.getMerge_status().equals("4") ||
                videoItem.getMerge_status().equals("5")) {
            // Statuses "1", "4" and "5", and every value not listed, give the same result: the
            // length is hidden but still takes its space, and the converting label is shown.
            viewHolder.binding.videoLengthText.setVisibility(View.INVISIBLE);
            viewHolder.binding.videoConvertingText.setVisibility(View.VISIBLE);
        }else{
            viewHolder.binding.videoLengthText.setVisibility(View.INVISIBLE);
            viewHolder.binding.videoConvertingText.setVisibility(View.VISIBLE);
        }
        // With no upload date, the description text is cleared.
        if (videoItem.getUploadDate() != null) {
            // formatTimeAgo turns the upload date into a relative age.
            String date = DateUtils.formatTimeAgo(videoItem.getUploadDate());
            viewHolder.binding.descriptionText.setText(date);


        } else {
            viewHolder.binding.descriptionText.setText("");
        }

        // Any non-empty show id shows the show icon.
        if(!videoItem.getShowId().isEmpty() ){
            viewHolder.binding.showIcon.setVisibility(View.VISIBLE);
        }else{
            viewHolder.binding.showIcon.setVisibility(View.GONE);
        }

        // A missing show description throws a NullPointerException that is ignored, which leaves
        // the pay icon as it was.
        try{
            if (videoItem.getShowDescription().getPurchaseStatus()) {
                viewHolder.binding.payIcon.setImageDrawable(
                        activity.getResources().getDrawable(R.drawable.fully_paid));
            }
            else {
                viewHolder.binding.payIcon.setImageDrawable(
                        activity.getResources().getDrawable(R.drawable.not_paid));
            }
        }catch (NullPointerException nex){

        }

        // Shows "$ " plus the tier name. For example, a tier named "Gold" reads "$ Gold". Without
        // a tier the text is cleared.
        if(videoItem.getTicketTier() !=null){
            viewHolder.binding.ticketName.setText("$ "+ videoItem.getTicketTier().getTierName());
            // The text is selected so it can scroll as a marquee when its layout turns marquee on.
            viewHolder.binding.ticketName.setSelected(true);
        } else {
            viewHolder.binding.ticketName.setText("");
        }

        // Both buttons are made visible on every bind.
        viewHolder.binding.watchButton.setVisibility(View.VISIBLE);
        viewHolder.binding.deleteButton.setVisibility(View.VISIBLE);
        viewHolder.binding.watchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    // Nothing is played when no listener is set.
                    listener.onVideoPlay(videoItem.getTitle(), videoItem.getMp4_url());
                }
            }
        });

        viewHolder.binding.getRoot().setOnClickListener(view -> {
            listener.onVideoClick(videoItem);
        });

        viewHolder.binding.deleteButton.setOnClickListener(view -> {
            // videoIndex is the position at bind time, and it stays current after removals because
            // removeVideoAt rebinds the shifted rows.
            listener.onVideoMenuClick(videoItem.getId(), videoIndex);
        });
    }

    @Override
    public int getItemCount(){
        return videos != null ? videos.size(): 0;
    }

     /**
      * Null or empty input empties the list; the same list object is kept.
      */
     public void replaceVideos(List<Video> videos){
        this.videos.clear();
        if(videos != null && videos.size() >0 ){
            this.videos.addAll(videos);
        }
        notifyDataSetChanged();
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        CollectionItemBinding binding;

        VideoViewHolder(CollectionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface VideoActionListener{
        void onVideoClick(Video video);

        /**
         * The index is the position the row was bound at, for use with removeVideoAt or setVideo.
         */
        void onVideoMenuClick(String videoId, int index);

        void onVideoPlay(String title, String videoUrl);
    }
}
