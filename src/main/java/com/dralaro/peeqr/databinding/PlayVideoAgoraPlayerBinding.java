/*
 * Gives a typed field for the one id'd view of the fragment_play_video_agora_player layout, a
 * GridVideoViewContainer inside a RelativeLayout root. The constructor has mapBindings fill a
 * 2-slot array, with the root at 0 and the container at 1. A lock-guarded dirty-flag long is set
 * by invalidateAll, tested by hasPendingBindings and cleared by executeBindings; with nothing
 * bound, a rebind changes no view.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dralaro.peeqr.R;

public class PlayVideoAgoraPlayerBinding extends ViewDataBinding {

    /**
     * Null: no included layouts are expanded.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Holds one entry, so the bindings array needs two slots.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        viewIdMap.put(R.id.grid_video_view_container, 1);
    }

    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public PlayVideoAgoraPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are declared, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Slot 0 holds the root and slot 1 the container mapped by viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, INCLUDES, viewIdMap);
        this.gridVideoViewContainer = (com.dralaro.peeqr.views.GridVideoViewContainer) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches the binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after both fields are set, so the queued rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while the flag is nonzero: 1 after construction, 0 once executeBindings has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and keeps no value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flag under the lock; no view work follows because nothing is bound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public final com.dralaro.peeqr.views.GridVideoViewContainer gridVideoViewContainer;
    @NonNull
    public static PlayVideoAgoraPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates fragment_play_video_agora_player through DataBindingUtil and returns its binding.
     */
    @Nullable
    public static PlayVideoAgoraPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PlayVideoAgoraPlayerBinding>inflate(inflater, com.dralaro.peeqr.R.layout.fragment_play_video_agora_player, root, attachToRoot, bindingComponent);
    }
    // all bits set: everything dirty until the first executeBindings
    private long mDirtyFlags = 0xffffffffffffffffL;
}
