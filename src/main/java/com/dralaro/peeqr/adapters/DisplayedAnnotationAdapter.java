/*
 * Lists annotation placements, and each row shows the annotation's name, an optional link, a day,
 * month and year date, and the span between its place and release values. Each row is bound to the
 * placement at the holder's layout position. Tapping a row passes the whole placement to the
 * listener, while the delete button passes only the placement id. replacePlacements swaps the
 * list, and getSelectedPlacementIds joins the ids of selected placements for the host.
 */
package com.dralaro.peeqr.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.databinding.OwnAnnotationPlacementItemBinding;
import com.dralaro.peeqr.model.DisplayedAnnotationPlayer;
import com.dralaro.peeqr.utils.DateUtils;
import com.dralaro.peeqr.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class DisplayedAnnotationAdapter extends
        RecyclerView.Adapter {
    Context context;
    /**
     * Row taps call the listener directly, while the delete button checks it for null first.
     */
    DisplayedAnnotationListener listener;
    List<DisplayedAnnotationPlayer> placements;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((DisplayedAnnotationViewHolder) viewHolder, i);
    }

    public DisplayedAnnotationAdapter(Context context, DisplayedAnnotationListener listener) {
        this.listener = listener;
        this.context = context;
        this.placements = new ArrayList<>();
    }

    public DisplayedAnnotationViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        OwnAnnotationPlacementItemBinding binding =
                OwnAnnotationPlacementItemBinding.inflate(layoutInflater, viewGroup, false);
        return new DisplayedAnnotationViewHolder(binding);
    }

    public void bindViewHolder(DisplayedAnnotationViewHolder viewHolder, int index) {
        // The placement is chosen by layout position rather than by the index argument.
        final int placementIndex = viewHolder.getLayoutPosition();
        final DisplayedAnnotationPlayer placement = placements.get(placementIndex);
        final OwnAnnotationPlacementItemBinding binding = viewHolder.binding;
        // Logs the raw date string, or "null" when the placement has none.
        if(placement.getDate_created() !=null){
            Logger.log("DateCreated", placement.getDate_created());
        }else{
            Logger.log("DateCreated", "null");
        }
        // A NullPointerException while formatting is ignored, and the date fields not yet set
        // stay empty.
        binding.dateText.setText("");
        binding.monthText.setText("");
        binding.yearText.setText("");
        // A null date leaves all three date fields empty.
        if (placement.getDate_created() != null) {
            try {
                // Dates are formatted with the ISO variants of the formatters, not the ones
                // AnnotationAdapter uses.
                binding.dateText.setText(DateUtils.formatIsoDay(placement.getDate_created()));
                binding.monthText.setText(DateUtils.formatIsoMonth(placement.getDate_created()));
                binding.yearText.setText(DateUtils.formatIsoYear(placement.getDate_created()));
            } catch (NullPointerException e) {
            }
        }
        binding.annoText.setText(placement.getName());
        if (placement.getLink().equals("") ||
                placement.getLink().equals("http://")) {
            binding.linkText.setVisibility(View.GONE);
        } else {
            binding.linkText.setText(placement.getLink());
            binding.linkText.setVisibility(View.VISIBLE);
        }

        // Both values are formatted by parseDurationMillis and joined with " - ", place first and
        // release second.
        binding.timeText.setText(DateUtils.parseDurationMillis(placement.getPlace()) + " - " +
                DateUtils.parseDurationMillis(placement.getRelease()));

        Logger.log("DisplayedAnnotation", "setOnClickListener");
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.log("DisplayedAnnotation", "click");
                listener.onPlacementClick(placement);
            }
        });

        // The edit indicator is restored from the stored flag, so a recycled row matches its
        // placement.
        if (placement.isSelected()) {
            binding.editIndicator.setVisibility(View.VISIBLE);
        } else {
            binding.editIndicator.setVisibility(View.GONE);
        }

        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPlacementDelete(placement.getAnnotation_placement_id());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return placements != null ? placements.size() : 0;
    }

    /**
     * Null or empty input leaves the adapter empty; the same list object is kept.
     */
    public void replacePlacements(List<DisplayedAnnotationPlayer> placements) {
        this.placements.clear();
        if (placements != null && placements.size() > 0) {
            this.placements.addAll(placements);
        }
        notifyDataSetChanged();
    }

    /**
     * Joins the ids of selected placements with commas in list order; for example, ids 12 and 15
     * give "12,15", and none selected gives "".
     */
    public String getSelectedPlacementIds() {
        String placementIds = "";
        for (DisplayedAnnotationPlayer placement : placements) {
            if (placement.isSelected()) {
                if (placementIds.equals("")) {
                    placementIds += placement.getAnnotation_placement_id();
                } else {
                    placementIds += ("," + placement.getAnnotation_placement_id());
                }
            }
        }
        return placementIds;
    }

    class DisplayedAnnotationViewHolder extends RecyclerView.ViewHolder {
        OwnAnnotationPlacementItemBinding binding;

        DisplayedAnnotationViewHolder(OwnAnnotationPlacementItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * onPlacementDelete receives only the placement id, not the whole placement.
     */
    public interface DisplayedAnnotationListener {
        void onPlacementClick(DisplayedAnnotationPlayer placement);

        void onPlacementDelete(String placementId);
    }
}
