/*
 * Binds the views of the post-stream layout, new_screen_view_post_stream, to typed fields so
 * callers can reach them without findViewById. The static table gives each view id a slot. The
 * constructor has mapBindings fill a 26-slot array from the inflated tree, casts each slot into
 * its field, then marks the binding dirty. The binding holds no variables and observes nothing, so
 * a rebind pass only clears the dirty flag. The inflate helpers pick the layout and return the
 * binding DataBindingUtil builds for it.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import com.dralaro.peeqr.views.HashtagTextView;
import com.dralaro.peeqr.views.TypefaceEditText;
import com.dralaro.peeqr.views.TypefaceTextView;

public class PostStreamScreenBinding extends ViewDataBinding {

    /**
     * No include tags are resolved for this layout, so mapBindings is handed null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its index in the array mapBindings returns; index 0 is kept for the
     * root, so the ids start at 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots must stay unique and below the 26 passed to mapBindings; a new id needs the next
        // free number and a larger array size in the constructor.
        sViewsWithIds.put(com.dralaro.peeqr.R.id.background, 1);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.container, 2);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.icon, 3);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.tv_stream_end_title, 4);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.et_title, 5);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.et_show, 6);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.et_hash_tags, 7);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.et_categories, 8);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.et_bgcategories, 9);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.toggle_background, 10);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.et_save_too_peeqr, 11);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.toggle_save_to_peeqr, 12);
        // Slots 13 to 24 cover the analytics block: the duration row, then the views, likes, favs
        // and pearls rows with their counters.
        sViewsWithIds.put(com.dralaro.peeqr.R.id.analytics_container, 13);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.durationContainer, 14);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.txtDuration, 15);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.views_layout, 16);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.txtViews, 17);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.likes_layout, 18);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.imageView2, 19);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.txtLikes, 20);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.favs_layout, 21);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.txtComments, 22);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.pearls_layout, 23);
        sViewsWithIds.put(com.dralaro.peeqr.R.id.txtPearls, 24);
        // btn_save takes the last slot, 25, which is why the constructor asks for an array of 26.
        sViewsWithIds.put(com.dralaro.peeqr.R.id.btn_save, 25);
    }
    // views
    public final PercentRelativeLayout analyticsContainer;
    public final View background;
    public final TypefaceTextView btnSave;
    public final android.widget.RelativeLayout container;
    public final android.widget.RelativeLayout durationContainer;
    public final TypefaceEditText etBgCategories;
    public final Spinner etCategories;
    public final HashtagTextView etHashTags;
    public final TypefaceEditText etSaveTooPeeqr;
    public final TypefaceEditText etShow;
    public final TypefaceEditText etTitle;
    public final android.widget.RelativeLayout favsLayout;
    public final ImageView icon;
    public final ImageView imageView2;
    public final android.widget.RelativeLayout likesLayout;
    /**
     * Private, so callers reach the root RelativeLayout through getRoot() on the base class.
     */
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout pearlsLayout;
    public final android.widget.RelativeLayout toggleBackground;
    public final SwitchCompat toggleSaveToPeeqr;
    public final TypefaceTextView tvStreamEndTitle;
    public final TypefaceTextView txtComments;
    public final TypefaceTextView txtDuration;
    public final TypefaceTextView txtLikes;
    public final TypefaceTextView txtPearls;
    public final TypefaceTextView txtViews;
    public final android.widget.RelativeLayout viewsLayout;

    /**
     * Starts as -1, every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    public PostStreamScreenBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 reserves no observable local fields, since nothing in this layout is observed.
        super(bindingComponent, root, 0);
        // Walks the inflated tree and returns an array indexed by the slots above: index 0 is the
        // root and 1 to 25 are the id-mapped views; a slot whose view is not found stays null, and
        // its field is then null too.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        // Each cast must match the view class the layout declares for that id; a mismatch throws
        // ClassCastException while the binding is being built.
        this.analyticsContainer = (PercentRelativeLayout) bindings[13];
        this.background = (android.view.View) bindings[1];
        this.btnSave = (TypefaceTextView) bindings[25];
        this.container = (android.widget.RelativeLayout) bindings[2];
        this.durationContainer = (android.widget.RelativeLayout) bindings[14];
        this.etBgCategories = (TypefaceEditText) bindings[9];
        this.etCategories = (android.widget.Spinner) bindings[8];
        this.etHashTags = (HashtagTextView) bindings[7];
        this.etSaveTooPeeqr = (TypefaceEditText) bindings[11];
        this.etShow = (TypefaceEditText) bindings[6];
        this.etTitle = (TypefaceEditText) bindings[5];
        this.favsLayout = (android.widget.RelativeLayout) bindings[21];
        this.icon = (android.widget.ImageView) bindings[3];
        this.imageView2 = (android.widget.ImageView) bindings[19];
        this.likesLayout = (android.widget.RelativeLayout) bindings[18];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag was needed only for mapBindings to recognise it; clearing it leaves the
        // view's tag free for other use.
        this.rootLayout.setTag(null);
        this.pearlsLayout = (android.widget.RelativeLayout) bindings[23];
        this.toggleBackground = (android.widget.RelativeLayout) bindings[10];
        this.toggleSaveToPeeqr = (android.support.v7.widget.SwitchCompat) bindings[12];
        this.tvStreamEndTitle = (TypefaceTextView) bindings[4];
        this.txtComments = (TypefaceTextView) bindings[22];
        this.txtDuration = (TypefaceTextView) bindings[15];
        this.txtLikes = (TypefaceTextView) bindings[20];
        this.txtPearls = (TypefaceTextView) bindings[24];
        this.txtViews = (TypefaceTextView) bindings[17];
        this.viewsLayout = (android.widget.RelativeLayout) bindings[16];
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind pass.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, because this may be called off the UI thread while
     * executeBindings runs on it. It then asks the base class to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true until executeBindings has cleared the flag; right after construction the flag
     * is 0x1, so this returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables; any id is accepted and reported as set, and the value is
     * dropped.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With no observed fields there is nothing to react to, so a field change never leads to a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, which turns hasPendingBindings false; there are
     * no expressions to apply, so the copy goes no further.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * getDefaultComponent returns the component set through DataBindingUtil.setDefaultComponent,
     * or null if none was set.
     */
    public static PostStreamScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
     * layout params.
     */
    public static PostStreamScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PostStreamScreenBinding>inflate(inflater, com.dralaro.peeqr.R.layout.new_screen_view_post_stream, root, attachToRoot, bindingComponent);
    }
}
