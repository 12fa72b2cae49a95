/*
 * Shows pearl redeem records in a RecyclerView, one inflated pearl-details row per record.
 * onCreateViewHolder inflates a row and wraps its binding in a holder, and onBindViewHolder fills
 * that row from the record at the holder's adapter position. The status label's colour comes from
 * the exact status string, and the reason line appears only for rejected or failed records. The
 * list passed to the constructor is kept by reference, so getItemCount follows the caller's list
 * as it changes.
 */
package com.dralaro.peeqr.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.network.model.PearlRedeemDetail;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.PearlDetailsItemBinding;
import com.dralaro.peeqr.utils.DateUtils;

import java.util.List;

public class ExchangeHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PearlRedeemDetail> exchanges;

    public ExchangeHistoryAdapter(Context context, List<PearlRedeemDetail> exchanges) {
        this.context = context;
        this.exchanges = exchanges;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        PearlDetailsItemBinding binding = PearlDetailsItemBinding.inflate(inflater, parent, false);
        return new ExchangeHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PearlRedeemDetail exchange = exchanges.get(holder.getAdapterPosition());
        PearlDetailsItemBinding binding = ((ExchangeHolder) holder).binding;

        // The number shown is the record's own row number, not its list index, so a record at
        // index 0 with rowNum 7 shows "7".
        binding.numberText.setText(Integer.toString(exchange.getRowNum()));
        binding.statusText.setText(exchange.getStatus());
        binding.dateText.setText(DateUtils.formatTimestampLabel(exchange.getCreated()));

        // Status must be non-null and is matched case-sensitively. EXCHANGED is black, and
        // REQUESTED and PROCESSING are light grey. All three hide both the reason text and its
        // alignment view.
        if(exchange.getStatus().equals("EXCHANGED")) {
            binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.black));
            binding.reasonText.setVisibility(View.GONE);
            binding.reasonAlignment.setVisibility(View.GONE);
        } else if (exchange.getStatus().equals("REQUESTED")) {
            binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.light_grey));
            binding.reasonText.setVisibility(View.GONE);
            binding.reasonAlignment.setVisibility(View.GONE);
        } else if (exchange.getStatus().equals("PROCESSING")) {
            binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.light_grey));
            binding.reasonText.setVisibility(View.GONE);
            binding.reasonAlignment.setVisibility(View.GONE);
        } else if (exchange.getStatus().equals("REJECTED")) {
            binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.red));
            binding.reasonText.setText(exchange.getNote());
            binding.reasonText.setVisibility(View.VISIBLE);
            binding.reasonAlignment.setVisibility(View.VISIBLE);
        }
        else if (exchange.getStatus().equals("FAILED")) {
            binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.red));
            binding.reasonText.setText(exchange.getNote());
            binding.reasonText.setVisibility(View.VISIBLE);
            binding.reasonAlignment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return exchanges.size();
    }

    /**
     * Keeps the inflated binding so each bind reaches the row's views without looking them up
     * again.
     */
    private static class ExchangeHolder extends RecyclerView.ViewHolder {

        PearlDetailsItemBinding binding;

        public ExchangeHolder(PearlDetailsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
