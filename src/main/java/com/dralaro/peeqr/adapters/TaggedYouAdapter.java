/*
 * Lists tagged users; each row shows the username and display name taken from the TaggedYou
 * entry's user. The adapter keeps the caller's list as given and has no methods to change it, so
 * updates come from the caller changing that list and then notifying the adapter. A null list
 * yields zero rows.
 */
package com.dralaro.peeqr.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralaro.peeqr.databinding.TaggedItemBinding;
import com.dralaro.peeqr.model.TaggedYou;

import java.util.ArrayList;

public class TaggedYouAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<TaggedYou> taggedYous;

    public TaggedYouAdapter(Context context, ArrayList<TaggedYou> taggedYous) {
        this.context = context;
        this.taggedYous = taggedYous;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);

        TaggedItemBinding binding = TaggedItemBinding.inflate(inflater, parent, false);
        return new TaggedYouViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The entry is read at the holder's adapter position. Both texts are overwritten on every
        // bind, so a recycled row keeps nothing from its previous user.
        final TaggedYou taggedYou = taggedYous.get(holder.getAdapterPosition());
        final TaggedItemBinding binding = ((TaggedYouViewHolder) holder).binding;

        binding.username.setText(taggedYou.getUser().getUsername());
        binding.displayName.setText(taggedYou.getUser().getName_display());
    }

    @Override
    public int getItemCount() {
        return taggedYous == null ? 0 : taggedYous.size();
    }

    private static class TaggedYouViewHolder extends RecyclerView.ViewHolder {

        TaggedItemBinding binding;

        public TaggedYouViewHolder(TaggedItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
