/*
 * Declares the view fields shared by the stream options screen bindings and leaves finding the
 * views to subclasses. A subclass maps its layout, casts each view, and passes them all to the
 * protected constructor. The constructor stores them in public final fields, so callers can use
 * one type for every layout variant. The static inflate methods return this abstract type for
 * R.layout.new_screen_view_stream_options.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.R;

public abstract class StreamOptionsBinding extends android.databinding.ViewDataBinding {

        public final android.widget.RelativeLayout actionBar;
        public final android.widget.ImageButton btnCancel;
        public final com.dralaro.peeqr.views.TypefaceTextView btnLogOut;
        public final android.view.View btnMenuScreenshot;
        public final android.widget.ImageView btnPause;
        public final android.widget.ImageView btnStop;
        /**
         * May be null: StreamOptionsCompactBindingImpl passes null here, so code holding the base
         * type must check before use.
         */
        public final android.view.View divider;
        public final com.dralaro.peeqr.views.TypefaceEditText etBgcategories;
        public final android.widget.Spinner etCategories;
        public final com.dralaro.peeqr.views.HashtagTextView etHashTags;
        public final com.dralaro.peeqr.views.TypefaceEditText etShow;
        public final com.dralaro.peeqr.views.TypefaceEditText etTitle;
        public final com.dralaro.peeqr.views.UsertagTextView etUserTag;
        public final android.widget.ImageView iconMyProfile;
        public final android.widget.ImageView imgThumbnail;
        public final android.widget.RelativeLayout progressDialog;
        public final com.dralaro.peeqr.views.TypefaceTextView thumbnailTextIndicator;
        public final com.dralaro.peeqr.views.TypefaceEditText tvThumbnail;

    /**
     * Views arrive already cast and must follow the parameter order exactly. Neighbouring
     * parameters often share a type, such as btnPause and btnStop, so a swapped argument still
     * compiles but stores the wrong view.
     */
    protected StreamOptionsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout actionBar
        , android.widget.ImageButton btnCancel
        , com.dralaro.peeqr.views.TypefaceTextView btnLogOut
        , android.view.View btnMenuScreenshot
        , android.widget.ImageView btnPause
        , android.widget.ImageView btnStop
        , android.view.View divider
        , com.dralaro.peeqr.views.TypefaceEditText etBgcategories
        , android.widget.Spinner etCategories
        , com.dralaro.peeqr.views.HashtagTextView etHashTags
        , com.dralaro.peeqr.views.TypefaceEditText etShow
        , com.dralaro.peeqr.views.TypefaceEditText etTitle
        , com.dralaro.peeqr.views.UsertagTextView etUserTag
        , android.widget.ImageView iconMyProfile
        , android.widget.ImageView imgThumbnail
        , android.widget.RelativeLayout progressDialog
        , com.dralaro.peeqr.views.TypefaceTextView thumbnailTextIndicator
        , com.dralaro.peeqr.views.TypefaceEditText tvThumbnail
    ) {
        // localFieldCount tells the base class how many observable local fields to track; both
        // subclasses pass 0.
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.btnCancel = btnCancel;
        this.btnLogOut = btnLogOut;
        this.btnMenuScreenshot = btnMenuScreenshot;
        this.btnPause = btnPause;
        this.btnStop = btnStop;
        this.divider = divider;
        this.etBgcategories = etBgcategories;
        this.etCategories = etCategories;
        this.etHashTags = etHashTags;
        this.etShow = etShow;
        this.etTitle = etTitle;
        this.etUserTag = etUserTag;
        this.iconMyProfile = iconMyProfile;
        this.imgThumbnail = imgThumbnail;
        this.progressDialog = progressDialog;
        this.thumbnailTextIndicator = thumbnailTextIndicator;
        this.tvThumbnail = tvThumbnail;
    }

        public static StreamOptionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            // Delegates with the default DataBindingComponent from DataBindingUtil.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        public static StreamOptionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
            // Returns the StreamOptionsBinding subclass that data binding creates for this layout;
            // the cast fails if the result is of another type.
            return (StreamOptionsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.new_screen_view_stream_options, root, attachToRoot, bindingComponent);
        }
}
