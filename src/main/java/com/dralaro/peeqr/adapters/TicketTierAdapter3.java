/*
 * Lists ticket tiers, and each row shows the tier name, its price and a line saying whether the
 * user may stream to that tier. Tapping a row sends the tier's name, id and broadcaster status to
 * the listener. replaceTiers swaps the list, addTiers appends, and both refresh every row.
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

public class TicketTierAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TicketTier> ticketTiers;
    TicketTierListener listener;

    public TicketTierAdapter3(Context context, TicketTierListener listener) {
        this.context = context;
        this.listener = listener;
        this.ticketTiers = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        ItemClassBinding binding =
                ItemClassBinding.inflate(layoutInflater, parent, false);
        return new TicketTierViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        // The tier is taken from the holder's adapter position rather than from the index
        // argument.
        final TicketTier ticketTier = ticketTiers.get(viewHolder.getAdapterPosition());
        final TicketTierViewHolder binder = (TicketTierViewHolder) viewHolder;
        final ItemClassBinding binding = binder.binding;
        binding.classTitle.setText(ticketTier.getTierName());
        // The price is shown through its toString, so its text format depends on the price's own
        // type.
        binding.classPrice.setText(ticketTier.getPrice().toString());

        // Status "1" reads as invited and "2" as allowed to stream; any other value reads as not
        // allowed, which includes the empty string.
        if(ticketTier.getBroadcasterStatus().equals("1")){
            binding.classPurchases.setText("You have been invited to stream to this class");
        }else if (ticketTier.getBroadcasterStatus().equals("2")){
            binding.classPurchases.setText("You can stream to this class");
        }else{
            binding.classPurchases.setText("You cannot stream to this class");
        }
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw status string is passed on, so the host can act on the same codes
                // checked above.
                listener.onTicketSelected(ticketTier.getTierName(), ticketTier.getId(), ticketTier.getBroadcasterStatus());
            }
        });
    }

    @Override
    public int getItemCount() {
        return ticketTiers.size();
    }

    /**
     * Null or empty input empties the list; the same list object is kept.
     */
    public void replaceTiers(List<TicketTier> ticketTiers) {
        this.ticketTiers.clear();
        if (ticketTiers != null && ticketTiers.size() > 0) {
            this.ticketTiers.addAll(ticketTiers);
        }
        notifyDataSetChanged();
    }

    public interface TicketTierListener {
           void onTicketSelected(String classTitle, String classId, String broadcasterStatus);
     }

    /**
     * Appends without clearing, so repeated calls with the same tiers list them again.
     */
    public void addTiers(List<TicketTier> ticketTiers) {
        this.ticketTiers.addAll(ticketTiers);
        notifyDataSetChanged();
    }

    private static class TicketTierViewHolder extends RecyclerView.ViewHolder {
        ItemClassBinding binding;

        public TicketTierViewHolder(ItemClassBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
