/*
 * Maps the created-channels fragment layout to typed fields: an empty-state group of image, text
 * and button, a swipe-refresh recycler view, an in-list progress bar and a progress overlay.
 * mapBindings gathers the views named in the static id table, and the constructor casts them out
 * of the returned array by slot. Rebind bookkeeping is a single dirtyFlags value guarded by the
 * instance lock, set by invalidateAll and cleared by executeBindings. The inflate methods create
 * it from R.layout.fragment_channels_created.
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

public class FragmentChannelsCreatedBinding extends ViewDataBinding {

    /**
     * Passing null means there are no included layouts, only views in this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The numbers are array slots: btnReuqest is put at 4, so it is read from bindings[4] and
        // cast to TypefaceTextView. Slot 0 is kept for the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_empty_created_channels, 1);
        viewsWithIds.put(R.id.image_empty_created_channels, 2);
        viewsWithIds.put(R.id.tv_empty_created_channels, 3);
        viewsWithIds.put(R.id.btnReuqest, 4);
        viewsWithIds.put(R.id.createdChannelsSwipeRefresh, 5);
        viewsWithIds.put(R.id.createdChannelRecView, 6);
        viewsWithIds.put(R.id.recViewProgressBar, 7);
        viewsWithIds.put(R.id.progress_dialog, 8);
    }

    // views
    @NonNull
    public final TypefaceTextView btnReuqest;
    @NonNull
    public final RecyclerView createdChannelRecView;
    @NonNull
    public final SwipeRefreshLayout createdChannelsSwipeRefresh;
    @NonNull
    public final ImageView imageEmptyCreatedChannels;
    @NonNull
    public final RelativeLayout layoutEmptyCreatedChannels;
    @NonNull
    public final RelativeLayout progressDialog;
    @NonNull
    public final RelativeLayout recViewProgressBar;
    @NonNull
    public final TypefaceTextView tvEmptyCreatedChannels;
    /**
     * The root here is a plain RelativeLayout, so bindings[0] is cast to that type.
     */
    private final android.widget.RelativeLayout rootLayout;
    /**
     * All bits start set; the constructor's invalidateAll sets the value to 1, and executeBindings
     * sets it to 0.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public FragmentChannelsCreatedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 9 is the top slot 8 plus one, so progressDialog at bindings[8] fits.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.btnReuqest = (TypefaceTextView) bindings[4];
        this.createdChannelRecView = (RecyclerView) bindings[6];
        this.createdChannelsSwipeRefresh = (SwipeRefreshLayout) bindings[5];
        this.imageEmptyCreatedChannels = (ImageView) bindings[2];
        this.layoutEmptyCreatedChannels = (RelativeLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Runs before setRootTag attaches this binding to root, so the binding is not lost if root
        // is this same view.
        this.rootLayout.setTag(null);
        this.progressDialog = (RelativeLayout) bindings[8];
        this.recViewProgressBar = (RelativeLayout) bindings[7];
        this.tvEmptyCreatedChannels = (TypefaceTextView) bindings[3];
        setRootTag(root);
        // Puts the binding in the pending state and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The shared lock prevents this write from racing the read-and-clear in executeBindings.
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
        // The arguments are ignored, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since 0 observed fields were declared to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Atomically takes and zeroes the flags. No expressions are evaluated afterward, so
        // hasPendingBindings next reports false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentChannelsCreatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChannelsCreatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_channels_created and returns it as this binding type,
        // attached to root only when attachToRoot is true.
        return (FragmentChannelsCreatedBinding) DataBindingUtil.<FragmentChannelsCreatedBinding>inflate(inflater, R.layout.fragment_channels_created, root, attachToRoot, bindingComponent);
    }
}
