/*
 * Lists co-host requests in a RecyclerView. Each row shows the user's photo, display name and
 * "@username", and has accept and decline buttons that send the row's CoHost to a
 * CoHostActionListener. The adapter owns its list: setCoHosts replaces the contents and redraws
 * every row, and each bind reads the list at the holder's layout position.
 */
package com.dralaro.peeqr.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.ItemCoHostRequestBinding;
import com.dralaro.peeqr.model.CoHost;
import com.dralaro.peeqr.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class CoHostAdapter extends RecyclerView.Adapter<CoHostAdapter.CoHostViewHolder> {
    /**
     * The listener is called directly from button clicks without a null check, so the adapter
     * needs a non-null one.
     */
    CoHostActionListener listener;
    List<CoHost> coHosts;
    Context context;

    public interface CoHostActionListener {
        void onRemove(CoHost coHost);
        void onAccept(CoHost coHost);
    }

    /**
     * The list starts empty, so getItemCount is 0 until setCoHosts is called.
     */
    public CoHostAdapter(Activity activity, CoHostActionListener listener) {
        this.listener = listener;
        this.context = activity;
        coHosts = new ArrayList<>();
    }

    @Override
    public CoHostViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return inflateViewHolder(parent, i);
    }

    @Override
    public void onBindViewHolder(CoHostViewHolder holder, int position) {
        bindCoHost(holder, position);
    }

    public CoHostViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new CoHostViewHolder(ItemCoHostRequestBinding.inflate(inflater, viewGroup, false));
    }

    /**
     * The list index comes from holder.getLayoutPosition(), not the position argument. The CoHost
     * is captured as final, so the click handlers report the item that was bound to this row at
     * bind time.
     */
    public void bindCoHost(@NonNull CoHostViewHolder holder, int position) {
        final int p = holder.getLayoutPosition();
        final CoHost coHost = coHosts.get(p);
        ItemCoHostRequestBinding binding = holder.binding;

        //Cohost thumbnail
        Glide.with(context).load(coHost.getUser().getPhoto()).error(R.drawable.profile_picture).into(binding.imgProfile);

        //Cohost name
        binding.nameDisplay.setText(coHost.getUser().getName_display());
        // The username is shown with a leading "@", for example "abc" becomes "@abc". getUser()
        // must be non-null for this line and the two before it.
        binding.username.setText(String.format("@%s", coHost.getUser().getUsername()));
        // Decline maps to onRemove and accept to onAccept. Each click passes the CoHost captured
        // for this row.
        binding.btnDecline.setOnClickListener(view -> listener.onRemove(coHost));
        binding.btnAccept.setOnClickListener((view -> {
            Logger.log("ResponseCoHostAccept", "called");
            listener.onAccept(coHost);
        }));
    }

    @Override
    public int getItemCount() {
        // The null check guards the count, although the constructor always creates the list.
        return coHosts != null ? coHosts.size() : 0;
    }

    class CoHostViewHolder extends RecyclerView.ViewHolder {
        ItemCoHostRequestBinding binding;

        CoHostViewHolder(@NonNull ItemCoHostRequestBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * The caller's entries are copied into the adapter's own list after it is cleared, so later
     * changes to the caller's list do not affect the rows. A null or empty argument leaves the
     * list empty. notifyDataSetChanged then rebinds every row.
     */
    public void setCoHosts(List<CoHost> coHosts) {
        this.coHosts.clear();
        if(coHosts != null && coHosts.size()>0){
            this.coHosts.addAll(coHosts);
        }
        notifyDataSetChanged();
    }

}
