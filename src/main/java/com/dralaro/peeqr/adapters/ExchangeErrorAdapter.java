/*
 * Shows a list of exchange errors, one row per model, with the code and path on one line and the
 * message below. The list is given at construction and kept by reference. Changes the caller makes
 * to it are drawn only after the caller notifies the adapter, and a null list makes getItemCount
 * throw.
 */
package com.dralaro.peeqr.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralaro.peeqr.databinding.ItemExchangeErrorBinding;
import com.dralaro.peeqr.model.ExchangeErrorModel;

import java.util.List;

public class ExchangeErrorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ExchangeErrorModel> errors;

    private Context context;

    public ExchangeErrorAdapter(Context context, List<ExchangeErrorModel> models) {
        this.context = context;
        this.errors = models;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        ItemExchangeErrorBinding binding = ItemExchangeErrorBinding.inflate(layoutInflater, parent, false);
        return new ExchangeErrorViewHolder(binding);

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The model is chosen by the holder's current adapter position, not by the position
        // argument.
        final ExchangeErrorModel model = errors.get(holder.getAdapterPosition());

        ItemExchangeErrorBinding binding = ((ExchangeErrorViewHolder) holder).binding;

        // Code 400 with path "amount" shows as "400 - amount". A null code or path is shown as the
        // word "null", because that is how string concatenation renders null.
        binding.numberAlignmentText.setText(model.getCode()+" - "+model.getPath());
        binding.reasonText.setText(model.getMessage());
    }

    @Override
    public int getItemCount() {
        return errors.size();
    }

    private static class ExchangeErrorViewHolder extends RecyclerView.ViewHolder {
        ItemExchangeErrorBinding binding;

        public ExchangeErrorViewHolder(ItemExchangeErrorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
