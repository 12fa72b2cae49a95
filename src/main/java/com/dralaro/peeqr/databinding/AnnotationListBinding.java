/*
 * Gives typed access to the views of the annotation list screen. A static table pairs view ids
 * with slot numbers, and the constructor has mapBindings fill a 19-slot array from the root view,
 * then casts each slot into a field, with slot 0 as the root. There are no variables or observed
 * fields, so the dirty flag only records whether a rebind was requested. invalidateAll sets the
 * flag and schedules a rebind, and executeBindings clears it without touching any view.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class AnnotationListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each slot number must match a cast in the constructor and stay below the count of 19
        // passed to mapBindings; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.deleteLayout, 2);
        sViewsWithIds.put(R.id.btnAnnotationDelete, 3);
        sViewsWithIds.put(R.id.btnBackShare, 4);
        sViewsWithIds.put(R.id.backButtonArea, 5);
        sViewsWithIds.put(R.id.annotationPlacementContainer, 6);
        sViewsWithIds.put(R.id.containerPlacementCount, 7);
        sViewsWithIds.put(R.id.txtAnnoPlacementCount, 8);
        sViewsWithIds.put(R.id.recViewAnnoPlacement, 9);
        sViewsWithIds.put(R.id.annotationContainer, 10);
        sViewsWithIds.put(R.id.countLayout, 11);
        sViewsWithIds.put(R.id.btnAddAnnoList, 12);
        sViewsWithIds.put(R.id.txtAnnoListCount, 13);
        sViewsWithIds.put(R.id.layout_swipe_refresh, 14);
        sViewsWithIds.put(R.id.recycler_view, 15);
        sViewsWithIds.put(R.id.recViewProgressBar, 16);
        sViewsWithIds.put(R.id.progress_dialog, 17);
        sViewsWithIds.put(R.id.blockView, 18);
    }

    @NonNull
    public final RelativeLayout annotationContainer;

    @NonNull
    public final RelativeLayout annotationPlacementContainer;

    /**
     * Filled from slot 9, the view with id recViewAnnoPlacement.
     */
    @NonNull
    public final RecyclerView annotationPlacementList;

    /**
     * Filled from slot 15, the view with id recycler_view.
     */
    @NonNull
    public final RecyclerView annotationList;

    @NonNull
    public final View backButtonArea;

    @NonNull
    public final View blockView;

    @NonNull
    public final ImageButton btnAddAnnoList;

    @NonNull
    public final ImageButton btnAnnotationDelete;

    @NonNull
    public final ImageButton btnBackShare;

    @NonNull
    public final RelativeLayout countLayout;

    @NonNull
    public final RelativeLayout deleteLayout;

    @NonNull
    public final RelativeLayout header;

    /**
     * Filled from slot 7, the view with id containerPlacementCount.
     */
    @NonNull
    public final RelativeLayout placementCountContainer;

    @NonNull
    public final RelativeLayout progressDialog;

    /**
     * Filled from slot 16, the view with id recViewProgressBar; that view must be a RelativeLayout
     * or the constructor's cast throws.
     */
    @NonNull
    public final RelativeLayout progressLayout;

    /**
     * Filled from slot 14, the view with id layout_swipe_refresh.
     */
    @NonNull
    public final SwipyRefreshLayout swipeRefresh;

    /**
     * Filled from slot 13 (txtAnnoListCount), while placementCountText below comes from slot 8
     * (txtAnnoPlacementCount).
     */
    @NonNull
    public final TypefaceTextView listCountText;

    @NonNull
    public final TypefaceTextView placementCountText;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Zero means no rebind is pending; every read and write happens under synchronized(this).
     */
    private long mDirtyFlags;

    /**
     * This constructor is called by the Data Binding Library framework to construct the binding class.
     * The component is used to execute bindings.
     *
     * @param component The binding component used to bind this layout.
     * @param view      The view root for this layout.
     */
    public AnnotationListBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Zero observable local fields, matching onFieldChange, which handles no field id.
        super(component, view, 0);
        // All bits set so the binding counts as pending from the start; invalidateAll below
        // replaces this with 0x1.
        this.mDirtyFlags = -1;
        // A listed id that is absent from the inflated layout leaves its slot null, and the
        // matching field would then be null.
        final Object[] bindings = mapBindings(component, view, 19, sIncludes, sViewsWithIds);
        this.annotationContainer = (RelativeLayout) bindings[10];
        this.annotationPlacementContainer = (RelativeLayout) bindings[6];
        this.backButtonArea = (View) bindings[5];
        this.blockView = (View) bindings[18];
        this.btnAddAnnoList = (ImageButton) bindings[12];
        this.btnAnnotationDelete = (ImageButton) bindings[3];
        this.btnBackShare = (ImageButton) bindings[4];
        this.placementCountContainer = (RelativeLayout) bindings[7];
        this.countLayout = (RelativeLayout) bindings[11];
        this.deleteLayout = (RelativeLayout) bindings[2];
        this.header = (RelativeLayout) bindings[1];
        this.swipeRefresh = (SwipyRefreshLayout) bindings[14];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        this.progressDialog = (RelativeLayout) bindings[17];
        this.annotationPlacementList = (RecyclerView) bindings[9];
        this.progressLayout = (RelativeLayout) bindings[16];
        this.annotationList = (RecyclerView) bindings[15];
        this.listCountText = (TypefaceTextView) bindings[13];
        this.placementCountText = (TypefaceTextView) bindings[8];
        // Stores this binding on the root view so that DataBindingUtil.getBinding can return it
        // later.
        setRootTag(view);
        // Runs after every field is assigned, because it schedules a rebind that calls
        // executeBindings.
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
            // Any nonzero value counts, including -1. After executeBindings stores 0, this returns
            // false until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared in one locked step, and no view is updated from them, so
        // a rebind only returns the binding to not-pending.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field ids are observed, so a change notice never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
