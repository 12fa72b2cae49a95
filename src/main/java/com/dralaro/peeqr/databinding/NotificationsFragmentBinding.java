/*
 * Binds the views of a notifications screen: a header with a bell icon and title, an empty-state
 * panel with icon and text, a swipe-to-refresh list, a list progress bar and a progress overlay.
 * The static inflate methods build it from fragment_notifications. The constructor maps each view
 * once into a final field. With no variables or expressions bound, invalidateAll,
 * hasPendingBindings and executeBindings only manage one dirty flag.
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
import com.dralaro.peeqr.views.TypefaceTextView;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class NotificationsFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ImageView bellIcon;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final SwipyRefreshLayout layoutSwipeRefresh;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout noContentBg;
    @NonNull
    public final ImageView noContentIcon;
    @NonNull
    public final TypefaceTextView noContentText;
    /**
     * Annotated as possibly null, unlike its neighbours, so check it before use.
     */
    @Nullable
    public final RelativeLayout progressDialog;
    @NonNull
    public final RelativeLayout recViewProgressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TypefaceTextView actionBarTitle;
    private long dirtyFlags = -1L;

    static {
        // Slot 0 is the root; these ten ids fill slots 1 to 10 of an eleven-entry array.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header, 1);
        // The id bell fills bellIcon, and tv_action_bar_title fills actionBarTitle; match fields
        // by slot, not by name.
        viewsWithIds.put(R.id.bell, 2);
        viewsWithIds.put(R.id.tv_action_bar_title, 3);
        viewsWithIds.put(R.id.noContentBg, 4);
        viewsWithIds.put(R.id.noContentIcon, 5);
        viewsWithIds.put(R.id.noContentText, 6);
        viewsWithIds.put(R.id.layout_swipe_refresh, 7);
        viewsWithIds.put(R.id.recycler_view, 8);
        viewsWithIds.put(R.id.recViewProgressBar, 9);
        viewsWithIds.put(R.id.progress_dialog, 10);
    }

    public NotificationsFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once. An id the tree lacks leaves its slot, and so its field, null.
        Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds);
        this.bellIcon = (ImageView) bindings[2];
        this.header = (RelativeLayout) bindings[1];
        this.layoutSwipeRefresh = (SwipyRefreshLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's mapping tag is no longer needed and is cleared.
        this.rootLayout.setTag(null);
        this.noContentBg = (RelativeLayout) bindings[4];
        this.noContentIcon = (ImageView) bindings[5];
        this.noContentText = (TypefaceTextView) bindings[6];
        this.progressDialog = (RelativeLayout) bindings[10];
        this.recViewProgressBar = (RelativeLayout) bindings[9];
        this.recyclerView = (RecyclerView) bindings[8];
        this.actionBarTitle = (TypefaceTextView) bindings[3];
        // Lets the binding be found again from its root view.
        this.setRootTag(root);
        // Sets the flag to 1 and queues a pass, so hasPendingBindings is true until
        // executeBindings runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Synchronised with invalidateAll and executeBindings so the flag is read consistently
            // across threads.
            return this.dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared; any id is ignored and true is returned.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // With nothing bound, the pass consists only of clearing the flag under the lock.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_notifications and returns its binding; attachToRoot decides whether
        // root receives the tree.
        return DataBindingUtil.<NotificationsFragmentBinding>inflate(inflater, R.layout.fragment_notifications, root, attachToRoot, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
