/*
 * Shows a grid of photo thumbnails from a list of URI strings. The list grows through addPhoto and
 * empties through clearPhotos, and each change redraws the whole grid. Creating and binding rows
 * go through createPhotoViewHolder and bindPhoto, which inflate the screenshot item and load each
 * image with Glide.
 */
package com.dralaro.peeqr.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dralaro.peeqr.databinding.ItemScreenshotBinding;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends RecyclerView.Adapter {
    Context context;
    List<String> photoUris;

    int previewHeight;
    int remainingHeight;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPhotoViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoGridAdapter.PhotoViewHolder photoViewHolder = (PhotoGridAdapter.PhotoViewHolder) holder;
        bindPhoto(photoViewHolder, position);
    }

    public PhotoGridAdapter(Context context) {
        this.context = context;
        photoUris = new ArrayList<>();
    }


    public PhotoViewHolder createPhotoViewHolder(ViewGroup parent, int viewType) {
        // The heights are recomputed from the parent each time a holder is created. For example, a
        // 1000 px parent gives 600 px for previewHeight and 400 px for remainingHeight.
        int parentHeight = parent.getHeight();
        previewHeight = (int) (parentHeight * 0.6);
        remainingHeight = parentHeight - previewHeight;
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemScreenshotBinding binding = ItemScreenshotBinding.inflate(inflater, parent, false);
        return new PhotoViewHolder(binding);
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {

        ItemScreenshotBinding binding;

        PhotoViewHolder(ItemScreenshotBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void bindPhoto(PhotoGridAdapter.PhotoViewHolder photoViewHolder, int position) {
        String currentUri = photoUris.get(position);
        // Loads a tenth-size thumbnail first, then the full image cropped to fill the view, with
        // no fade-in.
        Glide.with(context).load(currentUri).thumbnail(0.1f).centerCrop().dontAnimate().into(photoViewHolder.binding.thumbnailImage);
    }

    @Override
    public int getItemCount() {
        return photoUris != null ? photoUris.size() : 0;
    }

    /**
     * Stores the URI as its string form. Adding the same URI twice gives two cells.
     */
    public void addPhoto(Uri uri) {
        photoUris.add(uri.toString());
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so the caller's changes show in the grid only after a notify call.
     */
    public List<String> getPhotoUris() {
        return photoUris;
    }

    public void clearPhotos() {
        photoUris.clear();
        notifyDataSetChanged();
    }
}
