/*
 * Holds typed references to the views of the public profile videos layout, so callers reach its
 * list, refresh wrapper, empty-state and progress views through fields. The constructor lets the
 * base class place the inflated views into a 9-slot array using the static id map, and then casts
 * each slot. Nothing is observed, and executeBindings only clears the dirty flag, so a rebind
 * changes no view.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * View fields are final and filled once from the bindings array; the root stays private.
 */
public class PublicProfileVideosBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout container;
    public final ImageView playImage;
    public final RelativeLayout notFoundLayout;
    public final SwipyRefreshLayout refreshLayout;
    private final RelativeLayout rootLayout;
    public final RelativeLayout recyclerProgressLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout contentLayout;
    public final TypefaceTextView titleText;
    private long mDirtyFlags = -1L;

    public PublicProfileVideosBinding(DataBindingComponent bindingComponent, View root) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // never matches a slot.
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 and the eight mapped ids at 1 to 8. For example,
        // R.id.layout_swipe_refresh maps to 7 and is cast to SwipyRefreshLayout for refreshLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.container = (RelativeLayout) bindings[5];
        this.playImage = (ImageView) bindings[3];
        this.notFoundLayout = (RelativeLayout) bindings[1];
        this.refreshLayout = (SwipyRefreshLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        this.recyclerProgressLayout = (RelativeLayout) bindings[6];
        this.recyclerView = (RecyclerView) bindings[8];
        this.contentLayout = (RelativeLayout) bindings[2];
        this.titleText = (TypefaceTextView) bindings[4];
        // Lets DataBindingUtil find this binding again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0 is the only flag. Setting it and requesting a rebind leads to an executeBindings pass
     * that just clears it.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings pass, and again after each
     * invalidateAll until the next pass.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {


        return true;
    }

    /**
     * The switch has no cases, so every change report returns false and triggers no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Resets the flag under the lock; with no expressions to evaluate, no view is touched.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PublicProfileVideosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_videos_public_profile through DataBindingUtil, which builds this class for
     * that layout.
     */
    public static PublicProfileVideosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PublicProfileVideosBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_videos_public_profile, root, attachToRoot, bindingComponent);
    }

    static {
        // Null because the layout has no included bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_not_found, 1);
        sViewsWithIds.put(R.id.rl, 2);
        sViewsWithIds.put(R.id.imgPlay, 3);
        sViewsWithIds.put(R.id.title_msg, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.recViewProgressBar, 6);
        sViewsWithIds.put(R.id.layout_swipe_refresh, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
}
