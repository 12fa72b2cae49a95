/*
 * Lists broadcasters attached to a show, and each row has a profile photo, display name and
 * username. When the adapter is built with a listener, the buttons shown follow the broadcaster's
 * status: accept and decline for status "1", remove for status "2", and each button reports to the
 * listener. Built without a listener, the list is read-only and all buttons are hidden.
 * replaceShows swaps the list out, addShows appends, and both refresh every row.
 */
package com.dralaro.peeqr.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.ItemBroadcasterInvitedBinding;
import com.dralaro.peeqr.model.BroadcasterShow;

import java.util.ArrayList;
import java.util.List;

public class BroadcasterShowAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<BroadcasterShow> broadcasterShows;
    /**
     * This is null when the one-argument constructor is used, and onBindViewHolder checks it to
     * choose between rows with actions and read-only rows.
     */
    BroadcasterShowListener listener;

    public BroadcasterShowAdapter2(Context context, BroadcasterShowListener listener) {
        this.context = context;
        this.listener = listener;
        this.broadcasterShows = new ArrayList<>();
    }

    /**
     * Read-only variant: with no listener, every action button stays hidden.
     */
    public BroadcasterShowAdapter2(Context context) {
        this.context = context;
        this.broadcasterShows = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        ItemBroadcasterInvitedBinding binding =
                ItemBroadcasterInvitedBinding.inflate(layoutInflater, parent, false);
        return new BroadcasterShowViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        // The item is looked up by the holder's adapter position rather than by the index
        // argument.
        final BroadcasterShow broadcasterShow = broadcasterShows.get(viewHolder.getAdapterPosition());
        final BroadcasterShowViewHolder binder = (BroadcasterShowViewHolder) viewHolder;
        final ItemBroadcasterInvitedBinding binding = binder.binding;

       // The default profile picture shows while the photo loads.
       Glide
                .with(context)
                .load(broadcasterShow.getBroadcaster().getPhoto())
                .asBitmap()
                .placeholder(R.drawable.default_profile_picture)
                .into(binding.profileImage);

        binding.displayName.setText(broadcasterShow.getBroadcaster().getName_display());
        binding.username.setText(broadcasterShow.getBroadcaster().getUsername());

        if (listener != null) {
            // These are the same status codes that TicketTierAdapter3 words as invited ("1") and
            // allowed to stream ("2").
            if (broadcasterShow.getBroadcaster_status().equals("1")) {
                binding.acceptButton.setVisibility(View.VISIBLE);
                binding.declineButton.setVisibility(View.VISIBLE);
                binding.removeButton.setVisibility(View.GONE);
            } else if (broadcasterShow.getBroadcaster_status().equals("2")) {
                binding.acceptButton.setVisibility(View.GONE);
                binding.declineButton.setVisibility(View.GONE);
                binding.removeButton.setVisibility(View.VISIBLE);
            }

            binding.acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // None of the callbacks take arguments, so the row's show is not passed on.
                    listener.onAcceptClick();
                }
            });

            binding.declineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onDeclineClick();
                }
            });

            binding.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onRemoveClick();
                }
            });

        } else {
            binding.acceptButton.setVisibility(View.GONE);
            binding.declineButton.setVisibility(View.GONE);
            binding.removeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return broadcasterShows.size();
    }

    /**
     * Null or empty input empties the list; the same list object is kept.
     */
    public void replaceShows(List<BroadcasterShow> broadcasterShows) {
        this.broadcasterShows.clear();
        if (broadcasterShows != null && broadcasterShows.size() > 0) {
            this.broadcasterShows.addAll(broadcasterShows);
        }
        notifyDataSetChanged();
    }

    public interface BroadcasterShowListener {
          void onAcceptClick();
          void onDeclineClick();
          void onRemoveClick();
     }

    /**
     * Appends after the existing rows without removing duplicates.
     */
    public void addShows(List<BroadcasterShow> broadcasterShows) {
        this.broadcasterShows.addAll(broadcasterShows);
        notifyDataSetChanged();
    }

    private static class BroadcasterShowViewHolder extends RecyclerView.ViewHolder {
        ItemBroadcasterInvitedBinding binding;

        public BroadcasterShowViewHolder(ItemBroadcasterInvitedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
