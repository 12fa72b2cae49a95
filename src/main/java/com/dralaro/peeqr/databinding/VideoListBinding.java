/*
 * Holds typed references to a video list screen with a pull-to-refresh wrapper, a RecyclerView and
 * a progress layout. The constructor has the base class fill a 4-slot array from the static id map
 * and casts each slot. A single dirty bit is set by invalidateAll and cleared by executeBindings;
 * with nothing bound or observed, a rebind does no view work. Instances come from the inflate
 * methods or the public constructor.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class VideoListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final SwipyRefreshLayout refreshLayout;
    private final ConstraintLayout rootLayout;
    public final RelativeLayout recyclerProgressLayout;
    public final RecyclerView recyclerView;
    private long mDirtyFlags = -1L;

    public VideoListBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields are reserved.
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and three ids. For example, R.id.recycler_view maps to 2 and
        // is cast to RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.refreshLayout = (SwipyRefreshLayout) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        this.recyclerProgressLayout = (RelativeLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and schedules a pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true only while the dirty bit is still set.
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
     * Nothing is observed, so every change report returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clears the dirty bit under the lock without updating any view.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Delegates with the default component from DataBindingUtil.
     */
    public static VideoListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_video_list via DataBindingUtil, which returns this class for that layout.
     */
    public static VideoListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VideoListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_video_list, root, attachToRoot, bindingComponent);
    }

    static {
        // No includes; the map fills slots 1 to 3.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_swipe_refresh, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.recViewProgressBar, 3);
    }
}
