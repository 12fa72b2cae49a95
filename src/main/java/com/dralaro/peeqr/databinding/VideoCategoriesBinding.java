/*
 * Holds typed references to a video categories screen: an action bar with a nav button and title,
 * a pull-to-refresh list with its progress layout, and a progress dialog with a text label. The
 * constructor has the base class place the inflated views into a 12-slot array from the static id
 * map and casts each slot into its field. A single dirty bit is set by invalidateAll and cleared
 * by executeBindings; no view values are bound and nothing is observed, so rebinding leaves the
 * views as they are.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class VideoCategoriesBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout actionBar;
    /**
     * Declared as a plain View, so whatever type the backButtonArea view has in the layout fits
     * the cast.
     */
    public final View backButtonArea;
    public final ImageButton navButton;
    public final RelativeLayout container;
    public final SwipyRefreshLayout refreshLayout;
    private final RelativeLayout rootLayout;
    public final ProgressBar progressBar;
    public final RelativeLayout progressDialog;
    public final TypefaceTextView purchasingText;
    public final RelativeLayout recyclerProgressLayout;
    public final RecyclerView recyclerView;
    public final TypefaceTextView titleText;
    private long mDirtyFlags = -1L;

    public VideoCategoriesBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        // Twelve slots: the root at 0 and eleven ids at 1 to 11. For example, R.id.purchasingText
        // maps to 11 and is cast to TypefaceTextView for purchasingText.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.actionBar = (RelativeLayout) bindings[1];
        this.backButtonArea = (View) bindings[4];
        this.navButton = (ImageButton) bindings[2];
        this.container = (RelativeLayout) bindings[5];
        this.refreshLayout = (SwipyRefreshLayout) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings relied on to find the root.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[10];
        this.progressDialog = (RelativeLayout) bindings[9];
        this.purchasingText = (TypefaceTextView) bindings[11];
        this.recyclerProgressLayout = (RelativeLayout) bindings[8];
        this.recyclerView = (RecyclerView) bindings[7];
        this.titleText = (TypefaceTextView) bindings[3];
        // Stores this binding on the root for later lookup through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0 under the lock and asks the base class to schedule executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until the next executeBindings pass.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {


        return true;
    }

    /**
     * The switch has no cases, so every local field id falls through to false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clears the flag inside the lock, so a concurrent invalidateAll either lands before the clear
     * and is absorbed, or lands after it and sets the bit again.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Delegates with DataBindingUtil's default component.
     */
    public static VideoCategoriesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_video_categories through DataBindingUtil, which builds this class for that
     * layout.
     */
    public static VideoCategoriesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VideoCategoriesBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_video_categories, root, attachToRoot, bindingComponent);
    }

    static {
        // No includes; only the id map below is used.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.btn_nav, 2);
        sViewsWithIds.put(R.id.tv_action_bar_title, 3);
        sViewsWithIds.put(R.id.backButtonArea, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.layout_swipe_refresh, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.recViewProgressBar, 8);
        sViewsWithIds.put(R.id.progress_dialog, 9);
        sViewsWithIds.put(R.id.progress, 10);
        sViewsWithIds.put(R.id.purchasingText, 11);
    }
}
