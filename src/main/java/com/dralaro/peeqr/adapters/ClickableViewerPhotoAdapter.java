/*
 * Shows a list of viewer photos, one ViewerItemBinding row per photo, and reports a tapped row by
 * its photo id. onCreateViewHolder inflates a row into a PhotoViewHolder. onBindViewHolder then
 * loads that row's image with Glide and attaches the tap handler. getItemCount takes the row count
 * straight from the list reference passed to the constructor, so the caller must notify the
 * adapter after changing that list.
 */
package com.dralaro.peeqr.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.ViewerItemBinding;
import com.dralaro.peeqr.model.ViewerPhoto;

import java.util.List;

public class ClickableViewerPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * May be null, in which case getItemCount reports zero rows and no bind is attempted.
     */
    List<ViewerPhoto> viewerPhotos;
    /**
     * Optional; when null, taps on a row do nothing.
     */
    ViewerPhotoClickListener listener;

    public interface ViewerPhotoClickListener {
        void onPhotoClicked(String id);
    }

    public ClickableViewerPhotoAdapter(Context context, List<ViewerPhoto> viewerPhotos, ViewerPhotoClickListener listener) {
        this.context = context;
        this.viewerPhotos = viewerPhotos;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);

        ViewerItemBinding binding = ViewerItemBinding.inflate(inflater, parent, false);
        return new PhotoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The photo is picked by the holder's current adapter position rather than by the position
        // argument.
        final ViewerPhoto photo = viewerPhotos.get(holder.getAdapterPosition());
        final ViewerItemBinding binding = ((PhotoViewHolder) holder).binding;

        // If the image fails to load, the default profile picture is shown in its place.
        Glide.with(context)
           .load(photo.getPhoto())
           .error(R.drawable.default_profile_picture)
           .into(binding.profileImage);

        // The handler is set again on every bind, so a recycled row reports the id of the photo it
        // now shows, not the one it showed before.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onPhotoClicked(photo.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return viewerPhotos == null ? 0 : viewerPhotos.size();
    }

    private static class PhotoViewHolder extends RecyclerView.ViewHolder {

        ViewerItemBinding binding;

        public PhotoViewHolder(ViewerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
