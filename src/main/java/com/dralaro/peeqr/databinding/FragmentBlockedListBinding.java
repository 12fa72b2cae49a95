/*
 * Wraps the inflated fragment_blocked_list layout in an object with typed references to its
 * header, delete controls, swipe-refresh list, blocked-state views and progress views. The inflate
 * methods pass the layout resource, plus an optional DataBindingComponent, to DataBindingUtil. The
 * constructor has mapBindings fill a 13-slot array, casts each slot into a final field, tags the
 * root, and calls invalidateAll. Later, requestRebind leads to executeBindings, which clears the
 * dirty flag. The flag is guarded by the lock on this, so hasPendingBindings gives a consistent
 * answer from any thread.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dralaro.peeqr.R;

public class FragmentBlockedListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each id's value is the index its view takes in the mapBindings result. Index 0 is left for
     * the root, and the twelve ids take 1 through 12.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.header, 1);
        viewsWithIds.put(R.id.deleteLayout, 2);
        viewsWithIds.put(R.id.btnAnnotationDelete, 3);
        viewsWithIds.put(R.id.btnBackShare, 4);
        viewsWithIds.put(R.id.backButtonArea, 5);
        viewsWithIds.put(R.id.annotationContainer, 6);
        viewsWithIds.put(R.id.layout_swipe_refresh, 7);
        viewsWithIds.put(R.id.recycler_view, 8);
        viewsWithIds.put(R.id.blocked_layout, 9);
        viewsWithIds.put(R.id.prohibitionSymbol, 10);
        viewsWithIds.put(R.id.recViewProgressBar, 11);
        viewsWithIds.put(R.id.progress_dialog, 12);
    }
    // views
    public final android.widget.RelativeLayout annotationContainer;
    public final android.view.View backButtonArea;
    public final android.widget.RelativeLayout blockedLayout;
    public final android.widget.ImageButton btnAnnotationDelete;
    public final android.widget.ImageButton btnBackShare;
    public final android.widget.RelativeLayout deleteLayout;
    public final android.widget.RelativeLayout header;
    public final com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout layoutSwipeRefresh;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout progressDialog;
    public final android.widget.ImageView prohibitionSymbol;
    public final android.widget.RelativeLayout recViewProgressBar;
    public final android.support.v7.widget.RecyclerView recyclerView;

    public FragmentBlockedListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slot count 13 must exceed the largest index in viewsWithIds, which is 12 for
        // progress_dialog. Otherwise that view would have no slot. For example, recycler_view maps
        // to 8, so bindings[8] becomes recyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.annotationContainer = (android.widget.RelativeLayout) bindings[6];
        this.backButtonArea = (android.view.View) bindings[5];
        this.blockedLayout = (android.widget.RelativeLayout) bindings[9];
        this.btnAnnotationDelete = (android.widget.ImageButton) bindings[3];
        this.btnBackShare = (android.widget.ImageButton) bindings[4];
        this.deleteLayout = (android.widget.RelativeLayout) bindings[2];
        this.header = (android.widget.RelativeLayout) bindings[1];
        // The cast checks the real class of the view in slot 7. If the layout used a different
        // class for layout_swipe_refresh, construction would fail with ClassCastException.
        this.layoutSwipeRefresh = (com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag mapBindings used to find the root, before setRootTag stores this binding
        // on the root view.
        this.rootLayout.setTag(null);
        this.progressDialog = (android.widget.RelativeLayout) bindings[12];
        this.prohibitionSymbol = (android.widget.ImageView) bindings[10];
        this.recViewProgressBar = (android.widget.RelativeLayout) bindings[11];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[8];
        setRootTag(root);
        // Runs last, after every field is assigned, so any rebind it schedules sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is tracked. Setting 0x1 replaces the all-ones value from the field
                // initializer and makes hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still due. The flag becomes zero only inside
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id but keeps nothing, so setting a variable has no
        // effect on the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (the constructor passes 0 to the superclass), so no
        // field change can mark this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags in one locked step, so a later invalidateAll re-marks
            // the binding instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static FragmentBlockedListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with whatever default component DataBindingUtil
        // currently holds.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentBlockedListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentBlockedListBinding)android.databinding.DataBindingUtil.<FragmentBlockedListBinding>inflate(inflater, com.dralaro.peeqr.R.layout.fragment_blocked_list, root, attachToRoot, bindingComponent);
    }
}
