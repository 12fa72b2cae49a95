/*
 * Gives typed access to the staff-picks fragment layout: a header with a crown image and a title,
 * a swipe-refresh container around a scroll view that holds a custom list, and a progress overlay.
 * The constructor resolves all of them through one mapBindings walk into an eight-slot array keyed
 * by the static id table. With no variables bound, the flag methods only schedule and then clear a
 * rebind: invalidateAll sets the flag and requests the pass, and executeBindings clears it.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.CustomRecyclerView;
import com.dralaro.peeqr.views.TypefaceTextView;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class FragmentStaffPicksBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the seven ids to slots 1 through 7; slot 0 belongs to the root view.
     */
    private static final SparseIntArray viewsWithIds;
    public final ImageView crown;
    public final RelativeLayout header;
    public final SwipyRefreshLayout layoutSwipeRefresh;
    private final RelativeLayout rootLayout;
    public final RelativeLayout recViewProgressBar;
    public final CustomRecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final TypefaceTextView tvActionBarTitle;
    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 1.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header, 1);
        viewsWithIds.put(R.id.crown, 2);
        viewsWithIds.put(R.id.tv_action_bar_title, 3);
        viewsWithIds.put(R.id.layout_swipe_refresh, 4);
        viewsWithIds.put(R.id.scrollView, 5);
        viewsWithIds.put(R.id.recycler_view, 6);
        viewsWithIds.put(R.id.recViewProgressBar, 7);
    }

    public FragmentStaffPicksBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 plus seven ids; if an id is not in the tree, its field stays
        // null.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, FragmentStaffPicksBinding.includes, FragmentStaffPicksBinding.viewsWithIds);
        this.crown = (ImageView) mapBindings[2];
        this.header = (RelativeLayout) mapBindings[1];
        this.layoutSwipeRefresh = (SwipyRefreshLayout) mapBindings[4];
        this.rootLayout = (RelativeLayout) mapBindings[0];
        // Clears the root's tag once the root has been found; setRootTag then records this binding
        // on the root view.
        this.rootLayout.setTag(null);
        this.recViewProgressBar = (RelativeLayout) mapBindings[7];
        this.recyclerView = (CustomRecyclerView) mapBindings[6];
        this.scrollView = (NestedScrollView) mapBindings[5];
        this.tvActionBarTitle = (TypefaceTextView) mapBindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Supplies the default binding component; b is passed through as the attach-to-parent flag.
     */
    public static FragmentStaffPicksBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStaffPicksBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.<FragmentStaffPicksBinding>inflate(layoutInflater, R.layout.fragment_staff_picks, viewGroup, b, dataBindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 1 stands for a whole rebind, stored under the lock shared with the reset
            // in executeBindings.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending as long as any flag bit remains set.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Accepts any variable id without storing the value, as the layout defines no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long n = this.dirtyFlags;
            // Resetting the flags completes the pass, because none of these views receive bound
            // values.
            this.dirtyFlags = 0L;
        }
    }
}
