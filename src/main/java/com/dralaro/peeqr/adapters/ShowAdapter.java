/*
 * Lists shows in a RecyclerView and mixes banner ad rows in among them. Each list entry is a Show:
 * entries whose getUser() returns null are drawn as ad rows, and all others as show cards that
 * report taps to OnShowClickListener. setShows replaces the list as given. addShows appends and
 * inserts a new Show() before every sixth position, counted over all entries already present.
 */
package com.dralaro.peeqr.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.AdItemBinding;
import com.dralaro.peeqr.databinding.CollectionItemBinding;
import com.dralaro.peeqr.model.Show;

import java.util.ArrayList;
import java.util.List;

public class ShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    List<Show> shows;
    Activity activity;
    OnShowClickListener listener;

    public ShowAdapter(Activity activity, OnShowClickListener listener) {
        this.activity = activity;
        this.listener = listener;
        shows = new ArrayList<>();
    }

    /**
     * Type 0 is a show card and type 1 an ad row; the choice depends only on whether the show has
     * a user.
     */
    @Override
    public int getItemViewType(int position) {
        if (shows.get(position).getUser() != null)
            return 0;
        else
            return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);

        return viewType == 0 ? new ShowViewHolder(CollectionItemBinding.inflate(inflater, parent, false))
                : new AdViewHolder(AdItemBinding.inflate(inflater, parent, false));
    }

    /**
     * Ad rows need no binding because their ad is loaded once, when the holder is created.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShowViewHolder)
            ((ShowViewHolder) holder).bind(activity, shows.get(position));
    }

    @Override
    public int getItemCount() {
        return shows != null ? shows.size() : 0;
    }

    /**
     * Counts every non-null entry, including placeholders that addShows has already inserted.
     */
    public int getShowCount(){
        int count = 0;
        for(Show show : shows) if(show instanceof Show) count++;
        return count;
    }

    public void setShows(List<Show> shows) {
        if (shows == null) throw new IllegalArgumentException("videos must not be null");
        this.shows.clear();
        this.shows.addAll(shows);
        notifyDataSetChanged();
    }

    /**
     * showPosition continues from the current entry count. Starting empty and adding 7 shows,
     * positions run from 0 to 6, so one placeholder goes in before the 7th and the list ends with
     * 8 entries; a second call then starts counting at 8.
     */
    public void addShows(List<Show> shows){
        if (shows == null) throw new IllegalArgumentException("videos must not be null");
        int showCount = getShowCount(), showPosition;
        for(int i=0; i<shows.size(); i++){
            showPosition = i + showCount;
            // an empty Show is inserted after every 6 shows
            if(showPosition%6 == 0 && showPosition!=0){
                this.shows.add(new Show());
            }
            this.shows.add(shows.get(i));
        }
        notifyDataSetChanged();
    }

    public class ShowViewHolder extends RecyclerView.ViewHolder {
        CollectionItemBinding binding;

        public ShowViewHolder(CollectionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Activity activity, Show show) {
            binding.titleText.setText(show.getShowName());
            binding.ticketName.setText(show.getDescription());
            // Counts of 1 or fewer use the singular: "1 video", "0 video", but "3 videos".
            binding.videoLengthText.setText(String.format("%d%s", show.getVideoCount(), show.getVideoCount() > 1 ? " videos" : " video"));
            Glide.with(activity)
                    .load(show.getUser().getPhoto())
                    .asBitmap()
                    .placeholder(R.drawable.default_profile_picture)
                    .into(binding.profileImage);

            Glide.with(activity)
                    .load(show.getThumbnail())
                    .asBitmap()
                    .into(binding.thumbnailImage);

            // When the description is empty the ticket row is made invisible but keeps its space,
            // so the card height stays the same.
            if(binding.ticketName.getText().toString().equals("")) binding.ticketLayout.setVisibility(View.INVISIBLE);
            else binding.ticketLayout.setVisibility(View.VISIBLE);
            binding.descriptionText.setVisibility(View.GONE);
            binding.payIcon.setVisibility(View.GONE);
            binding.getRoot().setOnClickListener(view -> {
                    listener.onShowClicked(show);
            });
        }


    }

    class AdViewHolder extends RecyclerView.ViewHolder {
        AdItemBinding binding;
        AdViewHolder(AdItemBinding adItemBinding){
            super(adItemBinding.getRoot());
            binding = adItemBinding;
            // Each ad holder builds its own AdView from the application context, with the standard
            // banner size and the unit id from resources, and requests an ad at once. A recycled
            // holder keeps its ad.
            AdRequest adRequest = new AdRequest.Builder().build();
            AdView adView2 = new AdView(activity.getApplicationContext());

            adView2.setAdSize(AdSize.BANNER);
            adView2.setAdUnitId(activity.getString(R.string.admob_unit_id));
            adItemBinding.rootLayout.addView(adView2);
            adView2.loadAd(adRequest);
        }
    }

    public interface OnShowClickListener{
        void onShowClicked(Show show);
    }
}
