/*
 * Shows a list of broadcaster shows as rows, each with a photo, display name, username, a status
 * label and a remove button. The adapter owns its list. setBroadcasterShows replaces the list,
 * addBroadcasterShows appends to it, and both then redraw every row. Pressing a row's remove
 * button sends that show's id to the listener given at construction, and the adapter leaves its
 * own list unchanged.
 */
package com.dralaro.peeqr.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.ItemBroadcasterBinding;
import com.dralaro.peeqr.model.BroadcasterShow;

import java.util.ArrayList;
import java.util.List;

public class BroadcasterShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    BroadcasterActionListener listener;

    private List<BroadcasterShow> broadcasterShows;

    public BroadcasterShowAdapter(Context context, BroadcasterActionListener listener) {
        this.context = context;
        broadcasterShows = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        ItemBroadcasterBinding binding = ItemBroadcasterBinding.inflate(layoutInflater, parent, false);
        return new BroadcasterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The row is chosen by the holder's current adapter position, not by the position
        // argument.
        final BroadcasterShow show = broadcasterShows.get(holder.getAdapterPosition());

        final ItemBroadcasterBinding binding = ((BroadcasterViewHolder) holder).binding;
        Glide.with(context).load(show.getBroadcaster().getPhoto()).asBitmap().placeholder(R.drawable.default_profile_picture).into(binding.profileImage);
        binding.displayName.setText(show.getBroadcaster().getName_display());
        binding.username.setText(show.getBroadcaster().getUsername());
        // Holders are recycled, so both views are made visible again first. Without this, a row
        // once bound with status "4" would keep its label and button hidden when it is reused for
        // another show.
        binding.invitedAccepted.setVisibility(View.VISIBLE);
        binding.removeButton.setVisibility(View.VISIBLE);
        // The status string is compared exactly: "1" gives a purple "invited", "2" gives a green
        // "accepted", and "4" hides the label and the button. Any other value leaves both visible
        // and keeps the label text and colour from the last bind. A null status throws
        // NullPointerException here.
        if (show.getBroadcaster_status().equals("1")) {
            binding.invitedAccepted.setText("invited");
            binding.invitedAccepted.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.purple));
        } else if (show.getBroadcaster_status().equals("2")) {
            binding.invitedAccepted.setText("accepted");
            binding.invitedAccepted.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.green));
        } else if (show.getBroadcaster_status().equals("4")) {
            binding.invitedAccepted.setVisibility(View.INVISIBLE);
            binding.removeButton.setVisibility(View.INVISIBLE);
        }

        binding.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the id of the BroadcasterShow itself, taken from getId on the show
                // captured at bind time.
                listener.onBroadcasterAction(show.getId());
            }
        });

    }


    @Override
    public int getItemCount() {
        return broadcasterShows.size();
    }

    /**
     * A null or empty argument leaves the adapter empty rather than failing.
     */
    public void setBroadcasterShows(List<BroadcasterShow> shows) {
        broadcasterShows.clear();
        if (shows != null && shows.size() > 0)
            broadcasterShows.addAll(shows);
        notifyDataSetChanged();
    }

    /**
     * Appends without any null check, so a null list makes addAll throw.
     */
    public void addBroadcasterShows(List<BroadcasterShow> shows) {
        broadcasterShows.addAll(shows);
        notifyDataSetChanged();
    }

    private static class BroadcasterViewHolder extends RecyclerView.ViewHolder {
        ItemBroadcasterBinding binding;

        public BroadcasterViewHolder(ItemBroadcasterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public interface BroadcasterActionListener {
        void onBroadcasterAction(String broadcasterId);
    }

}
