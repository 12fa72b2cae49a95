/*
 * Lists shows as rows with a thumbnail, title and description, with an optional edit button and
 * multi-select. A tap on the row reports the show's id and name. When the adapter is selectable, a
 * tap on the thumbnail toggles selection mode and the show's selected flag. selectionMode and each
 * Show's selected flag are shared between the click handlers and onBindViewHolder, which redraws
 * the selection indicators after a 200 ms delay. getSelectedShowIds turns the selected ids into a
 * JSON string that is passed to onSelectionChanged.
 */
package com.dralaro.peeqr.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dralaro.peeqr.databinding.ItemChannelBinding;
import com.dralaro.peeqr.model.Show;
import com.dralaro.peeqr.utils.AnimationHelper;
import com.dralaro.peeqr.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class ShowAdapter2 extends RecyclerView.Adapter<ShowAdapter2.ShowViewHolder>  {
    ShowActionListener listener;
    List<Show> shows;
    Context context;
    /**
     * selectable turns on the edit button and the selection feature. selectionMode records whether
     * thumbnail taps currently toggle selection.
     */
    boolean selectable;
    boolean selectionMode =false;

    public ShowAdapter2(Activity activity, boolean selectable, ShowActionListener listener) {
        this.listener = listener;
        context = activity;
        this.selectable = selectable;
        shows = new ArrayList<>();
    }

    /**
     * This only sets the flag. Rows already on screen keep their old look until the caller
     * triggers a rebind.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    public interface ShowActionListener {
        void onShowClicked(Show show);
        void onShowItemClicked(String id, String showName);
        void onSelectionChanged(boolean selected, String selectedIds);
    }
    /**
     * Appends to the existing list, so shows already held are not replaced. Passing null makes
     * addAll throw.
     */
    public void addShows(List<Show> shows){
        this.shows.addAll(shows);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ShowViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ShowViewHolder(ItemChannelBinding.inflate(inflater, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShowViewHolder holder, int i) {
        // The show is captured as final from the layout position. The listeners created below all
        // refer to this captured instance.
        final int position = holder.getLayoutPosition();
        final Show show = shows.get(position);
        ItemChannelBinding binding = holder.binding;
        // A tap on the row body always reports the show's id and name, whether or not selection
        // mode is on.
        binding.whiteLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                listener.onShowItemClicked(show.getId(), show.getShowName());
            }
        });

        // The edit button is hidden when the adapter is not selectable. When it is selectable, the
        // button is hidden only while selection mode is on, so editing and multi-select are not
        // offered at the same time.
        if(!selectable){
            binding.btnEdit.setVisibility(View.GONE);
        }else {
            binding.btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onShowClicked(show);
                }
            });

            if(selectionMode) {
                binding.btnEdit.setVisibility(View.GONE);
            }else {
                binding.btnEdit.setVisibility(View.VISIBLE);
            }

        }

        // Toggles the show's selection; selection mode ends once nothing is selected
        View.OnClickListener selectListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap does nothing unless the adapter is selectable. Otherwise it either toggles
                // this show within selection mode or starts selection mode.
                if(selectable) {
                    if(selectionMode) {
                        AnimationHelper.pulseView(context, view);
                        // The flag is written on the item at the current adapter position, while
                        // the new value is computed from the captured show. Both point to the same
                        // object as long as the list has not shifted.
                        shows.get(holder.getAdapterPosition()).setSelected(!show.isSelected());
                        // The indicator update waits 200 ms, giving the pulse animation time to
                        // run first.
                        new Handler().postDelayed(()-> {
                            if(show.isSelected()){
                                binding.channelEditIndicator.setVisibility(View.VISIBLE);
                            }else {
                                binding.channelEditIndicator.setVisibility(View.GONE);
                            }
                        }, 200);

                        // After 400 ms the tapped view is made clickable again.
                        new Handler().postDelayed(()-> {
                            view.setClickable(true);
                        }, 400);
                        // Scans for any selected show and stops at the first one, so v is true if
                        // at least one show is still selected.
                        boolean v = false;
                        for(Show s:shows) {
                            Logger.log("ShowDeleteButton0", String.valueOf(s.isSelected()));
                            if (s.isSelected()) {
                                v = true;
                                break;
                            }
                        }
                        listener.onSelectionChanged(v, getSelectedShowIds());

                        // When nothing is selected any more, selection mode ends, and a full
                        // rebind hides every indicator and brings back the edit buttons.
                        if(!v){
                            selectionMode = false;
                            notifyDataSetChanged();
                        }
                    }else{
                        // The first tap turns on selection mode right away. After 200 ms it marks
                        // this show, reports a selection containing just this id, and rebinds
                        // every row so the edit buttons hide.
                        selectionMode = true;
                        AnimationHelper.pulseView(context, view);
                        new Handler().postDelayed(()-> {
                            show.setSelected(true);
                            listener.onSelectionChanged(true, getSelectedShowIds());
                            notifyDataSetChanged();
                        }, 200);
                    }
                }
            }
        };

        // Recycled rows redraw their indicator from the show's selected flag after the same 200 ms
        // delay. Outside selection mode the indicator is hidden at once.
        if(selectionMode) {
            new Handler().postDelayed(()-> {
                if(show.isSelected()){
                    binding.channelEditIndicator.setVisibility(View.VISIBLE);
                }else {
                    binding.channelEditIndicator.setVisibility(View.GONE);
                }
            }, 200);
        }else {
            binding.channelEditIndicator.setVisibility(View.GONE);
        }

        // The thumbnail container and the thumbnail image share one listener, so a tap on either
        // toggles selection.
        binding.channelThumbnail.setOnClickListener(selectListener);
        // The thumbnail load that follows needs getThumbnail() to be non-null. An empty string
        // loads a null model, which clears any image left on a recycled row.
        binding.channelThumbnailImage.setOnClickListener(selectListener);
        //Show thumbnail
        if (!show.getThumbnail().isEmpty())
            Glide.with(context).load(show.getThumbnail()).into(binding.channelThumbnailImage);
        else
            Glide.with(context).load((String) null).into(binding.channelThumbnailImage);

        //Show name
        binding.channelTitle.setText(show.getShowName());
        binding.channelDescription.setText(show.getDescription());
    }

    @Override
    public int getItemCount() {
        return shows != null ? shows.size() : 0;
    }

    class ShowViewHolder extends RecyclerView.ViewHolder{
        ItemChannelBinding binding;

        ShowViewHolder(@NonNull ItemChannelBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * Copies the given shows into the adapter's own list after clearing it. A null or empty
     * argument leaves the list empty, and every row is then redrawn.
     */
    public void setShows(List<Show> shows) {
        this.shows.clear();
        if(shows != null && shows.size()>0){
            this.shows.addAll(shows);
        }
        notifyDataSetChanged();
    }

    /**
     * Collects the ids of selected shows in list order. For example, selected ids "a" and "b" give
     * {"show_ids":["a","b"]}, and no selection gives {"show_ids":[]}.
     */
    public String getSelectedShowIds() {
        ArrayList<String> selectedIds = new ArrayList<>();
        for(Show show: shows){
            if(show.isSelected()){
                selectedIds.add(show.getId());
            }
        }
        return "{\"show_ids\":"+new Gson().toJson(selectedIds)+"}";
    }
}
