/*
 * Shows recent gift messages, each as white text followed by the gift's image drawn inline once
 * Glide has loaded it. setItems replaces the whole list, while addRecentItem puts the newest
 * message first and keeps at most two. Each holder remembers its pending image load and cancels it
 * on rebind, so a late image cannot be drawn into a row that now shows another message.
 */
package com.dralaro.peeqr.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.network.model.GiftMessage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.CommentGiftItemBinding;

import java.util.ArrayList;
import java.util.List;

public class RecentItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<GiftMessage> recentItems;
    Context context;
    boolean loaded;
    private final String label;

    public RecentItemAdapter(Context context, String label) {
        loaded = false;
        recentItems = new ArrayList<>();
        this.context = context;
        this.label = label;
    }

    @Override
    public int getItemViewType(int position) {
        // Cycles view types through 1, 2, 3, 4, 5, 0, so position 0 gives 1 and position 5 gives
        // 0. Every type inflates the same layout, so the types only split recycled holders into
        // separate pools.
        return (position + 1) % 6;
    }

    class RecentItemViewHolder extends RecyclerView.ViewHolder {
        CommentGiftItemBinding binding;
        /**
         * Image load started by the last bind, cleared before the next one starts.
         */
        SimpleTarget<Bitmap> target;

        RecentItemViewHolder(CommentGiftItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        CommentGiftItemBinding binding = CommentGiftItemBinding.inflate(inflater, parent, false);
        return new RecentItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final GiftMessage currentItem = recentItems.get(position);
        final RecentItemViewHolder viewHolder = (RecentItemViewHolder) holder;
        final CommentGiftItemBinding binding = viewHolder.binding;
        if (viewHolder.target != null) {
            Glide.clear(viewHolder.target);
        }
        // The plain message is shown until the image arrives, so the row has text while loading.
        binding.giftText.setText(currentItem.getMessage());
        binding.giftText.setTextColor(ContextCompat.getColor(context, R.color.white));
        viewHolder.target = Glide
                .with(context).load(currentItem.getImgUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                // Appends the gift image as an inline icon after the message
                SpannableStringBuilder sb = new SpannableStringBuilder(currentItem.getMessage() + "  ");
                Drawable d = new BitmapDrawable(context.getResources(), resource);
                // Sizes the icon as a square of three quarters of the line height. For example, a
                // 40 px line gives a 30 px icon.
                d.setBounds(0, 0, (int) (binding.giftText.getLineHeight() * 0.75f), (int) (binding.giftText.getLineHeight() * 0.75f));
                ImageSpan span = new ImageSpan(d);
                sb.setSpan(span, sb.length() - 1, sb.length(), 18);
                binding.giftText.setText(sb, TextView.BufferType.SPANNABLE);
                // The color is set again after the spanned text replaces the plain one.
                binding.giftText.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        });
    }

    @Override
    public int getItemCount() {
        return recentItems.size();
    }

    public void setItems(List<GiftMessage> items) {
        // Copies the given items into the adapter's own list, so later changes to the caller's
        // list do not reach the adapter.
        recentItems.clear();
        recentItems.addAll(items);
        notifyDataSetChanged();
    }

    public void addRecentItem(GiftMessage giftMessage) {
        recentItems.add(0, giftMessage);
        // Keeps only the two newest messages. For example, adding C to [A, B] gives [C, A].
        while (recentItems.size() > 2) {
            recentItems.remove(2);
        }
        notifyDataSetChanged();
    }
}
