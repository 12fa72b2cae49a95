/*
 * Gives typed access to the invited-channels fragment layout: an empty-state image and text, a
 * swipe-refresh recycler view, an in-list progress bar and a progress overlay. The static id table
 * drives mapBindings, and the constructor casts each returned slot into its field. The rebind
 * cycle only sets and clears dirtyFlags under the instance lock, because nothing is bound. The
 * inflate methods build it from R.layout.fragment_channels_invited.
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

public class FragmentChannelsInvitedBinding extends ViewDataBinding {

    /**
     * No included layouts exist, so null is handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Assigns slots 1 to 7. For example, invitedChannelRecView is put at 5, so it comes from
        // bindings[5]. Slot 0 is reserved for the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_empty_invited_channels, 1);
        viewsWithIds.put(R.id.image_empty_invited_channels, 2);
        viewsWithIds.put(R.id.tv_empty_invited_channels, 3);
        viewsWithIds.put(R.id.invitedChannelsSwipeRefresh, 4);
        viewsWithIds.put(R.id.invitedChannelRecView, 5);
        viewsWithIds.put(R.id.recViewProgressBar, 6);
        viewsWithIds.put(R.id.progress_dialog, 7);
    }

    // views
    @NonNull
    public final ImageView imageEmptyInvitedChannels;
    @NonNull
    public final RecyclerView invitedChannelRecView;
    @NonNull
    public final SwipeRefreshLayout invitedChannelsSwipeRefresh;
    @NonNull
    public final RelativeLayout layoutEmptyInvitedChannels;
    @NonNull
    public final RelativeLayout progressDialog;
    @NonNull
    public final RelativeLayout recViewProgressBar;
    @NonNull
    public final TypefaceTextView tvEmptyInvitedChannels;
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Bit 0 means a rebind is pending. It starts with all bits set, is set to 1 by invalidateAll,
     * and is reset to 0 by executeBindings.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public FragmentChannelsInvitedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length 8 covers the root at 0 and the views at slots 1 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.imageEmptyInvitedChannels = (ImageView) bindings[2];
        this.invitedChannelRecView = (RecyclerView) bindings[5];
        this.invitedChannelsSwipeRefresh = (SwipeRefreshLayout) bindings[4];
        this.layoutEmptyInvitedChannels = (RelativeLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Cleared before setRootTag saves this binding on root, so saving it is not undone when
        // root and rootLayout are one view.
        this.rootLayout.setTag(null);
        this.progressDialog = (RelativeLayout) bindings[7];
        this.recViewProgressBar = (RelativeLayout) bindings[6];
        this.tvEmptyInvitedChannels = (TypefaceTextView) bindings[3];
        setRootTag(root);
        // Schedules the first rebind, so the binding reports pending work right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as executeBindings and hasPendingBindings, so none of them sees a
        // half-done update.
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
        // Returns true for any id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields (0 passed to super), this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing under one lock makes the rebind complete. No views are updated,
        // since nothing is bound.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentChannelsInvitedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChannelsInvitedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_channels_invited through DataBindingUtil, which builds this binding
        // from the new root view.
        return (FragmentChannelsInvitedBinding) DataBindingUtil.<FragmentChannelsInvitedBinding>inflate(inflater, R.layout.fragment_channels_invited, root, attachToRoot, bindingComponent);
    }
}
