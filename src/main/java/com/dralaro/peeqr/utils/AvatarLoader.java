/*
 * Every profile and cover load goes through loadUserImage with a placeholder and a fresh flag, and
 * the alias methods only forward to it. Thumbnails take a separate path: they use center crop,
 * have no placeholder, and leave the view empty instead of showing a default picture.
 */
package com.dralaro.peeqr.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.model.Video;

/**
 * Glide loaders for profile photos, cover photos and video thumbnails. A missing user or an
 * empty URL shows the default picture. The "reload"/"refresh" variants bypass Glide's caches so
 * a photo that was just replaced on the server is fetched again.
 */
public class AvatarLoader {

    private AvatarLoader() {
    }

    /**
     * The placeholder doubles as the error image, so a failed download looks the same as a missing
     * photo.
     */
    private static void loadUserImage(Context context, String url, int placeholder, ImageView view, boolean fresh) {
        if (url == null || url.isEmpty()) {
            // Clearing cancels any pending Glide request on the view, so an earlier, slower load
            // can't later overwrite the placeholder on a reused view.
            Glide.clear(view);
            view.setImageResource(placeholder);
            return;
        }
        if (fresh) {
            // skipMemoryCache together with DiskCacheStrategy.NONE makes Glide neither read nor
            // write its caches, so the server copy is always downloaded. dontAnimate also drops
            // the crossfade.
            Glide.with(context).load(url).dontAnimate().placeholder(placeholder).error(placeholder)
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(view);
        } else {
            Glide.with(context).load(url).dontAnimate().placeholder(placeholder).error(placeholder).into(view);
        }
    }

    public static void loadProfilePhoto(Context context, UserProfile user, ImageView view) {
        // A null user becomes a null URL, which takes the placeholder branch in loadUserImage.
        loadUserImage(context, user == null ? null : user.getPhoto(), R.drawable.default_profile_picture, view, false);
    }

    public static void reloadProfilePhoto(Context context, UserProfile user, ImageView view) {
        loadUserImage(context, user == null ? null : user.getPhoto(), R.drawable.default_profile_picture, view, true);
    }

    /**
     * Alias of loadProfilePhoto; it has the same cache and placeholder behaviour.
     */
    public static void loadAvatar(Context context, UserProfile user, ImageView view) {
        loadProfilePhoto(context, user, view);
    }

    public static void load(Context context, UserProfile user, ImageView view) {
        loadProfilePhoto(context, user, view);
    }

    /**
     * Uses default_cover instead of the profile placeholder for both missing and failed covers.
     */
    public static void loadCoverPhoto(Context context, UserProfile user, ImageView view) {
        loadUserImage(context, user == null ? null : user.getCoverPhoto(), R.drawable.default_cover, view, false);
    }

    public static void reloadCoverPhoto(Context context, UserProfile user, ImageView view) {
        loadUserImage(context, user == null ? null : user.getCoverPhoto(), R.drawable.default_cover, view, true);
    }

    public static void loadCover(Context context, UserProfile user, ImageView view) {
        loadCoverPhoto(context, user, view);
    }

    public static void refreshCover(Context context, UserProfile user, ImageView view) {
        reloadCoverPhoto(context, user, view);
    }

    public static void loadThumbnail(Context context, ImageView view, Video video) {
        String url = video == null ? null : video.getThumbnail();
        // Unlike the profile and cover loaders, a missing thumbnail leaves the view blank rather
        // than showing a default image.
        if (url == null || url.isEmpty()) {
            Glide.clear(view);
            view.setImageDrawable(null);
            return;
        }
        // centerCrop fills the view and crops the overflow. No placeholder or error image is set
        // here.
        Glide.with(context).load(url).centerCrop().into(view);
    }

    public static void loadVideoThumbnail(Context context, ImageView view, Video video) {
        loadThumbnail(context, view, video);
    }

    public static void load(Context context, ImageView view, Video video) {
        loadThumbnail(context, view, video);
    }
}
