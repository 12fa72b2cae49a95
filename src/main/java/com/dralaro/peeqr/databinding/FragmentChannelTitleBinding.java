/*
 * Wraps the channel title fragment layout in typed fields for its header, back controls,
 * swipe-refresh recycler view and progress overlay. mapBindings finds the views named in the
 * static id table and places them in an array, which the constructor casts into fields by index.
 * The binding has no variables or observed fields, so the rebind cycle just sets and clears
 * dirtyFlags under the instance lock. The inflate methods create it by inflating
 * R.layout.fragment_channel_title through DataBindingUtil.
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

public class FragmentChannelTitleBinding extends ViewDataBinding {

    /**
     * With no included layouts, null is passed so only views in this layout are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Assigns array slots to view ids. For example, classTitleRecView is put at 6, so
        // bindings[6] is cast to RecyclerView. Slot 0 is reserved for the root, which has no entry
        // here.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header, 1);
        viewsWithIds.put(R.id.btnBackProfile, 2);
        viewsWithIds.put(R.id.backText, 3);
        viewsWithIds.put(R.id.backButtonArea, 4);
        viewsWithIds.put(R.id.classTitleSwipeRefresh, 5);
        viewsWithIds.put(R.id.classTitleRecView, 6);
        viewsWithIds.put(R.id.progress_dialog, 7);
    }

    // views
    @NonNull
    public final View backButtonArea;
    @NonNull
    public final TypefaceTextView backText;
    @NonNull
    public final ImageButton btnBackProfile;
    @NonNull
    public final RecyclerView classTitleRecView;
    @NonNull
    public final SwipeRefreshLayout classTitleSwipeRefresh;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final RelativeLayout progressDialog;
    private final PercentRelativeLayout rootLayout;
    /**
     * All bits set at first, then 1 after the constructor's invalidateAll, and 0 once
     * executeBindings runs.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public FragmentChannelTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 8 is the highest slot 7 plus one, so the array holds the root plus the seven
        // mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.backButtonArea = (View) bindings[4];
        this.backText = (TypefaceTextView) bindings[3];
        this.btnBackProfile = (ImageButton) bindings[2];
        this.classTitleRecView = (RecyclerView) bindings[6];
        this.classTitleSwipeRefresh = (SwipeRefreshLayout) bindings[5];
        this.header = (RelativeLayout) bindings[1];
        this.rootLayout = (android.support.percent.PercentRelativeLayout) bindings[0];
        // Happens ahead of setRootTag, which stores this binding on root. If root and rootLayout
        // are the same view, that stored binding stays intact.
        this.rootLayout.setTag(null);
        this.progressDialog = (RelativeLayout) bindings[7];
        setRootTag(root);
        // The first rebind is scheduled here, so a fresh binding reports pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the instance lock with executeBindings and hasPendingBindings so flag updates are
        // not lost.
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
        // Ignores both arguments and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor's field count of 0 leaves nothing to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags in one locked step. Nothing else is bound, so this completes
        // the rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentChannelTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChannelTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_channel_title, and DataBindingUtil constructs this binding for it. The
        // result is cast from the generic return.
        return (FragmentChannelTitleBinding) DataBindingUtil.<FragmentChannelTitleBinding>inflate(inflater, R.layout.fragment_channel_title, root, attachToRoot, bindingComponent);
    }
}
