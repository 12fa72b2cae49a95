/*
 * Shows incoming gifts in a short list that holds at most maxVisible entries and parks extra gifts
 * in a pending queue. Every bind schedules the shown gift's removal three seconds later. Each
 * removal frees a slot, which the oldest pending gift takes at the end of the list. Gifts are
 * found again by reference, not by equals, so two equal but separate objects are tracked apart.
 */
package com.dralaro.peeqr.adapters;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dralaro.peeqr.databinding.GiftListItemBinding;
import com.dralaro.peeqr.model.GiftListItem;

import java.util.ArrayList;
import java.util.List;

public class GiftQueueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Gifts currently shown, oldest first, in the same order as the adapter positions.
     */
    List<GiftListItem> visibleGifts;
    /**
     * Gifts waiting for a slot, taken first in, first out.
     */
    List<GiftListItem> pendingGifts;
    int maxVisible;
    Context context;

    public GiftQueueAdapter(Context context) {
        visibleGifts = new ArrayList<>();
        pendingGifts = new ArrayList<>();
        // Default cap of four shown gifts.
        maxVisible = 4;
        this.context = context;
    }

    /**
     * Only affects later adds and promotions. Lowering the cap does not remove gifts already
     * shown.
     */
    public void setMaxVisible(int maxVisible) {
        this.maxVisible = maxVisible;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        GiftListItemBinding binding = GiftListItemBinding.inflate(inflater, parent, false);
        return new GiftViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.v("SocketGift", "onBind");
        GiftViewHolder viewHolder = (GiftViewHolder) holder;
        GiftListItem giftItem = visibleGifts.get(viewHolder.getAdapterPosition());
        GiftListItemBinding binding = ((GiftViewHolder) holder).binding;
        binding.giftText.setText(giftItem.getGiftText());
        Glide.with(context)
                .load(giftItem.getUrlImage())
                .asBitmap()
                .into(binding.giftImage);
        Handler handler = new Handler();
        // Each shown gift is removed again after three seconds
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Looks the gift up again because earlier removals may have shifted its index
                // since this bind.
                int index = indexOfGift(giftItem);
                if (index >= 0)
                    removeGiftAt(index);
                // Clears anything else still queued on this bind's own handler.
                handler.removeCallbacksAndMessages(null);
            }
        }, 3000);
    }

    public void addGift(GiftListItem giftListItem) {
        // Example: with the default cap of four and four gifts shown, a fifth goes to pending and
        // appears only when one of the four is removed.
        if (visibleGifts.size() < maxVisible) {
            visibleGifts.add(giftListItem);
            notifyItemInserted(visibleGifts.size() - 1);
        } else {
            pendingGifts.add(giftListItem);
        }
    }

    public void removeGiftAt(int index) {
        visibleGifts.remove(index);
        notifyItemRemoved(index);
        if (pendingGifts.size() == 0)
            return;
        // Promotes the oldest pending gift to the end of the visible list and announces it as a
        // new last row.
        if (visibleGifts.size() < maxVisible) {
            visibleGifts.add(pendingGifts.remove(0));
            notifyItemInserted(visibleGifts.size() - 1);
        }
    }

    private int indexOfGift(GiftListItem gift) {
        for (int i = 0; i < visibleGifts.size(); i++) {
            if (visibleGifts.get(i) == gift)
                return i;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return visibleGifts.size();
    }

    private class GiftViewHolder extends RecyclerView.ViewHolder {
        GiftListItemBinding binding;

        GiftViewHolder(GiftListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
