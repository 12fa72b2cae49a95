/*
 * Shows a list of ticket tiers, each with its name, price and purchase count, and reports a tap on
 * a tier to OnTierPurchaseListener. The adapter owns its list: setTiers replaces it and addTiers
 * appends to it, and both redraw every row.
 */
package com.dralaro.peeqr.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.databinding.ItemClassBinding;
import com.dralaro.peeqr.model.TicketTier;

import java.util.ArrayList;
import java.util.List;

public class TicketTierAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TicketTier> tiers;
    private Context context;
    OnTierPurchaseListener listener;

    public TicketTierAdapter2(Context context, OnTierPurchaseListener listener) {
        this.context = context;
        this.listener = listener;
        this.tiers = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new TierViewHolder(ItemClassBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tier is read by getAdapterPosition and kept final so the click listener sends this
        // tier's data.
        final TicketTier tier = tiers.get(holder.getAdapterPosition());
        ItemClassBinding binding = ((TierViewHolder)holder).binding;
        binding.classTitle.setText(tier.getTierName());
        binding.classPrice.setText(tier.getPrice().toString());
        // Counts of 1 or fewer use the singular, so 0 gives "0 purchase" and 5 gives "5
        // purchases".
        if(tier.getSaleCount() <= 1)
            binding.classPurchases.setText(tier.getSaleCount()+" purchase");
        else
            binding.classPurchases.setText(tier.getSaleCount()+" purchases");
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price is passed as its toString() text, the same form shown on screen. The
                // listener is called directly, so one must be supplied.
                listener.onPurchaseClicked(tier.getTierName(), tier.getId(), tier.getPrice().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return tiers.size();
    }

    /**
     * A null or empty argument leaves the list empty rather than failing.
     */
    public void setTiers(List<TicketTier> tiers) {
        this.tiers.clear();
        if(tiers != null && tiers.size() > 0) this.tiers.addAll(tiers);
        notifyDataSetChanged();
    }

    /**
     * Unlike setTiers, appends without clearing and expects a non-null list.
     */
    public void addTiers(List<TicketTier> tiers){
        this.tiers.addAll(tiers);
        notifyDataSetChanged();
    }

    public interface OnTierPurchaseListener{
        void onPurchaseClicked(String name, String id, String price);
    }

    private static class TierViewHolder extends RecyclerView.ViewHolder {
        ItemClassBinding binding;

        public TierViewHolder(ItemClassBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
