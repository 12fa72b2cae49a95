/*
 * Keeps references to the user-tag search results screen. This covers a RecyclerView, a
 * SwipeRefreshLayout, a list progress bar, a progress dialog, and an empty-result container with
 * an image and a text. The constructor finds all seven identified views and the root in one
 * mapBindings pass. With no variables or expressions, the rebind cycle consists only of setting
 * and clearing one dirty bit. The static inflate methods create instances.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dralaro.peeqr.R;

public class FragmentSearchUsertagBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each id to its slot. R.id.usertagSearchSwipeRefresh is slot 1 and
        // R.id.usertagSearchRecView is slot 2, and the constructor reads them as
        // usertagSwipeRefresh and usertagRecView.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.usertagSearchSwipeRefresh, 1);

        sViewsWithIds.put(R.id.usertagSearchRecView, 2);

        sViewsWithIds.put(R.id.recViewProgressBar, 3);

        sViewsWithIds.put(R.id.progress_dialog, 4);

        sViewsWithIds.put(R.id.search_result_container, 5);

        sViewsWithIds.put(R.id.image_search, 6);

        sViewsWithIds.put(R.id.tv_empty_search, 7);

    }

    // views
    @NonNull
    public final android.widget.ImageView imageSearch;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout progressDialog;
    @NonNull
    public final android.widget.RelativeLayout recViewProgressBar;
    @NonNull
    public final android.widget.RelativeLayout searchResultContainer;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView tvEmptySearch;
    @NonNull
    public final android.support.v7.widget.RecyclerView usertagRecView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout usertagSwipeRefresh;

    public FragmentSearchUsertagBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array length 8 covers the root at slot 0 and slots 1 to 7; a new id would need this
        // raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imageSearch = (android.widget.ImageView) bindings[6];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root field is public, yet its lookup tag is cleared so it is not mistaken for a
        // binding target again.
        this.rootLayout.setTag(null);
        this.progressDialog = (android.widget.RelativeLayout) bindings[4];
        this.recViewProgressBar = (android.widget.RelativeLayout) bindings[3];
        this.searchResultContainer = (android.widget.RelativeLayout) bindings[5];
        this.tvEmptySearch = (com.dralaro.peeqr.views.TypefaceTextView) bindings[7];
        // Slot 2 comes from R.id.usertagSearchRecView; a view of another type there would throw
        // ClassCastException.
        this.usertagRecView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.usertagSwipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        // Runs once all fields are assigned. It marks the one flag and schedules a rebind that
        // changes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x1 drops the all-ones starting value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // unused
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every call returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags under the lock is the only work done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Nullable
    public static FragmentSearchUsertagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless one has been set globally.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static FragmentSearchUsertagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates fragment_search_usertag. When attachToRoot is true, the view is added to root.
        return android.databinding.DataBindingUtil.<FragmentSearchUsertagBinding>inflate(inflater, R.layout.fragment_search_usertag, root, attachToRoot, bindingComponent);
    }
}
