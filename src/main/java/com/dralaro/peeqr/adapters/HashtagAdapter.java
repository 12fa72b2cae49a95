/*
 * Displays a list of hashtag strings in a RecyclerView and reports taps back to a listener
 * supplied by the caller. The adapter keeps the exact list passed to its constructor and never
 * copies it, so a caller that changes that list must call the notify methods itself. Each row is
 * one inflated item binding, held by HashtagViewHolder.
 */
package com.dralaro.peeqr.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.databinding.ItemSearchHashtagsBinding;

import java.util.List;

public class HashtagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> tags;
    private OnHashtagClickListener listener;

    public HashtagAdapter(Context context, List<String> tags, OnHashtagClickListener listener) {
        this.context = context;
        this.tags = tags;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new HashtagViewHolder(ItemSearchHashtagsBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final String tag = tags.get(holder.getAdapterPosition());
        ItemSearchHashtagsBinding binding = ((HashtagViewHolder)holder).binding;
        // Every '#' is stripped for display only, so "#music" shows as "music" while a tap still
        // passes the original "#music".
        binding.tag.setText(tag.replace("#", ""));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed and just makes taps do nothing.
                if(listener != null) listener.onHashtagClicked(tag);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public interface OnHashtagClickListener{
        void onHashtagClicked(String tag);
    }

    private static class HashtagViewHolder extends RecyclerView.ViewHolder {

        ItemSearchHashtagsBinding binding;

        public HashtagViewHolder(ItemSearchHashtagsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
