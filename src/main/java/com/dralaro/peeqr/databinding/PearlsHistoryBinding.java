/*
 * Gives typed fields for the views of the fragment_pearls_history layout. The constructor has
 * mapBindings fill an 8-slot array, with the root at slot 0 and the seven ids from viewIdMap at
 * slots 1 to 7, then casts each slot into its field. A dirty-flag long guarded by the object's
 * lock is set by invalidateAll, tested by hasPendingBindings and zeroed by executeBindings. With
 * no variables or observable fields, a rebind touches no view.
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

public class PearlsHistoryBinding extends ViewDataBinding {

    /**
     * Null tells mapBindings there are no included layouts here.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    /**
     * The largest index (7) plus one gives the array size of 8 used in the constructor.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        viewIdMap.put(R.id.layout_empty_pearls, 1);
        viewIdMap.put(R.id.image_empty_pearls, 2);
        viewIdMap.put(R.id.tv_empty_pearls, 3);
        viewIdMap.put(R.id.pearlHistorySwipeRefresh, 4);
        viewIdMap.put(R.id.pearlHistoryRecView, 5);
        viewIdMap.put(R.id.recViewProgressBar, 6);
        viewIdMap.put(R.id.progress_dialog, 7);
    }

    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public PearlsHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields are declared, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        // 8 slots: slot 0 for the root and slots 1 to 7 for the mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, INCLUDES, viewIdMap);
        this.imageEmptyPearls = (android.widget.ImageView) bindings[2];
        this.layoutEmptyPearls = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has used it, before setRootTag links the
        // binding.
        this.rootLayout.setTag(null);
        this.pearlHistoryRecView = (android.support.v7.widget.RecyclerView) bindings[5];
        // The SwipeRefreshLayout is at slot 4 and the RecyclerView at slot 5; the casts must match
        // the view types declared in the layout for these ids.
        this.pearlHistorySwipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[4];
        this.progressDialog = (android.widget.RelativeLayout) bindings[7];
        this.recViewProgressBar = (android.widget.RelativeLayout) bindings[6];
        this.tvEmptyPearls = (com.dralaro.peeqr.views.TypefaceTextView) bindings[3];
        // Lets DataBindingUtil later return this binding when given the root view.
        setRootTag(root);
        // Runs after every field is assigned, so the queued rebind never sees an unset field.
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock, then requestRebind queues executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while the flag is nonzero: 1 after construction or invalidateAll, 0 after
     * executeBindings.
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
     * Stores nothing and returns true for any variable id.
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
     * Resets the flag to 0 under the lock; nothing else runs because the layout binds no
     * expressions.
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
    public final android.widget.ImageView imageEmptyPearls;
    @NonNull
    public final android.widget.RelativeLayout layoutEmptyPearls;
    @NonNull
    public final android.support.v7.widget.RecyclerView pearlHistoryRecView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout pearlHistorySwipeRefresh;
    @NonNull
    public final android.widget.RelativeLayout progressDialog;
    @NonNull
    public final android.widget.RelativeLayout recViewProgressBar;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView tvEmptyPearls;
    /**
     * Delegates with the library's default binding component.
     */
    @NonNull
    public static PearlsHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates fragment_pearls_history through DataBindingUtil and returns the binding created for
     * it.
     */
    @Nullable
    public static PearlsHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PearlsHistoryBinding>inflate(inflater, com.dralaro.peeqr.R.layout.fragment_pearls_history, root, attachToRoot, bindingComponent);
    }
    // all bits set: everything dirty until the first executeBindings
    private long mDirtyFlags = 0xffffffffffffffffL;
}
