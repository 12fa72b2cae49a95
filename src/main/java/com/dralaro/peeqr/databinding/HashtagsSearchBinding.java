/*
 * Holds direct references to the views of a hashtag search screen: a list, the pull-to-refresh
 * container around it and two progress overlays. Each view is looked up once, by its id, when the
 * binding is built. The layout binds no variables or expressions. The dirty-flag cycle of
 * invalidateAll, hasPendingBindings and executeBindings therefore only records whether the first
 * pass has run yet.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;

public class HashtagsSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final RecyclerView hashtagsSearchRecView;
    @NonNull
    public final SwipeRefreshLayout hashtagsSearchSwipeRefresh;
    /**
     * Annotated as possibly null, unlike the other views, so callers should check it before
     * showing or hiding it.
     */
    @Nullable
    public final RelativeLayout progressDialog;
    @NonNull
    public final RelativeLayout recViewProgressBar;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        // Maps each view id to the array slot that mapBindings fills. Slot 0 is kept for the root,
        // so these ids take slots 1 to 4 and the array needs 5 entries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.hashtagsSearchSwipreRefresh, 1);
        viewsWithIds.put(R.id.hashtagsSearchRecView, 2);
        viewsWithIds.put(R.id.recViewProgressBar, 3);
        viewsWithIds.put(R.id.progress_dialog, 4);
    }

    public HashtagsSearchBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once. Any id the tree lacks leaves its slot null, so the matching
        // cast below yields null rather than throwing.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.hashtagsSearchRecView = (RecyclerView) bindings[2];
        this.hashtagsSearchSwipeRefresh = (SwipeRefreshLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that was used to find the root during mapping, leaving it free for other
        // use.
        this.rootLayout.setTag(null);
        this.progressDialog = (RelativeLayout) bindings[4];
        this.recViewProgressBar = (RelativeLayout) bindings[3];
        this.setRootTag(root);
        // Starts with the flag set and a rebind queued, so hasPendingBindings reports true until
        // executeBindings has run once.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is accepted and ignored, and true is
        // returned.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observables (the 0 passed to super), so no field change can
        // arrive here.
        return false;
    }
}
