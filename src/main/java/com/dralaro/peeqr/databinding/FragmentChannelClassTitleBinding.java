/*
 * Holds typed references to the views of the channel class title fragment layout: a header with a
 * back control, a broadcaster total, a swipe-refresh list with two recycler views, and a progress
 * overlay. mapBindings collects the views listed in the static id table, and the constructor casts
 * each one into a public final field. The dirty-flag methods only track and clear pending rebinds,
 * since no values are bound. Inflation goes through DataBindingUtil with
 * R.layout.fragment_channel_class_title, and dirtyFlags is the only shared state, read and written
 * under the instance lock.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class FragmentChannelClassTitleBinding extends ViewDataBinding {

    /**
     * A null includes table means mapBindings ignores included layouts and walks only this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Each id's number is the index into the bindings array. For example, progress_dialog is
        // put at 10, so progressDialog is read from bindings[10]. Index 0 is left free for the
        // root layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header, 1);
        viewsWithIds.put(R.id.btnBackProfile, 2);
        viewsWithIds.put(R.id.backText, 3);
        viewsWithIds.put(R.id.backButtonArea, 4);
        viewsWithIds.put(R.id.layout_total_broadcasters, 5);
        viewsWithIds.put(R.id.tv_total_broadcasters, 6);
        viewsWithIds.put(R.id.broadcastersSwipeRefresh, 7);
        viewsWithIds.put(R.id.singleBroadcastersRecView, 8);
        viewsWithIds.put(R.id.broadcastersRecView, 9);
        viewsWithIds.put(R.id.progress_dialog, 10);
    }

    // views
    @NonNull
    public final View backButtonArea;
    @NonNull
    public final TypefaceTextView backText;
    @NonNull
    public final RecyclerView broadcastersRecView;
    @NonNull
    public final SwipeRefreshLayout broadcastersSwipeRefresh;
    @NonNull
    public final ImageButton btnBackProfile;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final RelativeLayout layoutTotalBroadcasters;
    @NonNull
    public final RelativeLayout progressDialog;
    @NonNull
    public final RecyclerView singleBroadcastersRecView;
    @NonNull
    public final TypefaceTextView tvTotalBroadcasters;
    private final PercentRelativeLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces that with 1, and
     * executeBindings clears it to 0.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public FragmentChannelClassTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array length 11 covers indices 0 to 10. Adding a view with slot 11 would also
        // require raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        // Each cast must match the view class declared in the layout, or the constructor throws
        // ClassCastException.
        this.backButtonArea = (View) bindings[4];
        this.backText = (TypefaceTextView) bindings[3];
        this.broadcastersRecView = (RecyclerView) bindings[9];
        this.broadcastersSwipeRefresh = (SwipeRefreshLayout) bindings[7];
        this.btnBackProfile = (ImageButton) bindings[2];
        this.header = (RelativeLayout) bindings[1];
        this.layoutTotalBroadcasters = (RelativeLayout) bindings[5];
        this.rootLayout = (android.support.percent.PercentRelativeLayout) bindings[0];
        // Clears the root view's tag before setRootTag records this binding on root, so the stored
        // binding is not overwritten when both refer to the same view.
        this.rootLayout.setTag(null);
        this.progressDialog = (RelativeLayout) bindings[10];
        this.singleBroadcastersRecView = (RecyclerView) bindings[8];
        this.tvTotalBroadcasters = (TypefaceTextView) bindings[6];
        setRootTag(root);
        // Sets bit 0 and requests a rebind, leaving hasPendingBindings true from construction
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded so the write cannot race the locked read-and-clear in executeBindings.
        // requestRebind runs outside the lock.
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
        // Accepts any variable id without storing the value, and always reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to super there is nothing observed, so this always returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags atomically under the lock. No expressions follow, so a
        // rebind only clears the pending state.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentChannelClassTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChannelClassTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The generic call returns this binding type for fragment_channel_class_title. When
        // attachToRoot is false, root only supplies layout parameters.
        return (FragmentChannelClassTitleBinding) DataBindingUtil.<FragmentChannelClassTitleBinding>inflate(inflater, R.layout.fragment_channel_class_title, root, attachToRoot, bindingComponent);
    }
}
