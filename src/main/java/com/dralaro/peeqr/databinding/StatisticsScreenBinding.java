/*
 * Binds a statistics screen with an action bar, like, view, share and comment counters and a
 * viewer list, plus one included layout whose binding it observes. The constructor maps a 15-slot
 * array, stores the nested binding and registers it as a child, and then calls invalidateAll.
 * invalidateAll sets bit 0x2 and resets the child, a change notice from the child sets bit 0x1,
 * and hasPendingBindings also checks the child. executeBindings clears this binding's flags and
 * then runs the child's pass. viewTagBinding must be assigned before invalidateAll runs, because
 * that method dereferences it.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class StatisticsScreenBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final android.util.SparseIntArray viewIds;

    static {
        // The 15 slots are 0 for the root FrameLayout, 1 for the LinearLayout that hosts the
        // include, 2 for the included binding, and 3 to 14 for the twelve ids below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        // Slot 1 includes the view_tag layout, and its binding goes into slot 2, where the
        // constructor reads it as a YouTaggedListBinding.
        includedLayouts.setIncludes(1, new String[]{"view_tag"}, new int[]{2}, new int[]{R.layout.view_tag});
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.action_bar, 3);
        viewIds.put(R.id.btn_nav, 4);
        viewIds.put(R.id.tv_action_bar_title, 5);
        viewIds.put(R.id.txtPearls, 6);
        viewIds.put(R.id.statistics, 7);
        viewIds.put(R.id.tv_no_likes, 8);
        viewIds.put(R.id.tv_no_views, 9);
        viewIds.put(R.id.tv_no_shares, 10);
        viewIds.put(R.id.tv_no_comments, 11);
        viewIds.put(R.id.tv_viewers, 12);
        viewIds.put(R.id.group_viewers, 13);
        viewIds.put(R.id.rv_viewers, 14);
    }

    @NonNull
    public final android.widget.RelativeLayout actionBar;
    @NonNull
    public final android.widget.ImageView btnNav;
    @NonNull
    public final android.widget.LinearLayout groupViewers;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvViewers;
    @NonNull
    public final android.widget.RelativeLayout statistics;
    @NonNull
    public final TypefaceTextView tvActionBarTitle;
    @NonNull
    public final TypefaceTextView tvNoComments;
    @NonNull
    public final TypefaceTextView tvNoLikes;
    @NonNull
    public final TypefaceTextView tvNoShares;
    @NonNull
    public final TypefaceTextView tvNoViews;
    @NonNull
    public final TypefaceTextView tvViewers;
    @NonNull
    public final TypefaceTextView txtPearls;
    @NonNull
    public final com.dralaro.peeqr.databinding.YouTaggedListBinding viewTagBinding;
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    public final android.widget.LinearLayout sectionLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public StatisticsScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The argument 1 reserves one observed field, local id 0, which onFieldChange routes to
        // onViewTagChanged.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includedLayouts, viewIds);
        this.actionBar = (android.widget.RelativeLayout) bindings[3];
        this.btnNav = (android.widget.ImageView) bindings[4];
        this.groupViewers = (android.widget.LinearLayout) bindings[13];
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the tags on both tagged containers, slots 0 and 1, once they have been mapped.
        this.rootFrame.setTag(null);
        this.rvViewers = (android.support.v7.widget.RecyclerView) bindings[14];
        this.sectionLayout = (android.widget.LinearLayout) bindings[1];
        this.sectionLayout.setTag(null);
        this.statistics = (android.widget.RelativeLayout) bindings[7];
        this.tvActionBarTitle = (TypefaceTextView) bindings[5];
        this.tvNoComments = (TypefaceTextView) bindings[11];
        this.tvNoLikes = (TypefaceTextView) bindings[8];
        this.tvNoShares = (TypefaceTextView) bindings[10];
        this.tvNoViews = (TypefaceTextView) bindings[9];
        this.tvViewers = (TypefaceTextView) bindings[12];
        this.txtPearls = (TypefaceTextView) bindings[6];
        this.viewTagBinding = (com.dralaro.peeqr.databinding.YouTaggedListBinding) bindings[2];
        // Makes the included binding a child, so its bindings run from this binding's pass.
        setContainedBinding(this.viewTagBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 marks a full refresh and replaces any 0x1 from a child notice. Both values
                // are nonzero.
                mDirtyFlags = 0x2L;
        }
        // Passes the full refresh down, so the child also reports pending work.
        viewTagBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child keeps the whole screen pending, even when this binding's own
        // flags are zero.
        if (viewTagBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The served 1.3.1 runtime has no lifecycle owner, so there is nothing to pass on.
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the included binding stored in slot 2.
                return onViewTagChanged((com.dralaro.peeqr.databinding.YouTaggedListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewTagChanged(com.dralaro.peeqr.databinding.YouTaggedListBinding ViewTag, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the only one handled; other ids return false and set no flag.
            case 0: {
                synchronized(this) {
                    // ORs in 0x1 so an earlier 0x2 survives. For example, 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending pass after this binding's flags are cleared.
        executeBindingsOn(viewTagBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id is accepted and true is returned.
        boolean variableSet = true;
        return variableSet;
    }
}
