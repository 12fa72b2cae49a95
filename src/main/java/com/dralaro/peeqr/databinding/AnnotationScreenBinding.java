/*
 * Binds the annotation list screen layout to typed view fields. The constructor walks the inflated
 * tree once through mapBindings and casts each found view into a public final field. Slot 0 holds
 * the root and slots 1 to 14 come from VIEW_IDS, so the table and the casts must agree. No
 * variables or observable fields are bound, so the dirty-flag methods only track whether a rebind
 * is pending, and executeBindings changes no view. Callers normally get an instance from the
 * static inflate methods.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.R;

public class AnnotationScreenBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps each view id to its slot in the bindings array; ids absent from this table get no slot.
     * For example, R.id.recycler_view goes to slot 9, which the constructor casts to RecyclerView.
     */
    private static final SparseIntArray VIEW_IDS;
    static {
        // No included layouts, so mapBindings finds views only through VIEW_IDS and the root.
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.header, 1);
        VIEW_IDS.put(R.id.btnBack, 2);
        VIEW_IDS.put(R.id.typefaceTextView, 3);
        VIEW_IDS.put(R.id.backButtonArea, 4);
        VIEW_IDS.put(R.id.txtAnnoListCount, 5);
        VIEW_IDS.put(R.id.btnCancel, 6);
        VIEW_IDS.put(R.id.annotationContainer, 7);
        VIEW_IDS.put(R.id.layout_swipe_refresh, 8);
        VIEW_IDS.put(R.id.recycler_view, 9);
        VIEW_IDS.put(R.id.recViewProgressBar, 10);
        VIEW_IDS.put(R.id.progress_dialog, 11);
        VIEW_IDS.put(R.id.blockView, 12);
        VIEW_IDS.put(R.id.layout_not_found, 13);
        VIEW_IDS.put(R.id.imgNotFound, 14);
    }
    // views
    public final android.widget.RelativeLayout annotationContainer;
    public final android.view.View backButtonArea;
    public final android.view.View blockView;
    public final android.widget.ImageView btnBack;
    public final android.widget.ImageButton btnCancel;
    public final android.widget.RelativeLayout header;
    public final android.widget.ImageView imgNotFound;
    public final android.widget.RelativeLayout layoutNotFound;
    public final com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout layoutSwipeRefresh;
    /**
     * Root of the layout; it stays private and only its tag is touched.
     */
    private final android.widget.FrameLayout rootLayout;
    public final android.widget.RelativeLayout progressDialog;
    public final android.widget.RelativeLayout recViewProgressBar;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.dralaro.peeqr.views.TypefaceTextView txtAnnoListCount;
    public final com.dralaro.peeqr.views.TypefaceTextView titleText;

    public AnnotationScreenBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 15 is one slot for the root plus the 14 ids in VIEW_IDS; a slot number of 15 or
        // more would not fit the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS);
        this.annotationContainer = (android.widget.RelativeLayout) bindings[7];
        this.backButtonArea = (android.view.View) bindings[4];
        this.blockView = (android.view.View) bindings[12];
        this.btnBack = (android.widget.ImageView) bindings[2];
        this.btnCancel = (android.widget.ImageButton) bindings[6];
        this.header = (android.widget.RelativeLayout) bindings[1];
        this.imgNotFound = (android.widget.ImageView) bindings[14];
        this.layoutNotFound = (android.widget.RelativeLayout) bindings[13];
        this.layoutSwipeRefresh = (com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout) bindings[8];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag below then attaches this binding
        // to the root view.
        this.rootLayout.setTag(null);
        this.progressDialog = (android.widget.RelativeLayout) bindings[11];
        this.recViewProgressBar = (android.widget.RelativeLayout) bindings[10];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[9];
        this.txtAnnoListCount = (com.dralaro.peeqr.views.TypefaceTextView) bindings[5];
        this.titleText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[3];
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings reads and clears under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored; nothing is stored and no rebind is requested.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so an invalidateAll arriving during a rebind sets
        // a fresh bit instead of being lost; no view is updated afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static AnnotationScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AnnotationScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates R.layout.new_screenview_annotation; the cast only succeeds if data binding
        // builds this class for that layout.
        return (AnnotationScreenBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.new_screenview_annotation, root, attachToRoot, bindingComponent);
    }
}
