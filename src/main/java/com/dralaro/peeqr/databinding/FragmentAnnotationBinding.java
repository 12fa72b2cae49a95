/*
 * Exposes typed references to the views of the fragment_annotation layout, including the header
 * buttons, the swipe-refresh RecyclerView, and the progress and not-found overlays. mapBindings
 * walks the inflated hierarchy and places each view listed in viewIds into its numbered slot of an
 * 18-element array; the constructor then casts each slot into a final field. No variables or
 * observable fields exist, so the dirty flag only tracks one pending empty rebind, set by
 * invalidateAll and cleared by executeBindings. Instances come from the static inflate methods.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.ViewDataBinding;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class FragmentAnnotationBinding extends ViewDataBinding {

    /**
     * Null because no included layout needs its own binding here.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids map to slots 1 to 17; slot 0 is the root, which is why mapBindings is told to allocate
     * 18.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.header, 1);
        viewIds.put(R.id.btnBack, 2);
        viewIds.put(R.id.typefaceTextView, 3);
        viewIds.put(R.id.view, 4);
        viewIds.put(R.id.backButtonArea, 5);
        viewIds.put(R.id.txtAnnoListCount, 6);
        viewIds.put(R.id.btnAddAnnoList, 7);
        viewIds.put(R.id.containerDelete, 8);
        viewIds.put(R.id.btnAnnotationDelete, 9);
        viewIds.put(R.id.annotationContainer, 10);
        viewIds.put(R.id.layout_swipe_refresh, 11);
        viewIds.put(R.id.recycler_view, 12);
        viewIds.put(R.id.recViewProgressBar, 13);
        viewIds.put(R.id.progress_dialog, 14);
        viewIds.put(R.id.blockView, 15);
        viewIds.put(R.id.layout_not_found, 16);
        viewIds.put(R.id.imgNotFound, 17);
    }
    public final android.widget.RelativeLayout annotationContainer;
    public final android.view.View backButtonArea;
    public final android.view.View blockView;
    public final android.widget.ImageButton btnAddAnnoList;
    public final android.widget.ImageButton btnAnnotationDelete;
    public final android.widget.ImageButton btnBack;
    public final android.widget.RelativeLayout containerDelete;
    public final android.widget.RelativeLayout header;
    public final android.widget.ImageView imgNotFound;
    /**
     * The root here is a FrameLayout read from slot 0; if the layout's root element changes type,
     * this cast fails at construction.
     */
    private final android.widget.FrameLayout rootLayout;
    public final android.widget.RelativeLayout layoutNotFound;
    public final SwipyRefreshLayout layoutSwipeRefresh;
    public final android.widget.RelativeLayout progressDialog;
    public final android.widget.RelativeLayout recViewProgressBar;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.dralaro.peeqr.views.TypefaceTextView txtAnnoListCount;
    public final com.dralaro.peeqr.views.TypefaceTextView typefaceTextView;
    public final android.view.View view;

    /**
     * -1 sets every bit, so the binding counts as pending from the start.
     */
    private long mDirtyFlags = -1;
    public FragmentAnnotationBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, includes, viewIds);
        // Fields are assigned in name order, not slot order, so each index has to be checked
        // against viewIds; for example, annotationContainer is slot 10 and btnAddAnnoList is slot
        // 7.
        this.annotationContainer = (android.widget.RelativeLayout) bindings[10];
        this.backButtonArea = (android.view.View) bindings[5];
        this.blockView = (android.view.View) bindings[15];
        this.btnAddAnnoList = (android.widget.ImageButton) bindings[7];
        this.btnAnnotationDelete = (android.widget.ImageButton) bindings[9];
        this.btnBack = (android.widget.ImageButton) bindings[2];
        this.containerDelete = (android.widget.RelativeLayout) bindings[8];
        this.header = (android.widget.RelativeLayout) bindings[1];
        this.imgNotFound = (android.widget.ImageView) bindings[17];
        this.layoutNotFound = (android.widget.RelativeLayout) bindings[16];
        this.layoutSwipeRefresh = (SwipyRefreshLayout) bindings[11];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag after mapping leaves room for setRootTag to attach this binding
        // to the root.
        this.rootLayout.setTag(null);
        this.progressDialog = (android.widget.RelativeLayout) bindings[14];
        this.recViewProgressBar = (android.widget.RelativeLayout) bindings[13];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[12];
        this.txtAnnoListCount = (TypefaceTextView) bindings[6];
        this.typefaceTextView = (TypefaceTextView) bindings[3];
        this.view = (android.view.View) bindings[4];
        setRootTag(root);
        // Queues the first rebind, which only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The layout has no bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentAnnotationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes R.layout.fragment_annotation to DataBindingUtil.inflate, which inflates the layout
     * and returns the matching binding.
     */
    public static FragmentAnnotationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentAnnotationBinding>inflate(inflater, R.layout.fragment_annotation, root, attachToRoot, bindingComponent);
    }
}
