/*
 * Declares the typed view fields for the stream-info layout, including a nested binding for its
 * header, but maps no views itself. A concrete subclass passes every view and its local field
 * count to the constructor. The constructor stores them and registers the header binding as a
 * child. The static inflate methods return whatever binding DataBindingUtil builds for the layout,
 * typed as this class.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.views.TypefaceTextView;

public abstract class StreamInfoScreenBinding extends ViewDataBinding {

    // views
    public final ImageButton btnClose;
    public final LinearLayout containerTop;
    public final LinearLayout containerBottom;
    public final ImageView ivIcon;
    public final RecyclerView rvInfo;
    public final RelativeLayout infoContainer;
    public final YouTaggedListBinding header;
    public final RelativeLayout rootLayout;
    public final TypefaceTextView tvCategory;
    public final TypefaceTextView tvDate;
    public final TypefaceTextView tvDescription;
    public final TypefaceTextView tvDuration;
    public final TypefaceTextView tvStreamTitle;
    public final TypefaceTextView tvSubtitle;
    public final TypefaceTextView tvTags;
    public final TypefaceTextView tvTitle;

    /**
     * Takes views the caller has already found; each is stored as given, with no cast or null
     * check, so a null argument leaves a null field.
     */
    protected StreamInfoScreenBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout rootLayout
        , ImageButton btnClose
        , TypefaceTextView tvTitle
        , LinearLayout containerTop
        , LinearLayout containerBottom
        , ImageView ivIcon
        , TypefaceTextView tvSubtitle
        , RecyclerView rvInfo
        , RelativeLayout infoContainer
        , TypefaceTextView tvStreamTitle
        , TypefaceTextView tvDescription
        , TypefaceTextView tvCategory
        , TypefaceTextView tvDuration
        , TypefaceTextView tvTags
        , TypefaceTextView tvDate
        , YouTaggedListBinding header
    ) {
        // localFieldCount comes from the subclass, which decides how many observable field slots
        // to reserve.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.btnClose = btnClose;
        this.tvTitle = tvTitle;
        this.containerTop = containerTop;
        this.containerBottom = containerBottom;
        this.ivIcon = ivIcon;
        this.tvSubtitle = tvSubtitle;
        this.rvInfo = rvInfo;
        this.infoContainer = infoContainer;
        this.tvStreamTitle = tvStreamTitle;
        this.tvDescription = tvDescription;
        this.tvCategory = tvCategory;
        this.tvDuration = tvDuration;
        this.tvTags = tvTags;
        this.tvDate = tvDate;
        this.header = header;
        // Registered after the header field is assigned, so a change in the header also requests a
        // rebind of this binding.
        setContainedBinding(this.header);
    }

    public static StreamInfoScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates new_screen_view_stream_info with the given component and casts the binding it
     * yields to this type.
     */
    public static StreamInfoScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<StreamInfoScreenBinding>inflate(inflater, com.dralaro.peeqr.R.layout.new_screen_view_stream_info, root, attachToRoot, bindingComponent);
    }
}
