/*
 * Fills StreamInfoScreenBinding from a layout that embeds the view_tag layout as a child binding.
 * mapBindings fills 17 slots: the include inside the view at slot 1 yields a YouTaggedListBinding
 * in slot 2, and VIEW_IDS gives slots 3 to 16. That child is observed as local field 0, and a
 * change in it sets dirty bit 0x1. invalidateAll sets 0x2 and also invalidates header.
 * executeBindings clears its own flags, then runs header's pending bindings.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dralaro.peeqr.R;

public class ViewStreamAltBindingImpl extends StreamInfoScreenBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    static {
        // Size 17 matches the slot count. setIncludes(1, ...) says the view at slot 1 holds one
        // include tagged view_tag, whose binding goes to slot 2 and whose layout is
        // R.layout.view_tag.
        INCLUDES = new ViewDataBinding.IncludedLayouts(17);
        INCLUDES.setIncludes(1, 
            new String[] {"view_tag"},
            new int[] {2},
            new int[] {R.layout.view_tag});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.action_bar, 3);
        VIEW_IDS.put(R.id.iconMyProfile, 4);
        VIEW_IDS.put(R.id.btnCancel, 5);
        VIEW_IDS.put(R.id.btnLogOut, 6);
        VIEW_IDS.put(R.id.newStream, 7);
        VIEW_IDS.put(R.id.txtPearls, 8);
        VIEW_IDS.put(R.id.statistics, 9);
        VIEW_IDS.put(R.id.tv_no_likes, 10);
        VIEW_IDS.put(R.id.tv_no_views, 11);
        VIEW_IDS.put(R.id.tv_no_shares, 12);
        VIEW_IDS.put(R.id.tv_no_comments, 13);
        VIEW_IDS.put(R.id.tv_viewers, 14);
        VIEW_IDS.put(R.id.group_viewers, 15);
        VIEW_IDS.put(R.id.rv_viewers, 16);
    }
    // views
    private final android.widget.FrameLayout rootLayout3;

    public ViewStreamAltBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 slots is the root, the container at 1, the included binding at 2, and the 14 ids at 3
        // to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_IDS));
    }
    private ViewStreamAltBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field id 0, which onFieldChange treats as the included
        // YouTaggedListBinding.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (com.dralaro.peeqr.views.TypefaceTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (com.dralaro.peeqr.views.TypefaceTextView) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.dralaro.peeqr.views.TypefaceTextView) bindings[13]
            , (com.dralaro.peeqr.views.TypefaceTextView) bindings[10]
            , (com.dralaro.peeqr.views.TypefaceTextView) bindings[12]
            , (com.dralaro.peeqr.views.TypefaceTextView) bindings[11]
            , (com.dralaro.peeqr.views.TypefaceTextView) bindings[14]
            , (com.dralaro.peeqr.views.TypefaceTextView) bindings[8]
            , (YouTaggedListBinding) bindings[2]
            );
        // containerTop is a superclass field assigned in the super call; its plain tag is cleared
        // after mapping, like the root's.
        this.containerTop.setTag(null);
        this.rootLayout3 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; bit 0x1 is kept for changes in the included
                // binding.
                mDirtyFlags = 0x2L;
        }
        // Invalidates header too, so its views are rebound on the next pass along with this
        // binding.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in header counts, so this returns true until both this binding and header
        // are up to date.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The served 1.3.1 runtime has no lifecycle owner, so there is nothing to pass on.
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onViewTagChanged((YouTaggedListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewTagChanged(YouTaggedListBinding ViewTag, int fieldId) {
        switch (fieldId) {
            // 0: any property of the included binding changed
            case 0: {
                // Any property change of the included binding sets bit 0x1, and returning true
                // lets the base class schedule a rebind. For example, after invalidateAll (0x2), a
                // child change makes the flags 0x3 until executeBindings clears them.
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored; nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so concurrent changes set new bits rather than being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs header's pending bindings after this binding's flags are cleared, so a child change
        // raised during that call stays recorded as 0x1.
        executeBindingsOn(header);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
