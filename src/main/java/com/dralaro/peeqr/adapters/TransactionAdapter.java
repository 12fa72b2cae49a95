/*
 * Lists coin transactions in a RecyclerView. Each row shows the coin quantity, the transaction
 * type and a formatted creation timestamp, and the type text is coloured by its value. The adapter
 * holds the caller's list itself, so getItemCount and binding always read that list.
 */
package com.dralaro.peeqr.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.network.model.CoinTransaction;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.CoinItemBinding;
import com.dralaro.peeqr.utils.DateUtils;

import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CoinTransaction> transactions;

    /**
     * The list reference is kept as given, not copied, and it must be non-null because
     * getItemCount reads its size directly.
     */
    public TransactionAdapter(Context context, List<CoinTransaction> transactions) {
        this.context = context;
        this.transactions = transactions;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new TransactionViewHolder(CoinItemBinding.inflate(inflater, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The transaction is looked up by holder.getAdapterPosition(), not by the position
        // argument.
        CoinTransaction transaction = transactions.get(viewHolder.getAdapterPosition());
        CoinItemBinding holder = ((TransactionViewHolder) viewHolder).binding;
        // getCoinQty() is turned into text with toString, so a null quantity would throw here.
        holder.coinText.setText(transaction.getCoinQty().toString());
        holder.statusText.setText(transaction.getType());
        holder.dateText.setText(DateUtils.formatTimestampLabel(transaction.getCreated()));
        // The type is compared with equals on the value from getType(), so it must be non-null.
        // "RECHARGED" is shown in black and "SPENT" in light grey. Any other type leaves the text
        // colour as it already was on the row.
        if (transaction.getType().equals("RECHARGED")) {
            holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.black));
        } else if (transaction.getType().equals("SPENT")) {
            holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.light_grey));
        }
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    private static class TransactionViewHolder extends RecyclerView.ViewHolder {
        CoinItemBinding binding;

        public TransactionViewHolder(CoinItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
