/*
 * Lists usertags, showing each one's username and display name in a TaggedItemBinding row. It
 * works like TaggedYouAdapter, except that it reads both fields directly from UsertagModel. The
 * caller's list is kept as given, and a null list yields zero rows.
 */
package com.dralaro.peeqr.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralaro.peeqr.databinding.TaggedItemBinding;
import com.dralaro.peeqr.model.UsertagModel;

import java.util.ArrayList;

public class UsertagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<UsertagModel> usertags;

    public UsertagAdapter(Context context, ArrayList<UsertagModel> usertags) {
        this.context = context;
        this.usertags = usertags;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);

        TaggedItemBinding binding = TaggedItemBinding.inflate(inflater, parent, false);
        return new UsertagViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The usertag is read at the holder's current adapter position. Both texts are written on
        // every bind, so a recycled row shows only the current usertag.
        final UsertagModel usertag = usertags.get(holder.getAdapterPosition());
        final TaggedItemBinding binding = ((UsertagViewHolder) holder).binding;

        binding.username.setText(usertag.getUsername());
        binding.displayName.setText(usertag.getNameDisplay());
    }

    @Override
    public int getItemCount() {
        return usertags == null ? 0 : usertags.size();
    }

    private static class UsertagViewHolder extends RecyclerView.ViewHolder {

        TaggedItemBinding binding;

        public UsertagViewHolder(TaggedItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
