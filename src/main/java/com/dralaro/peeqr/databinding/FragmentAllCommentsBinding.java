/*
 * Gives typed access to the header, back button, title text and swipe-refresh list views of the
 * fragment_all_comments layout. The constructor fills an eight-slot array through mapBindings
 * using the ids in viewIds and copies each slot into a final field, with slot 0 holding the root.
 * With no binding variables, the dirty flag only records whether the empty rebind scheduled by
 * invalidateAll has run yet.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.ViewDataBinding;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class FragmentAllCommentsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers 1 to 7 must agree with the indexes the constructor reads; for example,
     * recycler_view maps to 7, and the size passed to mapBindings is 8.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.header, 1);
        viewIds.put(R.id.btnBackShare, 2);
        viewIds.put(R.id.typefaceTextView, 3);
        viewIds.put(R.id.backButtonArea, 4);
        viewIds.put(R.id.comments_content, 5);
        viewIds.put(R.id.layout_swipe_refresh, 6);
        viewIds.put(R.id.recycler_view, 7);
    }
    public final android.view.View backButtonArea;
    public final android.widget.ImageView btnBackShare;
    public final android.widget.RelativeLayout commentsContent;
    public final android.widget.RelativeLayout header;
    public final SwipyRefreshLayout layoutSwipeRefresh;
    private final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * Filled from the view with id typefaceTextView in slot 3, so the field name differs from the
     * layout id.
     */
    public final com.dralaro.peeqr.views.TypefaceTextView titleText;

    /**
     * Starts with all bits set, so a pending rebind is reported even before the constructor's
     * invalidateAll sets the flag to 1.
     */
    private long mDirtyFlags = -1;
    public FragmentAllCommentsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewIds);
        this.backButtonArea = (android.view.View) bindings[4];
        this.btnBackShare = (android.widget.ImageView) bindings[2];
        this.commentsContent = (android.widget.RelativeLayout) bindings[5];
        this.header = (android.widget.RelativeLayout) bindings[1];
        this.layoutSwipeRefresh = (SwipyRefreshLayout) bindings[6];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is cleared once it is mapped; setRootTag then links this binding
        // to the root view.
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.titleText = (TypefaceTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The layout has no bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentAllCommentsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates fragment_all_comments through DataBindingUtil and returns its binding; the shorter
     * overload above passes the default component.
     */
    public static FragmentAllCommentsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentAllCommentsBinding>inflate(inflater, R.layout.fragment_all_comments, root, attachToRoot, bindingComponent);
    }
}
