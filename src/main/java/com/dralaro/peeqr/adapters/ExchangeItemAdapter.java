/*
 * Lists pearl redeem history items in a RecyclerView and reports taps on a row to an
 * ExchangeClickListener. Each row shows the pearl quantity, the status and the formatted creation
 * date. The status colour and the reason line are chosen by the exact status string.
 * onBindViewHolder reads the item at the holder's adapter position and attaches a new click
 * handler on every bind, so a reused row reports the item it currently shows.
 */
package com.dralaro.peeqr.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.network.model.PearlRedeemHistoryItem;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.PearlItemBinding;
import com.dralaro.peeqr.utils.DateUtils;

import java.util.List;

public class ExchangeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PearlRedeemHistoryItem> items;
    /**
     * Called on every row tap without a null check, so it must be non-null.
     */
    ExchangeClickListener listener;

    public ExchangeItemAdapter(Context context, List<PearlRedeemHistoryItem> items, ExchangeClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        LayoutInflater inflater = LayoutInflater.from(context);

        PearlItemBinding binding = PearlItemBinding.inflate(inflater, parent, false);
        return new ExchangeItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PearlRedeemHistoryItem item = items.get(holder.getAdapterPosition());
        PearlItemBinding binding = ((ExchangeItemHolder) holder).binding;

        // The quantity is an object whose toString gives the shown text, so a null quantity throws
        // here.
        binding.pearlText.setText(item.getPearlQty().toString());
        binding.statusText.setText(item.getStatus());
        binding.dateText.setText(DateUtils.formatTimestampLabel(item.getCreated()));

        // Statuses are matched case-sensitively and must be non-null. EXCHANGED is black, and
        // REQUESTED and PROCESSING are light grey. All three hide the reason text.
        if(item.getStatus().equals("EXCHANGED")) {
            binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.black));
            binding.reasonText.setVisibility(View.GONE);
        } else if (item.getStatus().equals("REQUESTED")) {
            binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.light_grey));
            binding.reasonText.setVisibility(View.GONE);
        } else if (item.getStatus().equals("PROCESSING")) {
            binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.light_grey));
            binding.reasonText.setVisibility(View.GONE);
        } else if (item.getStatus().equals("REJECTED")) {
            binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.red));
            binding.reasonText.setText(item.getNote());
            binding.reasonText.setVisibility(View.VISIBLE);
        }
        else if (item.getStatus().equals("FAILED")) {
            binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.red));
            binding.reasonText.setText(item.getNote());
            binding.reasonText.setVisibility(View.VISIBLE);
        }

        binding.rootLayout.setOnClickListener(v -> {
            // The lambda captures this bind's item and passes its id as a string together with its
            // redeem number.
            listener.onExchangeClick(item.getId().toString(), item.getRedeemNumber());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private static class ExchangeItemHolder extends RecyclerView.ViewHolder {

        PearlItemBinding binding;

        public ExchangeItemHolder(PearlItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives the id and redeem number of the tapped row.
     */
    public interface ExchangeClickListener {
        void onExchangeClick(String id, String redeemNumber);
    }
}
