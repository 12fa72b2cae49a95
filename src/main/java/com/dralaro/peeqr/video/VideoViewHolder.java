/*
 * Fills one reused video card in a RecyclerView from a Video: its title, thumbnail, uploader
 * avatar, a length or converting label chosen by merge status, a time-ago date, show and payment
 * icons, and the ticket tier name. Taps on the card or the avatar are passed to a VideoListener
 * from the caller. Because holders are recycled, most fields set both their shown and empty states
 * on every bind.
 */
package com.dralaro.peeqr.video;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.CollectionItemBinding;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.AvatarLoader;
import com.dralaro.peeqr.utils.ColorUtils;
import com.dralaro.peeqr.utils.DateUtils;

public class VideoViewHolder extends RecyclerView.ViewHolder {

    CollectionItemBinding binding;

    public VideoViewHolder(CollectionItemBinding itemView) {
        super(itemView.getRoot());
        this.binding = itemView;
    }

    /**
     * Called for each position the holder is reused for; the click lambdas are replaced each time,
     * so they capture the current video.
     */
    public void bind(Activity activity, Video video, VideoListener listener) {
        // getDimensionPixelSize returns pixels, so the size is applied with COMPLEX_UNIT_PX rather
        // than scaled again.
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.font_caption));
        binding.titleText.setText(video.getTitle());
        AvatarLoader.loadThumbnail(activity, binding.thumbnailImage, video);
        // dontAnimate stops a fade on recycled avatars, and the placeholder covers both loading
        // time and a missing photo.
        Glide
                .with(activity)
                .load(video.getUser().getPhoto())
                .dontAnimate()
                .placeholder(R.drawable.default_profile_picture)
                .into(binding.profileImage);
        binding.profileImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        binding.profileImage.setOnClickListener(v -> listener.onUserClick(video.getUser()));

        // Merge status 0 or 2 shows the length, or a red live label for live videos. Status 1, 4
        // or 5 shows the converting label. Any other value leaves both views as the previous bind
        // set them.
        if (video.getMerge_status().equals("0") || video.getMerge_status().equals("2")) {
            binding.videoLengthText.setVisibility(View.VISIBLE);
            binding.videoConvertingText.setVisibility(View.GONE);
            binding.videoLengthText.setText(video.isLive() ? activity.getString(R.string.live) : video.getLength());
            binding.videoLengthText.setTextColor(ColorUtils.getColor(activity, video.isLive() ? R.color.red : R.color.white));
        } else {
            if (video.getMerge_status().equals("1") || video.getMerge_status().equals("4") || video.getMerge_status().equals("5") ) {
                binding.videoLengthText.setVisibility(View.GONE);
                binding.videoConvertingText.setVisibility(View.VISIBLE);
            }
        }

        // A null upload date clears the text so a recycled card does not keep an older item's
        // date.
        if (video.getUploadDate() != null) {
            String date = DateUtils.formatTimeAgo(video.getUploadDate());
            binding.descriptionText.setText(date);
        } else {
            binding.descriptionText.setText("");
        }

        binding.getRoot().setOnClickListener(v -> listener.onVideoClick(video));

        // getShowId must not return null here; an empty id hides the show icon.
        if (!video.getShowId().isEmpty()){
            binding.showIcon.setVisibility(View.VISIBLE);
        }else{
            binding.showIcon.setVisibility(View.GONE);
        }
        // If the show description or its purchase status is missing, the NullPointerException is
        // caught and the pay icon keeps its previous drawable.
        try {
            if (video.getShowDescription().getPurchaseStatus()) {
                binding.payIcon.setImageDrawable(
                        activity.getResources().getDrawable(R.drawable.fully_paid));
            } else {
                binding.payIcon.setImageDrawable(
                        activity.getResources().getDrawable(R.drawable.not_paid));
            }
        } catch (NullPointerException npe) {
        }

        // The tier name is shown after a dollar sign, so tier Gold becomes $ Gold.
        // setSelected(true) is what a TextView needs to run marquee scrolling.
        if (video.getTicketTier()!=null){
            binding.ticketName.setText("$ "+video.getTicketTier().getTierName());
            binding.ticketName.setSelected(true);
        } else {
            binding.ticketName.setText("");
        }

    }

    /**
     * Writes into the card's existing layout params without requesting a layout, so the width
     * takes effect at the card's next layout pass.
     */
    public void setImageWidth(int width) {
        binding.rootCard.getLayoutParams().width = width;
    }

    /**
     * Set by the caller of bind; receives the tapped video, or the uploader's profile from the
     * avatar.
     */
    public interface VideoListener {
        void onVideoClick(Video video);
        void onUserClick(UserProfile userProfile);
    }
}
