/*
 * Gives typed access to the views of a related-content panel and can inflate that layout. The
 * constructor fills a 5-slot array from the root view through the id-to-slot table and casts each
 * slot into a field. The static inflate overloads create the binding through DataBindingUtil.
 * There are no variables, so a single dirty bit only tracks whether a rebind is pending.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;

public class RelatedBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 must match the constructor's casts and stay below the 5 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.icon_title, 2);
        sViewsWithIds.put(R.id.close_related, 3);
        sViewsWithIds.put(R.id.recviewRelated, 4);
    }

    @NonNull
    public final RelativeLayout actionBar;

    @NonNull
    public final ImageView closeRelated;

    @NonNull
    public final ImageView iconTitle;

    /**
     * Filled from slot 4, the view with id recviewRelated.
     */
    @NonNull
    public final RecyclerView recyclerRelated;
    /**
     * Filled from slot 0; the root must be a PercentRelativeLayout or the cast throws.
     */
    @NonNull
    private final PercentRelativeLayout rootLayout;
    private long mDirtyFlags;

    /**
     * This constructor is called by the Data Binding Library framework to construct the binding class.
     * The component is used to execute bindings.
     *
     * @param component The binding component used to bind this layout.
     * @param view      The view root for this layout.
     */
    public RelatedBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Zero observable local fields, matching onFieldChange returning false.
        super(component, view, 0);
        this.mDirtyFlags = -1;
        final Object[] bindings = mapBindings(component, view, 5, sIncludes, sViewsWithIds);
        this.actionBar = (RelativeLayout) bindings[1];
        this.closeRelated = (ImageView) bindings[3];
        this.iconTitle = (ImageView) bindings[2];
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        this.recyclerRelated = (RecyclerView) bindings[4];
        // Stores the binding on the root view, then schedules a first rebind, which requires all
        // fields to be set.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings stores 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock keeps a later invalidateAll pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @NonNull
    public static RelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static RelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if screen_view_related maps to this binding class.
        return (RelatedBinding) DataBindingUtil.inflate(inflater,
                R.layout.screen_view_related, root, attachToRoot, bindingComponent);
    }
}
