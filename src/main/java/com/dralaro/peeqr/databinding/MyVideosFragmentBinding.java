/*
 * Binds the views of a user-videos screen: a header with a back control and a video-count label, a
 * swipe-to-refresh list, a not-found panel with an image, a list progress bar and a progress
 * overlay. The static inflate methods build it from fragment_my_videos. The constructor resolves
 * every view once into a final field. No variables or expressions are bound, so the rebind cycle
 * only sets and clears one dirty flag.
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

public class MyVideosFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final View backButtonArea;
    @NonNull
    public final ImageView btnBackShare;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final ImageView notFoundImage;
    @NonNull
    public final RelativeLayout layoutNotFound;
    @NonNull
    public final SwipyRefreshLayout layoutSwipeRefresh;
    /**
     * The only view annotated as possibly null; test it before use.
     */
    @Nullable
    public final RelativeLayout progressDialog;
    @NonNull
    public final RelativeLayout recViewProgressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TypefaceTextView videoCountText;
    private long dirtyFlags = -1L;

    static {
        // The root is slot 0, so these ten ids occupy slots 1 to 10 of an eleven-entry array.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header, 1);
        viewsWithIds.put(R.id.btnBackShare, 2);
        viewsWithIds.put(R.id.backButtonArea, 3);
        // tv_video_count fills videoCountText, and imgNotFound below fills notFoundImage; the ids
        // and field names differ.
        viewsWithIds.put(R.id.tv_video_count, 4);
        viewsWithIds.put(R.id.layout_swipe_refresh, 5);
        viewsWithIds.put(R.id.recycler_view, 6);
        viewsWithIds.put(R.id.layout_not_found, 7);
        viewsWithIds.put(R.id.imgNotFound, 8);
        viewsWithIds.put(R.id.recViewProgressBar, 9);
        viewsWithIds.put(R.id.progress_dialog, 10);
    }

    public MyVideosFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An id missing from the tree leaves its slot null, and the cast then stores null in the
        // field.
        Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds);
        this.backButtonArea = (View) bindings[3];
        this.btnBackShare = (ImageView) bindings[2];
        this.header = (RelativeLayout) bindings[1];
        this.notFoundImage = (ImageView) bindings[8];
        this.layoutNotFound = (RelativeLayout) bindings[7];
        this.layoutSwipeRefresh = (SwipyRefreshLayout) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's mapping tag is cleared once the root is resolved.
        this.rootLayout.setTag(null);
        this.progressDialog = (RelativeLayout) bindings[10];
        this.recViewProgressBar = (RelativeLayout) bindings[9];
        this.recyclerView = (RecyclerView) bindings[6];
        this.videoCountText = (TypefaceTextView) bindings[4];
        // Stores this binding on the root so it can later be looked up from that view.
        this.setRootTag(root);
        // Queues the first pass with the flag at 1; hasPendingBindings returns true until it runs.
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
            // The lock keeps this read consistent with invalidateAll and executeBindings on other
            // threads.
            return this.dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared; every id is ignored and true is returned.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Resetting to 0 under the lock is all the pass does, since nothing is bound.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static MyVideosFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyVideosFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_my_videos through DataBindingUtil; attachToRoot controls whether the
        // tree is added to root.
        return DataBindingUtil.<MyVideosFragmentBinding>inflate(inflater, R.layout.fragment_my_videos, root, attachToRoot, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
