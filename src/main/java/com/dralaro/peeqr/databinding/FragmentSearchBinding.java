/*
 * Exposes the views of the search fragment. These include a search input, a filter button with an
 * image and a red-dot image, a tab layout and pager, and an empty-result panel. They also include
 * a filter menu holding live and vod filter texts, a select-all checkbox and a category
 * RecyclerView. The constructor finds all nineteen identified views and the root in one
 * mapBindings pass and stores them in final fields. No variables or expressions are declared, so
 * the dirty-flag methods only record whether a rebind, which does nothing, is outstanding.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dralaro.peeqr.R;

public class FragmentSearchBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots run from 1 to 19 and follow the order of the ids here, not the order of the fields
        // below. For example, R.id.etSearch is slot 16 and becomes searchInput.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.search_result_container, 1);

        sViewsWithIds.put(R.id.layout_empty_search, 2);

        sViewsWithIds.put(R.id.image_search, 3);

        sViewsWithIds.put(R.id.tv_empty_search, 4);

        sViewsWithIds.put(R.id.main_pager, 5);

        sViewsWithIds.put(R.id.tab_layout, 6);

        sViewsWithIds.put(R.id.drawers, 7);

        sViewsWithIds.put(R.id.filterMenu, 8);

        sViewsWithIds.put(R.id.select_all_checkbox, 9);

        sViewsWithIds.put(R.id.live_vod_container, 10);

        sViewsWithIds.put(R.id.live_filter, 11);

        sViewsWithIds.put(R.id.vod_filter, 12);

        sViewsWithIds.put(R.id.recFilterCategory, 13);

        sViewsWithIds.put(R.id.action_bar, 14);

        sViewsWithIds.put(R.id.btn_nav, 15);

        sViewsWithIds.put(R.id.etSearch, 16);

        sViewsWithIds.put(R.id.btnFilter, 17);

        sViewsWithIds.put(R.id.filter_image, 18);

        sViewsWithIds.put(R.id.filter_red_dot, 19);

    }

    // views
    @NonNull
    public final android.widget.RelativeLayout actionBar;
    @NonNull
    public final android.widget.RelativeLayout btnFilter;
    @NonNull
    public final android.widget.ImageView btnNav;
    @NonNull
    public final android.widget.RelativeLayout drawers;
    @NonNull
    public final com.dralaro.peeqr.views.CustomAutoCompleteTextView searchInput;
    @NonNull
    public final android.widget.ImageView filterImage;
    @NonNull
    public final android.widget.RelativeLayout filterMenu;
    /**
     * Filled from slot 19, the last slot in the array.
     */
    @NonNull
    public final android.widget.ImageView filterRedDot;
    @NonNull
    public final android.widget.ImageView imageSearch;
    @NonNull
    public final android.widget.RelativeLayout layoutEmptySearch;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView liveFilter;
    @NonNull
    public final android.widget.RelativeLayout liveVodContainer;
    @NonNull
    public final android.support.v4.view.ViewPager mainPager;
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recFilterCategory;
    @NonNull
    public final android.widget.RelativeLayout searchResultContainer;
    @NonNull
    public final android.widget.CheckBox selectAllCheckbox;
    @NonNull
    public final com.dralaro.peeqr.views.CustomTabLayout tabLayout;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView tvEmptySearch;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView vodFilter;

    public FragmentSearchBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 20 is one more than the highest slot, 19 (R.id.filter_red_dot). A new id would take slot
        // 20 and need this count raised to 21.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.actionBar = (android.widget.RelativeLayout) bindings[14];
        this.btnFilter = (android.widget.RelativeLayout) bindings[17];
        this.btnNav = (android.widget.ImageView) bindings[15];
        this.drawers = (android.widget.RelativeLayout) bindings[7];
        // Slot 16 comes from R.id.etSearch; the field name differs from the id.
        this.searchInput = (com.dralaro.peeqr.views.CustomAutoCompleteTextView) bindings[16];
        this.filterImage = (android.widget.ImageView) bindings[18];
        this.filterMenu = (android.widget.RelativeLayout) bindings[8];
        this.filterRedDot = (android.widget.ImageView) bindings[19];
        this.imageSearch = (android.widget.ImageView) bindings[3];
        this.layoutEmptySearch = (android.widget.RelativeLayout) bindings[2];
        this.liveFilter = (com.dralaro.peeqr.views.TypefaceTextView) bindings[11];
        this.liveVodContainer = (android.widget.RelativeLayout) bindings[10];
        this.mainPager = (android.support.v4.view.ViewPager) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's lookup tag so it is not treated as a binding target again.
        this.rootLayout.setTag(null);
        this.recFilterCategory = (android.support.v7.widget.RecyclerView) bindings[13];
        this.searchResultContainer = (android.widget.RelativeLayout) bindings[1];
        this.selectAllCheckbox = (android.widget.CheckBox) bindings[9];
        this.tabLayout = (com.dralaro.peeqr.views.CustomTabLayout) bindings[6];
        this.tvEmptySearch = (com.dralaro.peeqr.views.TypefaceTextView) bindings[4];
        this.vodFilter = (com.dralaro.peeqr.views.TypefaceTextView) bindings[12];
        // Stores the binding on the root view before the first invalidation so it can be found
        // from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, and assigning it replaces the all-ones starting value.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings resets the flags to zero.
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
        // Always false: with zero observed fields, nothing can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the lock; clearing them is the method's only
            // effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Nullable
    public static FragmentSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which is null unless one has been registered globally.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static FragmentSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates fragment_search. When attachToRoot is true, the inflated view is added to root.
        return android.databinding.DataBindingUtil.<FragmentSearchBinding>inflate(inflater, R.layout.fragment_search, root, attachToRoot, bindingComponent);
    }
}
