/*
 * Binds the views of a liked-videos list screen: a swipe-to-refresh list, an empty-state
 * background with icon and text, and two progress overlays. The static inflate methods build it
 * from fragment_like_videos. The constructor then walks the inflated tree once and stores each
 * view in a final field. No variables or expressions are bound, so the rebind cycle does nothing
 * beyond setting and clearing one dirty flag.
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

public class LikeVideosFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final SwipyRefreshLayout layoutSwipeRefresh;
    @NonNull
    public final RelativeLayout noContentBg;
    @NonNull
    public final ImageView noContentIcon;
    @NonNull
    public final TypefaceTextView noContentText;
    /**
     * May be null, as its annotation allows, so test it before use.
     */
    @Nullable
    public final RelativeLayout progressDialog;
    @NonNull
    public final RelativeLayout recViewProgressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        // The root holds slot 0, so these seven ids fill slots 1 to 7 of an eight-entry array.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.noContentBg, 1);
        viewsWithIds.put(R.id.noContentIcon, 2);
        viewsWithIds.put(R.id.noContentText, 3);
        viewsWithIds.put(R.id.layout_swipe_refresh, 4);
        viewsWithIds.put(R.id.recycler_view, 5);
        viewsWithIds.put(R.id.recViewProgressBar, 6);
        viewsWithIds.put(R.id.progress_dialog, 7);
    }

    public LikeVideosFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An id missing from the inflated tree leaves its slot null, and the matching field then
        // holds null.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds);
        this.layoutSwipeRefresh = (SwipyRefreshLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's binding tag is only needed while mapping, so it is cleared afterwards.
        this.rootLayout.setTag(null);
        this.noContentBg = (RelativeLayout) bindings[1];
        this.noContentIcon = (ImageView) bindings[2];
        this.noContentText = (TypefaceTextView) bindings[3];
        this.progressDialog = (RelativeLayout) bindings[7];
        this.recViewProgressBar = (RelativeLayout) bindings[6];
        this.recyclerView = (RecyclerView) bindings[5];
        // Stores this binding on the root view, so the binding can later be recovered from that
        // view.
        this.setRootTag(root);
        // Sets the flag to 1 and queues a pass; hasPendingBindings stays true until
        // executeBindings clears it.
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
            return this.dirtyFlags != 0;
        }
    }

    /**
     * No variables exist in this layout; every id is ignored and true is returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the same lock invalidateAll takes. With nothing bound, clearing
        // them is the whole pass.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static LikeVideosFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LikeVideosFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_like_videos through DataBindingUtil. attachToRoot decides whether the
        // new tree is added to root or root only supplies layout parameters.
        return DataBindingUtil.<LikeVideosFragmentBinding>inflate(inflater, R.layout.fragment_like_videos, root, attachToRoot, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
