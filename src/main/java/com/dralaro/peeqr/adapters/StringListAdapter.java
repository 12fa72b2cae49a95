/*
 * Shows a list of strings in a currency-item layout and reports the tapped string to an optional
 * listener. The list is kept by reference from the constructor, so changes to it show only after
 * the adapter is notified.
 */
package com.dralaro.peeqr.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.databinding.ItemCurrencyBinding;

import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> items;

    private Context context;

    StringClickListener listener;

    public StringListAdapter(Context context, List<String> items, StringClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        ItemCurrencyBinding binding = ItemCurrencyBinding.inflate(layoutInflater, parent, false);
        return new StringViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Read by the holder's current adapter position. The value is captured so the click below
        // reports the string this row was bound to.
        final String item = items.get(holder.getAdapterPosition());

        ItemCurrencyBinding binding = ((StringViewHolder) holder).binding;

        binding.currencyText.setText(item);

        // A new listener is set on each bind, which replaces the one a recycled holder had from
        // its previous item.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed, and then taps do nothing.
                if (listener != null) listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface StringClickListener {
        public void onItemClick(String item);
    }

    private static class StringViewHolder extends RecyclerView.ViewHolder {
        ItemCurrencyBinding binding;

        public StringViewHolder(ItemCurrencyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
