/*
 * Shows one row per subscription result: the target user's name, profile photo and cover photo,
 * plus up to three of that user's videos in fixed slots. The list starts empty in the constructor
 * and changes only through appendResults and replaceResults, which both notify a full data change.
 * onCreateViewHolder and onBindViewHolder hand off to inflateViewHolder and bindItem. The cast in
 * onBindViewHolder holds because inflateViewHolder only ever creates a SubscribedViewHolder. A tap
 * on a row passes that row's result to the optional listener.
 */
package com.dralaro.peeqr.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.databinding.SubscribersItemBinding;
import com.dralaro.peeqr.model.SubscribedResult;
import com.dralaro.peeqr.utils.AvatarLoader;

import java.util.ArrayList;
import java.util.List;

public class SubscribedAdapter extends RecyclerView.Adapter {

    Activity activity;
    SubscribedClickListener listener;

    /**
     * Created empty in the constructor; the adapter then adds to and clears this list in place.
     */
    List<SubscribedResult> subscribedResults;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SubscribedViewHolder) holder, position);
    }

    /**
     * Keeps the existing rows and adds the new ones after them, then redraws every row rather than
     * only the new range.
     */
    public void appendResults(List<SubscribedResult> results) {
        subscribedResults.addAll(results);
        notifyDataSetChanged();
    }

    public interface SubscribedClickListener {
        void onSubscribedClicked(SubscribedResult subscribedResult);
    }

    public SubscribedAdapter(Activity activity, SubscribedClickListener listener) {
        this.listener = listener;
        this.activity = activity;
        subscribedResults = new ArrayList<>();
    }

    public SubscribedViewHolder inflateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(activity);

        return new SubscribedViewHolder(SubscribersItemBinding.inflate(inflater, parent, false));
    }

    public void bindItem(SubscribedViewHolder holder, int position) {

        // The result is taken at the holder's current adapter position, and the click handler
        // below captures it.
        final SubscribedResult result = subscribedResults.get(holder.getAdapterPosition());
        final SubscribersItemBinding binding = holder.binding;

        binding.usernameLabel.setText(result.getTo_user().getName_display());
        AvatarLoader.loadProfilePhoto(activity, result.getTo_user(), binding.profilePicture);
        AvatarLoader.loadCoverPhoto(activity, result.getTo_user(), binding.cover);

        // The slots are filled from the third down to the first, and each slot is hidden when the
        // user has too few videos. Example: with two videos, videoItem3 is GONE, the center slot
        // shows video 1 and the left slot shows video 0.
        if (result.getVideos().size() < 3) {
            binding.videoItem3.setVisibility(View.GONE);
        } else {

            binding.videoItem3.setVisibility(View.VISIBLE);
            AvatarLoader.loadVideoThumbnail(activity, holder.binding.rightThumb, result.getVideos().get(2));

            // A live video shows the live label in place of its length, and a non-live one shows
            // its length instead.
            if (result.getVideos().get(2).isLive()) {
                binding.liveLabel3.setVisibility(View.VISIBLE);
                binding.totalTime3.setVisibility(View.GONE);
            } else {
                binding.liveLabel3.setVisibility(View.GONE);
                binding.totalTime3.setText(result.getVideos().get(2).getLength());
                binding.totalTime3.setVisibility(View.VISIBLE);
            }
        }

        if (result.getVideos().size() < 2) {
            binding.videoItem2.setVisibility(View.GONE);
        } else {

            binding.videoItem2.setVisibility(View.VISIBLE);
            AvatarLoader.loadVideoThumbnail(activity, holder.binding.centerThumb, result.getVideos().get(1));

            if (result.getVideos().get(1).isLive()) {
                binding.liveLabel2.setVisibility(View.VISIBLE);
                binding.totalTime2.setVisibility(View.GONE);
            } else {
                binding.liveLabel2.setVisibility(View.GONE);
                binding.totalTime2.setText(result.getVideos().get(1).getLength());
                binding.totalTime2.setVisibility(View.VISIBLE);
            }
        }

        if (result.getVideos().size() < 1) {
            binding.videoItem1.setVisibility(View.GONE);
        } else {

            binding.videoItem1.setVisibility(View.VISIBLE);
            AvatarLoader.loadVideoThumbnail(activity, holder.binding.leftThumb, result.getVideos().get(0));

            if (result.getVideos().get(0).isLive()) {
                binding.liveLabel1.setVisibility(View.VISIBLE);
                binding.totalTime1.setVisibility(View.GONE);
            } else {
                binding.liveLabel1.setVisibility(View.GONE);
                binding.totalTime1.setText(result.getVideos().get(0).getLength());
                binding.totalTime1.setVisibility(View.VISIBLE);
            }
        }

        // Set again on each bind, so a recycled row reports the result it now shows.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, in which case taps are ignored.
                if (listener != null) {
                    listener.onSubscribedClicked(result);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return subscribedResults != null ? subscribedResults.size() : 0;
    }


    class SubscribedViewHolder extends RecyclerView.ViewHolder {

        SubscribersItemBinding binding;

        SubscribedViewHolder(SubscribersItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void replaceResults(List<SubscribedResult> results) {
        subscribedResults.clear();

        // A null or empty list leaves the adapter empty. notifyDataSetChanged still runs in that
        // case, so the old rows are removed from the screen.
        if (results == null || results.size() <= 0) {

        } else {
            subscribedResults.addAll(results);
        }
        notifyDataSetChanged();
    }
}
