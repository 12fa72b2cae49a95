/*
 * Holds direct references to a swipe-to-refresh container and the gift recycler view inside it,
 * both taken from the sent-gifts layout. A caller gets an instance from either inflate method,
 * which loads the layout and then calls the constructor. The constructor resolves views once by id
 * and marks the binding dirty. With no bound variables, rebinding only resets the dirty flag, so
 * all setup of the list and refresh behaviour has to happen on the exposed views.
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
import com.dralaro.peeqr.views.CustomRecyclerView;

public class GiftSentViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Two ids map to slots 1 and 2; slot 0 holds the root layout, which is why mapBindings is
     * asked for 3 entries.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_swipe_refresh, 1);
        viewIdMap.put(R.id.recViewGift, 2);
    }
    // views
    public final com.omadahealth.github.swipyrefreshlayout.library
            .SwipyRefreshLayout swipeRefreshLayout;
    private final android.widget.RelativeLayout rootLayout;
    public final CustomRecyclerView giftRecyclerView;
    private long dirtyFlags = -1;
    public GiftSentViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts,
                viewIdMap);
        // The view with id layout_swipe_refresh must be a SwipyRefreshLayout, or this cast throws
        // ClassCastException while the binding is being built.
        this.swipeRefreshLayout =
                (com.omadahealth.github.swipyrefreshlayout.library
                        .SwipyRefreshLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.giftRecyclerView = (CustomRecyclerView) bindings[2];
        setRootTag(root);
        // Sets the single dirty bit and asks for a rebind, so a freshly built binding reports
        // pending bindings until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and stores nothing, so setting any variable reports
        // success and leaves every view as it was.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 given to the superclass registers no observable fields, so no field change is ever
        // reported as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static GiftSentViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean
            attachToRoot) {
        // The short form fills in DataBindingUtil's default component and defers to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GiftSentViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean
            attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GiftSentViewBinding>inflate(inflater, R.layout
                .new_gift_sent_view, root, attachToRoot, bindingComponent);
    }
}
