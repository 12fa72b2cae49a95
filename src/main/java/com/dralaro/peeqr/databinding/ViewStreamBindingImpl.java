/*
 * Fills StreamInfoScreenBinding from a layout that includes view_tag as a child binding.
 * mapBindings builds 17 slots, with the include under the slot-1 view giving a
 * YouTaggedListBinding at slot 2 and VIEW_IDS supplying slots 3 to 16. The included binding is
 * observed as local field 0; its changes set dirty bit 0x1. invalidateAll sets 0x2 and invalidates
 * header as well. executeBindings clears its own flags before executing header's pending bindings.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dralaro.peeqr.R;

public class ViewStreamBindingImpl extends StreamInfoScreenBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    static {
        // Size 17 equals the slot count. The include list for slot 1 names one view_tag include,
        // placed at slot 2 and inflated from R.layout.view_tag.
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
    private final android.widget.FrameLayout rootLayout2;

    public ViewStreamBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 slots is the root, the slot-1 container, the slot-2 included binding, and 14 VIEW_IDS
        // entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_IDS));
    }
    private ViewStreamBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as localFieldCount, giving the included YouTaggedListBinding local field id 0
        // for change tracking.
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
        // containerTop, set by the super call, has its plain tag cleared once mapping is done.
        this.containerTop.setTag(null);
        this.rootLayout2 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidate, separate from 0x1 for included-binding changes.
                mDirtyFlags = 0x2L;
        }
        // Invalidates header as well, so the next pass rebinds its views too.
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
        // Also reports header's pending work, so this is false only when both are idle.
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
        // Local field 0 is the only tracked field; other ids fall through to false.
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
                // Any change in the included binding ORs in 0x1, and true tells the base class to
                // schedule a rebind. For example, a change right after invalidateAll gives 0x2 |
                // 0x1 = 0x3 until the next executeBindings.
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
        // Reads and zeroes the flags in one locked step, so bits set concurrently are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes header after clearing this binding's flags; a child change raised during the
        // call remains as 0x1.
        executeBindingsOn(header);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
