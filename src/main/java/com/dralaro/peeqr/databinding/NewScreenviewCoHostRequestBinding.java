/*
 * Binds the new_screenview_co_host_request screen and exposes the cancel button, the
 * SwipyRefreshLayout, the RecyclerView it wraps and two RelativeLayout overlays as fields. Five
 * ids take slots 1 to 5 in the array that mapBindings fills. The constructor casts each slot into
 * its field, tags the root with this binding and requests a first rebind. That rebind only clears
 * the dirty flag, because the layout binds no variables.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Holds the views of the co-host request list screen (new_screenview_co_host_request), looked up by id once when the layout is bound.
 * No variables are bound, so the only state is the dirty flag.
 */
public class NewScreenviewCoHostRequestBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCancel, 1);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.recViewProgressBar, 4);
        // progressDialog takes slot 5, the last one, so mapBindings is given size 6: five ids plus
        // the root.
        sViewsWithIds.put(R.id.progressDialog, 5);
    }

    @NonNull
    public final ImageView btnCancel;
    @NonNull
    public final SwipyRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout recViewProgressBar;
    @NonNull
    public final RelativeLayout progressDialog;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * -1 sets all 64 bits; invalidateAll in the constructor replaces it with 0x1.
     */
    private long mDirtyFlags = -1;

    public NewScreenviewCoHostRequestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root; the ids take slots 1 to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removing the root's plain tag after mapBindings leaves it free, while setRootTag keeps
        // the binding lookup through DataBindingUtil working.
        this.mboundView0.setTag(null);
        this.btnCancel = (ImageView) bindings[1];
        // The view at swipeRefreshLayout must be a SwipyRefreshLayout from the swipyrefreshlayout
        // library, not the support SwipeRefreshLayout, or this cast throws.
        this.swipeRefreshLayout = (SwipyRefreshLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        // recViewProgressBar and progressDialog are both plain RelativeLayouts; this class only
        // holds them and never changes their visibility.
        this.recViewProgressBar = (RelativeLayout) bindings[4];
        this.progressDialog = (RelativeLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock because a caller on any thread may invalidate while the UI
            // thread runs executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Is true right after construction and stays true until the scheduled executeBindings
            // runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables declared, every id is ignored and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False because there are no observable fields whose changes could mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only work of a rebind is to reset the flag, since no expression writes into the
            // views.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static NewScreenviewCoHostRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and delegates to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewScreenviewCoHostRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NewScreenviewCoHostRequestBinding>inflate(inflater, R.layout.new_screenview_co_host_request, root, attachToRoot, bindingComponent);
    }
}
