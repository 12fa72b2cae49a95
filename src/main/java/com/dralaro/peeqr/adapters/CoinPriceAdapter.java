/*
 * Lists coin packages as coin and price text in a RecyclerView. Tapping a price closes an optional
 * WalletDialog and then reports the package id to a CoinSelectListener. The adapter holds the
 * caller's list itself rather than a copy, so the rows reflect that list when they are rebound.
 */
package com.dralaro.peeqr.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.databinding.PriceCoinItemBinding;
import com.dralaro.peeqr.dialogs.WalletDialog;
import com.dralaro.peeqr.model.CoinPriceModel;

import java.util.List;

public class CoinPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CoinPriceModel> prices;
    WalletDialog dialog;
    CoinSelectListener listener;

    public interface CoinSelectListener{
        void onCoinSelected(String id);
    }

    /**
     * This constructor takes a dialog, so a price tap first dismisses that dialog and then
     * notifies the listener.
     */
    public CoinPriceAdapter(Context context, List<CoinPriceModel> prices, WalletDialog dialog, CoinSelectListener listener) {
        this.context = context;
        this.prices = prices;
        this.dialog = dialog;
        this.listener = listener;
    }

    /**
     * This constructor takes no dialog, so the dialog field stays null and a tap only notifies the
     * listener.
     */
    public CoinPriceAdapter(Context context, List<CoinPriceModel> prices, CoinSelectListener listener) {
        this.context = context;
        this.prices = prices;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new CoinPriceViewHolder(PriceCoinItemBinding.inflate(inflater, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The item is looked up by holder.getAdapterPosition(), not by the position argument. The
        // price is captured as final, so the click reports the id of the item bound at that time.
        final int position = viewHolder.getAdapterPosition();
        final CoinPriceModel price = prices.get(position);
        PriceCoinItemBinding holder = ((CoinPriceViewHolder)viewHolder).binding;

        holder.coinText.setText(price.getCoin());
        holder.priceText.setText(price.getPrice());
        // Only the price text is clickable. The dialog is dismissed before the listener runs, and
        // each step is skipped when its reference is null.
        holder.priceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onCoinSelected(price.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is not null-checked here, so the constructors need a non-null list.
        return prices.size();
    }

    private static class CoinPriceViewHolder extends RecyclerView.ViewHolder {
        PriceCoinItemBinding binding;

        public CoinPriceViewHolder(PriceCoinItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
