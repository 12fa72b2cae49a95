/*
 * Shows ticket tiers as a single-choice list with prices and reports the chosen position to a
 * listener. The selection lives in each tier's selected flag plus selectedPosition. The
 * constructor marks the first selection. A tap on a row or its checkbox clears every flag, sets
 * the tapped one, redraws the list and notifies the listener. When selectedTierId is empty, every
 * tier is selectable at full price. Otherwise the tier with that id is marked with a star, tiers
 * cheaper than minimumPrice are greyed out, and the rest show the price minus minimumPrice.
 */
package com.dralaro.peeqr.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.TierPriceBinding;
import com.dralaro.peeqr.model.TicketTier;

import java.util.List;

public class TicketTierAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TicketTier> tiers;
    private TicketTierSelectListener listener;
    /**
     * Index of the selected tier in tiers, returned by getSelectedPosition.
     */
    private int selectedPosition = 0;
    private int minimumPrice;
    /**
     * Must be non-null, since onBindViewHolder calls isEmpty on it.
     */
    private String selectedTierId;

    public TicketTierAdapter(Context context, List<TicketTier> tiers, String selectedTierId, int minimumPrice,  int selectedPosition, TicketTierSelectListener listener) {
        this.context = context;
        this.tiers = tiers;
        this.selectedTierId = selectedTierId;
        this.minimumPrice = minimumPrice;
        this.selectedPosition = selectedPosition;
        // Sets the flag on the caller's own TicketTier object; selectedPosition must be a valid
        // index into tiers or this throws.
        this.tiers.get(selectedPosition).setSelected(true);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        TierPriceBinding binding = TierPriceBinding.inflate(inflater, parent, false);
        return new TicketTierHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        TicketTier tier = tiers.get(holder.getAdapterPosition());
        TierPriceBinding binding = ((TicketTierHolder) holder).binding;

        // The handler captures the position given to this bind. The full redraw rebinds every row
        // so each checkbox matches its tier's flag.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for(int i = 0; i < tiers.size(); i ++) {
                    tiers.get(i).setSelected(false);
                }
                tiers.get(position).setSelected(true);
                selectedPosition = position;
                notifyDataSetChanged();
                listener.onTierSelected(position);
            }
        });


        // Repeats the row-tap steps, so tapping the checkbox itself also selects the tier.
        binding.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for(int i = 0; i < tiers.size(); i ++) {
                    tiers.get(i).setSelected(false);
                }
                tiers.get(position).setSelected(true);
                selectedPosition = position;
                notifyDataSetChanged();
                listener.onTierSelected(position);
            }
        });

        // With an empty id, every tier is checkable and its price is shown in black after a
        // leading space, e.g. " 25".
        if(selectedTierId.isEmpty()){

            if(tier.isSelected()) {
                binding.checkbox.setChecked(true);
            } else {
                binding.checkbox.setChecked(false);
            }
            binding.tierName.setTextColor(context.getResources().getColor(R.color.black));
            binding.starIcon.setVisibility(View.INVISIBLE);
            binding.checkbox.setVisibility(View.VISIBLE);
            binding.priceGrey.setVisibility(View.GONE);
            binding.priceBlack.setVisibility(View.VISIBLE);
            binding.priceBlack.setText(" " + tier.getPrice());
        } else {
            // Clears any strike-through left on a reused row before a branch decides whether to
            // set it again.
            binding.priceGrey.setPaintFlags(binding.priceGrey.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            // The tier matching selectedTierId gets the star, a grey price and no row click
            // handler.
            if(tier.getId().equals(selectedTierId)){
                binding.starIcon.setVisibility(View.VISIBLE);
                binding.checkbox.setVisibility(View.INVISIBLE);
                binding.tierName.setTextColor(context.getResources().getColor(R.color.light_grey));
                binding.priceGrey.setVisibility(View.VISIBLE);
                binding.priceGrey.setText("" + tier.getPrice());
                binding.priceBlack.setVisibility(View.GONE);
                binding.getRoot().setOnClickListener(null);
            } else {
                // Tiers priced below minimumPrice hide both star and checkbox and lose the row
                // click, e.g. a price of 15 with a minimum of 20.
                if(tier.getPrice() < minimumPrice){
                    binding.starIcon.setVisibility(View.INVISIBLE);
                    binding.checkbox.setVisibility(View.INVISIBLE);
                    binding.tierName.setTextColor(context.getResources().getColor(R.color.light_grey));
                    binding.priceGrey.setVisibility(View.VISIBLE);
                    binding.priceGrey.setText("" + tier.getPrice());
                    binding.priceBlack.setVisibility(View.GONE);
                    binding.getRoot().setOnClickListener(null);
                }  else {
                    if(tier.isSelected()) {
                        binding.checkbox.setChecked(true);
                    } else {
                        binding.checkbox.setChecked(false);
                    }
                    binding.starIcon.setVisibility(View.INVISIBLE);
                    binding.checkbox.setVisibility(View.VISIBLE);
                    binding.tierName.setTextColor(context.getResources().getColor(R.color.black));
                    binding.priceGrey.setVisibility(View.VISIBLE);
                    binding.priceGrey.setPaintFlags(binding.priceGrey.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.priceGrey.setText("" + tier.getPrice());
                    binding.priceBlack.setVisibility(View.VISIBLE);
                    // Shows the difference, e.g. price 50 with minimumPrice 20 shows 30 next to a
                    // struck-through 50.
                    binding.priceBlack.setText(String.valueOf(tier.getPrice() - minimumPrice));
                }
            }
        }

        binding.tierName.setText(tier.getTierName());
    }

    public int getSelectedPosition(){
        return this.selectedPosition;
    }

    @Override
    public int getItemCount() {
        return tiers.size();
    }

    /**
     * Receives the index of the tier just tapped.
     */
    public interface TicketTierSelectListener {
        void onTierSelected(int position);
    }

    private static class TicketTierHolder extends RecyclerView.ViewHolder {
        TierPriceBinding binding;

        public TicketTierHolder(TierPriceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
