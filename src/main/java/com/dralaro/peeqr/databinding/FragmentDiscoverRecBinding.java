/*
 * Gives typed access to the views of R.layout.fragment_discover_rec: a RecyclerView, a
 * SwipyRefreshLayout, a progress container and their parent layout. DataBindingUtil inflates the
 * layout through the static inflate and calls the constructor. The constructor maps the tree into
 * a five-slot array, keeps each view in a final field, tags the root and requests a first rebind.
 * Because no variables exist, executeBindings only resets the dirty flag that invalidateAll sets
 * and hasPendingBindings reads, each under the instance lock.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class FragmentDiscoverRecBinding
        extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four ids fill slots 1 to 4, and slot 0 is the root, which is why mapBindings is told 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.discover_content, 1);
        sViewsWithIds.put(R.id.layout_swipe_refresh, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.recViewProgressBar, 4);
    }

    @NonNull
    public final RelativeLayout discoverContent;
    @NonNull
    public final SwipyRefreshLayout layoutSwipeRefresh;
    /**
     * Slot 0 of the bindings array. It is private and is reachable through getRoot().
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout recViewProgressBar;
    @NonNull
    public final RecyclerView recyclerView;
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentDiscoverRecBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // One pass over root collects all five views. A cast fails at construction if the layout
        // changes a view's type under its id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.discoverContent = (RelativeLayout) bindings[1];
        this.layoutSwipeRefresh = (SwipyRefreshLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read, before setRootTag stores this binding on the root
        // view.
        this.rootLayout.setTag(null);
        this.recViewProgressBar = (RelativeLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        // The flag becomes 1 and a rebind is scheduled, so hasPendingBindings is true until
        // executeBindings runs.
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
            // Zero is the only clean state, and the starting -1 counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id returns true, and nothing is stored, since the class has no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so any notification returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen in one locked step, so a racing invalidateAll cannot be
            // lost.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentDiscoverRecBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup root,
            boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDiscoverRecBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup root,
            boolean attachToRoot,
            @NonNull DataBindingComponent bindingComponent) {
        // The cast depends on R.layout.fragment_discover_rec mapping to this class.
        return (FragmentDiscoverRecBinding) DataBindingUtil.<FragmentDiscoverRecBinding>inflate(inflater, R.layout.fragment_discover_rec, root, attachToRoot, bindingComponent);
    }
}
