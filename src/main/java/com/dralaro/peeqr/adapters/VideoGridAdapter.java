/*
 * Shows videos in a grid of fixed-height cells. Each cell has a title, thumbnail, uploader photo,
 * length or converting status, upload age, show and payment icons, and a ticket name. setVideos,
 * addVideos and clearVideos change the items list, and each one notifies a full data change.
 * onBindViewHolder fills only entries that are Video instances. The cell height is computed once
 * in the constructor and applied on every bind. Taps go to the VideoClickListener, which may be
 * null.
 */
package com.dralaro.peeqr.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.CollectionItemBinding;
import com.dralaro.peeqr.model.BaseItem;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.AvatarLoader;
import com.dralaro.peeqr.utils.ColorUtils;
import com.dralaro.peeqr.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    VideoClickListener listener;
    List<BaseItem> items;
    /**
     * Holds half the height passed to the constructor, using integer division. Example: 800
     * becomes 400, and 801 also gives 400.
     */
    int itemHeight = 0;

    public VideoGridAdapter(Activity activity, VideoClickListener listener, int itemHeight) {

        this.activity = activity;
        this.listener = listener;
        items = new ArrayList<>();
        this.itemHeight = itemHeight / 2;
    }

    /**
     * Listen for video clicks.
     */
    public interface VideoClickListener {
        void onVideoClicked(Video video);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        return new VideoViewHolder(CollectionItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        BaseItem baseItem = items.get(position);

        if (baseItem instanceof Video) {

            final Video video = (Video) baseItem;
            final CollectionItemBinding binding = ((VideoViewHolder) holder).binding;

            // The cell's existing layout params object is changed in place to the stored fixed
            // height.
            ViewGroup.LayoutParams layoutParams =  binding.getRoot().getLayoutParams();
            layoutParams.height = this.itemHeight;


            // getDimensionPixelSize returns pixels, so the size is applied in pixel units to avoid
            // scaling it again.
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.font_caption));
            binding.titleText.setText(video.getTitle());

            AvatarLoader.loadVideoThumbnail(activity, binding.thumbnailImage, video);
            AvatarLoader.loadProfilePhoto(activity, video.getUser(), binding.profileImage);

            // A merge status of "0" or "2" shows the length, or a red live label for a live video.
            // A status of "1", "4" or "5" shows the converting text instead. Any other status
            // leaves both views as they were.
            if (video.getMerge_status().equals("0") || video.getMerge_status().equals("2"))
            {
                binding.videoLengthText.setVisibility(View.VISIBLE);
                binding.videoConvertingText.setVisibility(View.GONE);
                try {
                    binding.videoLengthText.setText(video.isLive() ? activity.getString(R.string.live) : video.getLength());
                    binding.videoLengthText.setTextColor(ColorUtils.getColor(activity, video.isLive() ? R.color.red : R.color.white));
                }catch (NullPointerException exception){
                    binding.videoLengthText.setVisibility(View.GONE);
                }
            }else if (video.getMerge_status().equals("1") || video.getMerge_status().equals("4") || video.getMerge_status().equals("5"))
            {
                binding.videoLengthText.setVisibility(View.GONE);
                binding.videoConvertingText.setVisibility(View.VISIBLE);
            }

            // Set again on each bind, so a recycled cell reports the video it now shows; a null
            // listener makes taps do nothing.
            binding.getRoot().setOnClickListener(view -> {
                if (listener != null) {
                    listener.onVideoClicked(video);
                }
            });

            // The show icon appears only when the show id is non-empty.
            if (!video.getShowId().isEmpty()) {
                binding.showIcon.setVisibility(View.VISIBLE);
            } else {
                binding.showIcon.setVisibility(View.GONE);
            }

            // With no upload date, the description is cleared.
            if (video.getUploadDate() != null) {

                String timeAgo = DateUtils.formatTimeAgo(video.getUploadDate());
                binding.descriptionText.setText(timeAgo);
            } else {
                binding.descriptionText.setText("");
            }

            // A purchase status of true gives the fully paid icon; anything else gives the not
            // paid icon.
            if (video.getShowDescription().getPurchaseStatus())
	            {
	                binding.payIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.fully_paid));
	            } else {
	                binding.payIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.not_paid));
	            }

            // With a ticket tier, the name reads "$ " followed by the tier name; with none, the
            // text is cleared.
            if (video.getTicketTier() != null){
                binding.ticketName.setText("$ "+video.getTicketTier().getTierName());
            } else {
                binding.ticketName.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public ArrayList<Video> getVideos() {

        ArrayList<Video> results = new ArrayList<>();

        for (BaseItem item : items) {

            if (item instanceof Video) {
                results.add((Video) item);
            }
        }

        return results;
    }

    /**
     * Replaces every item. The null check runs before clearing, so a null argument throws and
     * leaves the current items in place.
     */
    public void setVideos(List<Video> videos) {

        if (videos == null) {
            throw new IllegalArgumentException("videos must not be null");
        }

        items.clear();
        addVideos(videos);
    }

    public void addVideos(List<Video> videos) {

        if (videos == null) {
            throw new IllegalArgumentException("videos must not be null");
        }

        // Appends in order with no interleaving, so every item this adapter adds is a Video.
        for (int i = 0; i < videos.size(); i++) {
            items.add(videos.get(i));
        }
        notifyDataSetChanged();
    }



    /**
     * Empties the grid and redraws it.
     */
    public void clearVideos() {
        items.clear();
        notifyDataSetChanged();
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {

        CollectionItemBinding binding;

        VideoViewHolder(CollectionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
