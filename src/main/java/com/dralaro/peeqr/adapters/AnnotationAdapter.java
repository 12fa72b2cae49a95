/*
 * Shows a list of annotations in a RecyclerView, and each row gives the name, an optional link and
 * a day, month and year date. The adapter owns one list: addAnnotations appends to it and
 * replaceAnnotations refills it, and each call is followed by a full refresh. In HOME mode,
 * tapping a row's date toggles that annotation's selected flag and tells the listener whether any
 * annotation is now selected. getSelectedIds later turns the selected rows into a comma-separated
 * id string. Tapping anywhere else on the row hands the annotation to the listener.
 */
package com.dralaro.peeqr.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.databinding.AnnotationItemBinding;
import com.dralaro.peeqr.fragments.AnnotationFragment;
import com.dralaro.peeqr.model.Annotation;
import com.dralaro.peeqr.utils.AnimationHelper;
import com.dralaro.peeqr.utils.DateUtils;
import com.dralaro.peeqr.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class AnnotationAdapter extends RecyclerView.Adapter {
    /**
     * The constructor stores the Activity here, and it is used for the inflater and the pulse
     * animation.
     */
    Context context;
    AnnotationListener listener;
    List<Annotation> annotations;
    /**
     * This is null until setMode is called, and only HOME turns on date-tap selection.
     */
    AnnotationFragment.Mode mode;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((AnnotationViewHolder) viewHolder, i);
    }

    /**
     * Appends without clearing, so calling it twice with the same list shows each annotation
     * twice.
     */
    public void addAnnotations(List<Annotation> annotations){
        this.annotations.addAll(annotations);
        notifyDataSetChanged();
    }

    /**
     * Rows are not refreshed here; the click handler reads this field when a date is tapped, so
     * the new mode applies from the next tap.
     */
    public void setMode(AnnotationFragment.Mode mode){
        this.mode = mode;
    }

    public AnnotationAdapter(Activity context, AnnotationListener listener){
        this.listener = listener;
        this.context = context;
        this.annotations = new ArrayList<>();
    }

    public AnnotationViewHolder inflateViewHolder(ViewGroup viewGroup, int i){
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        AnnotationItemBinding binding =
                AnnotationItemBinding.inflate(layoutInflater, viewGroup, false);
        return new AnnotationViewHolder(binding);
    }

    public void bindViewHolder(AnnotationViewHolder viewHolder, int index) {
        // The row's annotation is looked up by the holder's layout position rather than by the
        // index argument.
        final int annoIndex = viewHolder.getLayoutPosition();
        final Annotation annotation = annotations.get(annoIndex);
        final AnnotationItemBinding binding = viewHolder.binding;
        binding.annoText2.setText(annotation.getName());
        // The link is hidden first because holders are recycled, so a row that showed a link does
        // not keep it for an annotation without one.
        binding.annoLink.setVisibility(View.GONE);
        if(annotation.getLink() !=null && !annotation.getLink().equalsIgnoreCase("")
                 && !annotation.getLink().equalsIgnoreCase("http://")) {
            binding.annoLink.setVisibility(View.VISIBLE);
            binding.annoLink.setText(annotation.getLink());
        }

        // The date fields are cleared before formatting so a recycled row never keeps another
        // annotation's date.
        binding.txtAnnoDate2.setText("");
        binding.txtAnnoMonth2.setText("");
        binding.txtAnnoYear2.setText("");
        if(annotation.getDateCreated() !=null) {
            // If formatting the date fails, the failure is logged and the date fields not yet set
            // stay empty.
            try {
                Logger.log("GetDateCreated", annotation.getDateCreated());
                binding.txtAnnoDate2.setText(DateUtils.formatDay(annotation.getDateCreated()));
                binding.txtAnnoMonth2.setText(DateUtils.formatMonth(annotation.getDateCreated()));
                binding.txtAnnoYear2.setText(DateUtils.formatYear(annotation.getDateCreated()));
            }catch (Exception ex){
                Logger.log("GetDateCreated", ex.getMessage() + " : "+
                annotation.getDateCreated());
            }
        }

        // In HOME mode, tapping the date toggles selection and reports whether anything is selected
        binding.annotationDateLayout.setOnClickListener(view -> {
            if (mode == AnnotationFragment.Mode.HOME) {
                    // The view stops taking clicks while the pulse plays, so rapid taps cannot
                    // toggle twice; clicks come back 400 ms later below.
                    view.setClickable(false);
                    AnimationHelper.pulseView(context, view);
                    // Flips the flag of the item at the holder's current adapter position, using
                    // the bound annotation's current value.
                    annotations.get(viewHolder.getAdapterPosition()).setSelected(!annotation.isSelected());
                    boolean hasSelection = false;
                    // The loop stops at the first selected item; for example, with flags false,
                    // true, false it ends on the second item and reports true.
                    for (Annotation annotationTemp: annotations) {
                        Logger.log("ShowDeleteButton0",String.valueOf(annotationTemp.isSelected()));
                        if (annotationTemp.isSelected()) {
                            hasSelection = true;
                            break;
                        }
                    }
                    listener.onSelectionChanged(hasSelection);

                    // The edit indicator is updated after 200 ms, so the pulse plays before the
                    // indicator appears or disappears.
                    new Handler().postDelayed(() -> {
                        if (annotation.isSelected()) {
                            binding.annotationEditIndicator2.setVisibility(View.VISIBLE);
                        } else {
                            binding.annotationEditIndicator2.setVisibility(View.GONE);
                        }
                    },200);

                    new Handler().postDelayed(() -> view.setClickable(true),400);
            }
        });

        // Every bind sets the indicator from the stored flag, so a recycled row matches its
        // annotation.
        if (annotation.isSelected()) {
            binding.annotationEditIndicator2.setVisibility(View.VISIBLE);
        } else {
            binding.annotationEditIndicator2.setVisibility(View.GONE);
        }

        binding.getRoot().setOnClickListener(view -> {
            listener.onAnnotationClick(annotation);
        });
    }

    @Override
    public int getItemCount(){
        return annotations != null ? annotations.size(): 0;
    }

    /**
     * Null or empty input leaves the adapter empty; the same list object is kept and refilled
     * rather than replaced.
     */
    public void replaceAnnotations(List<Annotation> annotations){
        this.annotations.clear();
        if(annotations != null && annotations.size() >0 ){
            this.annotations.addAll(annotations);
        }
        notifyDataSetChanged();
    }

    /**
     * Joins the ids of selected annotations with commas in list order; for example, selected ids 4
     * and 9 give "4,9", and no selection gives "".
     */
    public String getSelectedIds() {
        String ids = "";
        for (Annotation annotation : annotations) {
            if (annotation.isSelected()) {
                if (ids.equals("")) {
                    ids += annotation.getId();
                } else {
                    ids += ("," + annotation.getId());
                }
            }
        }
        return ids;
    }

    class AnnotationViewHolder extends RecyclerView.ViewHolder {
        AnnotationItemBinding binding;

        AnnotationViewHolder(AnnotationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The host implements this, and onSelectionChanged receives true when at least one annotation
     * is selected.
     */
    public interface AnnotationListener{
        void onAnnotationClick(Annotation annotation);
        void onSelectionChanged(boolean isChecked);
    }
}
