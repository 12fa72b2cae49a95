/*
 * Shows a list of viewer photos, loading each one into a ViewerItemBinding row with Glide. It
 * matches ClickableViewerPhotoAdapter except that it sets no click handler on its rows. The
 * caller's list is kept as given, and a null list yields zero rows.
 */
package com.dralaro.peeqr.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.databinding.ViewerItemBinding;
import com.dralaro.peeqr.model.ViewerPhoto;

import java.util.List;

public class ViewerPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<ViewerPhoto> photos;

    public ViewerPhotoAdapter(Context context, List<ViewerPhoto> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);

        ViewerItemBinding binding = ViewerItemBinding.inflate(inflater, parent, false);
        return new PhotoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The photo is chosen by the holder's current adapter position.
        final ViewerPhoto photo = photos.get(holder.getAdapterPosition());
        final ViewerItemBinding binding = ((PhotoViewHolder) holder).binding;

        // If the image fails to load, the default profile picture is shown instead.
        Glide.with(context)
           .load(photo.getPhoto())
           .error(R.drawable.default_profile_picture)
           .into(binding.profileImage);
    }

    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }

    private static class PhotoViewHolder extends RecyclerView.ViewHolder {

        ViewerItemBinding binding;

        public PhotoViewHolder(ViewerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
