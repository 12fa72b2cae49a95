/*
 * Holds the views of the fragment_channels_purchased layout: an empty-state panel with image and
 * text, a swipe-refresh container around a channel list, a list progress bar and a progress
 * dialog. The constructor maps the tree into 8 slots, and each slot is cast into a public field.
 * The field names differ from the layout ids; for example, imageEmpty comes from
 * image_empty_purchased_channels. No variables are bound, so dirtyFlags only marks a pending pass.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class PurchasedChannelsBinding extends ViewDataBinding {
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView imageEmpty;

    @NonNull
    public final RelativeLayout layoutEmpty;

    @NonNull
    public final RelativeLayout progressDialog;

    @NonNull
    public final RecyclerView purchasedChannelRecView;

    @NonNull
    public final SwipeRefreshLayout purchasedChannelsSwipeRefresh;

    @NonNull
    public final RelativeLayout recViewProgressBar;

    @NonNull
    public final TypefaceTextView tvEmpty;

    /**
     * Starts at -1 so all bits are dirty. invalidateAll sets it to 1, and executeBindings resets
     * it to 0 under this object's lock.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Root uses slot 0 and the 7 ids use 1 to 7. For example, R.id.layout_empty_purchased_channels
     * maps to 1, which becomes layoutEmpty.
     */
    @Nullable private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_empty_purchased_channels, 1);
        viewIdMap.put(R.id.image_empty_purchased_channels, 2);
        viewIdMap.put(R.id.tv_empty_purchased_channels, 3);
        viewIdMap.put(R.id.purchasedChannelsSwipeRefresh, 4);
        viewIdMap.put(R.id.purchasedChannelRecView, 5);
        viewIdMap.put(R.id.recViewProgressBar, 6);
        viewIdMap.put(R.id.progress_dialog, 7);
    }

    public PurchasedChannelsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 8 covers the root plus 7 ids. Any id not found in the tree leaves a null slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap);
        this.imageEmpty = (ImageView) bindings[2];
        this.layoutEmpty = (RelativeLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the found root's tag before setRootTag stores this binding on the view.
        this.rootLayout.setTag(null);
        this.progressDialog = (RelativeLayout) bindings[7];
        this.purchasedChannelRecView = (RecyclerView) bindings[5];
        this.purchasedChannelsSwipeRefresh = (SwipeRefreshLayout) bindings[4];
        this.recViewProgressBar = (RelativeLayout) bindings[6];
        this.tvEmpty = (TypefaceTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Updates the flag under the lock, then asks the library to run executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true between an invalidation and the pass that clears it.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole pass, because no view takes a bound value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static PurchasedChannelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PurchasedChannelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PurchasedChannelsBinding)DataBindingUtil.<PurchasedChannelsBinding>inflate(inflater, com.dralaro.peeqr.R.layout.fragment_channels_purchased, root, attachToRoot, bindingComponent);
    }
}
