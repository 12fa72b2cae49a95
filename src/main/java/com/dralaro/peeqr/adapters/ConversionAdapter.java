/*
 * Lists video conversion jobs and colours each row by its merge status: 1 is converting, 2 is
 * converted and 3 is failed, with a retry button only on failed rows. The adapter copies the list
 * given to setConversions into its own list. A retry only reports to the listener. Hiding a row
 * removes it from the adapter's list, reports it, and then redraws.
 */
package com.dralaro.peeqr.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.ItemConvertingBinding;
import com.dralaro.peeqr.model.ConversionModel;

import java.util.ArrayList;
import java.util.List;

public class ConversionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ConversionListener listener;

    List<ConversionModel> conversions;

    public ConversionAdapter(Context context, ConversionListener clListener) {
        conversions = new ArrayList<>();
        this.context = context;
        this.listener = clListener;
    }

    public void setConversions(List<ConversionModel> conversions) {
        this.conversions.clear();
        // Items are copied into the adapter's own list, so later changes to the caller's list are
        // not shown. A null argument makes addAll throw.
        this.conversions.addAll(conversions);

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        ItemConvertingBinding binding = ItemConvertingBinding.inflate(layoutInflater, parent, false);
        return new ConversionViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ConversionModel conversion = conversions.get(holder.getAdapterPosition());

        final ItemConvertingBinding binding = ((ConversionViewHolder) holder).binding;

        // Statuses other than 1, 2 or 3 set nothing, so a recycled row keeps the colour, text and
        // retry visibility from its previous item.
        if (conversion.getMerge_status() == 1) {
            binding.root.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            binding.videoTitle.setText(conversion.getTitle());
            binding.convertingText.setText("converting");
            binding.tryAgainButton.setVisibility(View.GONE);
        } else if (conversion.getMerge_status() == 2) {
            binding.root.setBackgroundColor(context.getResources().getColor(R.color.green));
            binding.videoTitle.setText(conversion.getTitle());
            binding.convertingText.setText("converted!");
            binding.tryAgainButton.setVisibility(View.GONE);
        } else if (conversion.getMerge_status() == 3) {
            binding.root.setBackgroundColor(context.getResources().getColor(R.color.red));
            binding.videoTitle.setText(conversion.getTitle());
            binding.convertingText.setText("conversion failed");
            binding.tryAgainButton.setVisibility(View.VISIBLE);
        }

        // A retry does not change the adapter's list. It hands the listener a new model with
        // status 1, the hashed id, and the position captured when the row was bound. The row shows
        // "converting" only after the list is replaced through setConversions.
        binding.tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConversionModel model = new ConversionModel(conversion.getId(), conversion.getTitle(), 1, conversion.getHashed_id());
                listener.onRetry(conversion.getHashed_id(), model, position);
            }
        });

        binding.hideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to a list item, for example while
                // a layout is pending, so the click is ignored rather than removing the wrong
                // index.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Removes by the adapter position at click time, reports that id and position,
                // then redraws the whole list.
                conversions.remove(adapterPosition);
                listener.onItemRemoved(conversion.getId(), adapterPosition);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return conversions.size();
    }

    private class ConversionViewHolder extends RecyclerView.ViewHolder {
        ItemConvertingBinding binding;

        ConversionViewHolder(ItemConvertingBinding convertingBinding) {
            super(convertingBinding.getRoot());
            this.binding = convertingBinding;
        }
    }

    public interface ConversionListener {

        /**
         * Receives the numeric id of the hidden conversion and the index it held; the item is
         * already gone from the adapter's list.
         */
        void onItemRemoved(int id, int pos);

        /**
         * Receives the hashed id, a copy of the conversion with status 1, and the bind-time
         * position.
         */
        void onRetry(String id, ConversionModel conversion, int pos);

    }
}
