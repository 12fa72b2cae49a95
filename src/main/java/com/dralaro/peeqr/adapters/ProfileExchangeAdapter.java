/*
 * Shows ProfileExchangeModel entries as title and info rows in a RecyclerView. Each bind reads the
 * model at the holder's adapter position and copies its two strings into the row. The list is kept
 * by reference, so getItemCount follows the caller's list each time it is called.
 */
package com.dralaro.peeqr.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralaro.peeqr.databinding.ProfileDetailsItemBinding;
import com.dralaro.peeqr.model.ProfileExchangeModel;

import java.util.List;

public class ProfileExchangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ProfileExchangeModel> models;

    public ProfileExchangeAdapter(Context context, List<ProfileExchangeModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ProfileDetailsItemBinding binding = ProfileDetailsItemBinding.inflate(inflater, parent, false);
        return new ProfileExchangeHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Picks the model by the holder's adapter position instead of the position parameter.
        ProfileExchangeModel model = models.get(holder.getAdapterPosition());
        ProfileDetailsItemBinding binding = ((ProfileExchangeHolder) holder).binding;

        binding.titleText.setText(model.getTitle());
        binding.infoText.setText(model.getInfo());
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Caches the row binding so binds reach titleText and infoText directly.
     */
    private static class ProfileExchangeHolder extends RecyclerView.ViewHolder {

        ProfileDetailsItemBinding binding;

        public ProfileExchangeHolder(ProfileDetailsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
