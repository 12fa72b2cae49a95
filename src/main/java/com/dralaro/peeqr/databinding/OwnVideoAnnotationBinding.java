/*
 * Binds the screen layout for a user's own video annotations: a header with back and cancel
 * buttons and a title, a placement list with its count, an annotation list inside a
 * SwipyRefreshLayout with its own count, and progress and blocking views. Instances come from the
 * static inflate methods, which pass the layout resource to DataBindingUtil; that call inflates
 * the views and creates this binding, whose constructor resolves seventeen ids into fields and
 * queues a first rebind. No layout variables exist, so rebinds only clear the dirty flag that
 * invalidateAll set.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class OwnVideoAnnotationBinding extends ViewDataBinding {
    public final RelativeLayout annotationContainer;
    public final RelativeLayout annotationPlacementContainer;
    public final View backButtonArea;
    public final View blockView;
    public final ImageButton btnBack;
    public final ImageButton btnCancel;
    public final RelativeLayout containerPlacementCount;
    public final RelativeLayout countLayout;
    public final RelativeLayout header;
    public final SwipyRefreshLayout layoutSwipeRefresh;
    public final RelativeLayout progressDialog;
    public final RecyclerView recViewAnnoPlacement;
    public final RelativeLayout recViewProgressBar;
    public final RecyclerView recyclerView;
    public final TypefaceTextView titleText;
    public final TypefaceTextView txtAnnoListCount;
    public final TypefaceTextView txtAnnoPlacementCount;
    /**
     * Every bit is set at first, so hasPendingBindings is true even before invalidateAll narrows
     * this to 0x1.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header, 1);
        viewsWithIds.put(R.id.btnBack, 2);
        // The id typefaceTextView lands in slot 3 and is exposed as titleText, so the field name
        // does not follow the resource id.
        viewsWithIds.put(R.id.typefaceTextView, 3);
        viewsWithIds.put(R.id.backButtonArea, 4);
        viewsWithIds.put(R.id.btnCancel, 5);
        viewsWithIds.put(R.id.annotationPlacementContainer, 6);
        viewsWithIds.put(R.id.containerPlacementCount, 7);
        viewsWithIds.put(R.id.txtAnnoPlacementCount, 8);
        viewsWithIds.put(R.id.recViewAnnoPlacement, 9);
        viewsWithIds.put(R.id.annotationContainer, 10);
        viewsWithIds.put(R.id.countLayout, 11);
        viewsWithIds.put(R.id.txtAnnoListCount, 12);
        viewsWithIds.put(R.id.layout_swipe_refresh, 13);
        viewsWithIds.put(R.id.recycler_view, 14);
        viewsWithIds.put(R.id.recViewProgressBar, 15);
        viewsWithIds.put(R.id.progress_dialog, 16);
        viewsWithIds.put(R.id.blockView, 17);
    }
    public OwnVideoAnnotationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eighteen slots: the root at 0 plus the seventeen ids registered at 1 to 17.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, includes, viewsWithIds);
        this.annotationContainer = (RelativeLayout) bindings[10];
        this.annotationPlacementContainer = (RelativeLayout) bindings[6];
        // backButtonArea and blockView are plain Views, so only View methods are available on them
        // without a cast.
        this.backButtonArea = (View) bindings[4];
        this.blockView = (View) bindings[17];
        this.btnBack = (ImageButton) bindings[2];
        this.btnCancel = (ImageButton) bindings[5];
        this.containerPlacementCount = (RelativeLayout) bindings[7];
        this.countLayout = (RelativeLayout) bindings[11];
        this.header = (RelativeLayout) bindings[1];
        this.layoutSwipeRefresh = (SwipyRefreshLayout) bindings[13];
        // The root stays private and loses the tag that mapping read from it; callers reach it
        // through getRoot from the base class.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressDialog = (RelativeLayout) bindings[16];
        this.recViewAnnoPlacement = (RecyclerView) bindings[9];
        this.recViewProgressBar = (RelativeLayout) bindings[15];
        this.recyclerView = (RecyclerView) bindings[14];
        this.txtAnnoListCount = (TypefaceTextView) bindings[12];
        this.txtAnnoPlacementCount = (TypefaceTextView) bindings[8];
        this.titleText = (TypefaceTextView) bindings[3];
        setRootTag(root);
        // Queues the first rebind; until executeBindings runs, hasPendingBindings returns true.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // The layout declares no variables, so any id and object are reported as set without
            // being stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With zero observed fields registered in the super call, no local field id can arrive and
        // false is always returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and zeroing the flags under the lock is the whole rebind here.
            this.dirtyFlags = 0;
        }
    }
    public static OwnVideoAnnotationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, for callers that have none of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OwnVideoAnnotationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates screenview_own_video_annotation into root, attaching it when
        // attachToRoot is true, and returns the binding it created for that layout, cast to this
        // class.
        return (OwnVideoAnnotationBinding)DataBindingUtil.<OwnVideoAnnotationBinding>inflate(inflater, com.dralaro.peeqr.R.layout.screenview_own_video_annotation, root, attachToRoot, bindingComponent);
    }
}
