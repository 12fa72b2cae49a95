/*
 * Binds a two-row grid of eight gift cells, where each cell holds an included gift_item layout
 * with its own GiftPriceBinding. The constructor fills 19 slots: 0 is the root LinearLayout, 1 to
 * 8 are the cells, 9 to 16 are the child bindings and 17 to 18 are the rows. A change on a child
 * sets one bit in mDirtyFlags, and invalidateAll sets bit 0x100 and cascades to all eight
 * children. hasPendingBindings and executeBindings also reach through to the children, so the grid
 * and its cells rebind as a unit.
 */
package com.dralaro.peeqr.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dralaro.peeqr.R;

public class GiftGridBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 19 binding slots. Each setIncludes call names the slot of the parent cell,
        // the include's layout name, the slot where the child binding lands and its layout
        // resource.
        sIncludes = new IncludedLayouts(19);
        // Cell n always hosts its child at slot n+8; for example, cell 7 gets the gift_item
        // binding in slot 15, read back as giftItem7.
        sIncludes.setIncludes(7, new String[]{"gift_item"}, new int[]{15}, new int[]{R.layout.gift_item});
        sIncludes.setIncludes(3, new String[]{"gift_item"}, new int[]{11}, new int[]{R.layout.gift_item});
        sIncludes.setIncludes(2, new String[]{"gift_item"}, new int[]{10}, new int[]{R.layout.gift_item});
        sIncludes.setIncludes(4, new String[]{"gift_item"}, new int[]{12}, new int[]{R.layout.gift_item});
        sIncludes.setIncludes(6, new String[]{"gift_item"}, new int[]{14}, new int[]{R.layout.gift_item});
        sIncludes.setIncludes(8, new String[]{"gift_item"}, new int[]{16}, new int[]{R.layout.gift_item});
        sIncludes.setIncludes(1, new String[]{"gift_item"}, new int[]{9}, new int[]{R.layout.gift_item});
        sIncludes.setIncludes(5, new String[]{"gift_item"}, new int[]{13}, new int[]{R.layout.gift_item});
        // Only the two row views are found by id; the cells, the root and the includes are located
        // through the include table and view tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_row, 17);
        sViewsWithIds.put(R.id.second_row, 18);
    }

    @NonNull
    public final PercentRelativeLayout firstRow;
    /**
     * Filled from slot 9, inside cell 1. The other giftItem fields follow slots 10 to 16 in order.
     */
    @Nullable
    public final GiftPriceBinding giftItem1;
    @Nullable
    public final GiftPriceBinding giftItem2;
    @Nullable
    public final GiftPriceBinding giftItem3;
    @Nullable
    public final GiftPriceBinding giftItem4;
    @Nullable
    public final GiftPriceBinding giftItem5;
    @Nullable
    public final GiftPriceBinding giftItem6;
    @Nullable
    public final GiftPriceBinding giftItem7;
    @Nullable
    public final GiftPriceBinding giftItem8;
    /**
     * Filled from slot 1. The other giftCell fields follow slots 2 to 8.
     */
    @NonNull
    public final FrameLayout giftCell1;
    @NonNull
    public final FrameLayout giftCell2;
    @NonNull
    public final FrameLayout giftCell3;
    @NonNull
    public final FrameLayout giftCell4;
    @NonNull
    public final FrameLayout giftCell5;
    @NonNull
    public final FrameLayout giftCell6;
    @NonNull
    public final FrameLayout giftCell7;
    @NonNull
    public final FrameLayout giftCell8;
    @NonNull
    public final PercentRelativeLayout secondRow;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Bits 0x1 to 0x80 mark a change on giftItem1 to giftItem8 in order, and 0x100 marks a full
     * invalidation.
     */
    private long mDirtyFlags;

    /**
     * This constructor is called by the Data Binding Library framework to construct the binding class.
     * The component is used to execute bindings.
     *
     * @param component The binding component used to bind this layout.
     * @param view      The view root for this layout.
     */
    public GiftGridBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Eight observable local fields, ids 0 to 7, one per child binding; onFieldChange
        // dispatches on these ids.
        super(component, view, 8);
        this.mDirtyFlags = -1;
        final Object[] bindings = mapBindings(component, view, 19, sIncludes, sViewsWithIds);
        this.firstRow = (PercentRelativeLayout) bindings[17];
        this.giftItem1 = (GiftPriceBinding) bindings[9];
        // Makes this grid the containing binding of the child, so the child's rebind requests are
        // routed through this binding.
        setContainedBinding(this.giftItem1);
        this.giftItem2 = (GiftPriceBinding) bindings[10];
        setContainedBinding(this.giftItem2);
        this.giftItem3 = (GiftPriceBinding) bindings[11];
        setContainedBinding(this.giftItem3);
        this.giftItem4 = (GiftPriceBinding) bindings[12];
        setContainedBinding(this.giftItem4);
        this.giftItem5 = (GiftPriceBinding) bindings[13];
        setContainedBinding(this.giftItem5);
        this.giftItem6 = (GiftPriceBinding) bindings[14];
        setContainedBinding(this.giftItem6);
        this.giftItem7 = (GiftPriceBinding) bindings[15];
        setContainedBinding(this.giftItem7);
        this.giftItem8 = (GiftPriceBinding) bindings[16];
        setContainedBinding(this.giftItem8);
        this.giftCell1 = (FrameLayout) bindings[1];
        // Clears the tag that mapBindings used to locate this cell.
        this.giftCell1.setTag(null);
        this.giftCell2 = (FrameLayout) bindings[2];
        this.giftCell2.setTag(null);
        this.giftCell3 = (FrameLayout) bindings[3];
        this.giftCell3.setTag(null);
        this.giftCell4 = (FrameLayout) bindings[4];
        this.giftCell4.setTag(null);
        this.giftCell5 = (FrameLayout) bindings[5];
        this.giftCell5.setTag(null);
        this.giftCell6 = (FrameLayout) bindings[6];
        this.giftCell6.setTag(null);
        this.giftCell7 = (FrameLayout) bindings[7];
        this.giftCell7.setTag(null);
        this.giftCell8 = (FrameLayout) bindings[8];
        this.giftCell8.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondRow = (PercentRelativeLayout) bindings[18];
        setRootTag(view);
        // Called last, after all eight children are assigned, because it dereferences each of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-invalidation bit is set, overwriting any per-child bits and the -1
            // from construction.
            mDirtyFlags = 0x100L;
        }
        // Each child is marked dirty too, so a full invalidation also refreshes every included
        // gift_item.
        giftItem1.invalidateAll();
        giftItem2.invalidateAll();
        giftItem3.invalidateAll();
        giftItem4.invalidateAll();
        giftItem5.invalidateAll();
        giftItem6.invalidateAll();
        giftItem7.invalidateAll();
        giftItem8.invalidateAll();
        // Schedules the rebind after the children are marked, so one pass can cover all of them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks the grid's own flags first, then the children in order 1 to 8, and returns true
        // at the first one pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (giftItem1.hasPendingBindings()) {
            return true;
        }
        if (giftItem2.hasPendingBindings()) {
            return true;
        }
        if (giftItem3.hasPendingBindings()) {
            return true;
        }
        if (giftItem4.hasPendingBindings()) {
            return true;
        }
        if (giftItem5.hasPendingBindings()) {
            return true;
        }
        if (giftItem6.hasPendingBindings()) {
            return true;
        }
        if (giftItem7.hasPendingBindings()) {
            return true;
        }
        if (giftItem8.hasPendingBindings()) {
            return true;
        }
        // False only when the grid and all eight children have nothing pending.
        return false;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The served 1.3.1 runtime has no lifecycle owner, so there is nothing to pass on.
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration index. For example, id 2 routes to onGiftItem3Changed,
        // and an id outside 0 to 7 returns false.
        switch (localFieldId) {
            case 0:
                return onGiftItem1Changed((GiftPriceBinding) object, fieldId);
            case 1:
                return onGiftItem2Changed((GiftPriceBinding) object, fieldId);
            case 2:
                return onGiftItem3Changed((GiftPriceBinding) object, fieldId);
            case 3:
                return onGiftItem4Changed((GiftPriceBinding) object, fieldId);
            case 4:
                return onGiftItem5Changed((GiftPriceBinding) object, fieldId);
            case 5:
                return onGiftItem6Changed((GiftPriceBinding) object, fieldId);
            case 6:
                return onGiftItem7Changed((GiftPriceBinding) object, fieldId);
            case 7:
                return onGiftItem8Changed((GiftPriceBinding) object, fieldId);
        }
        return false;
    }

    private boolean onGiftItem1Changed(GiftPriceBinding GiftItem, int fieldId) {
        // fieldId 0 is the library's id for a whole-object change. Any other id returns false and
        // leaves the flags as they were.
        if (fieldId == 0) {
            synchronized (this) {
                // For example, starting at 0, a whole-object change on giftItem1 leaves
                // mDirtyFlags at 0x1, so hasPendingBindings returns true.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onGiftItem2Changed(GiftPriceBinding GiftItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onGiftItem3Changed(GiftPriceBinding GiftItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // For example, with 0x1 already set, a change on giftItem3 makes the flags 0x5.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onGiftItem4Changed(GiftPriceBinding GiftItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onGiftItem5Changed(GiftPriceBinding GiftItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onGiftItem6Changed(GiftPriceBinding GiftItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onGiftItem7Changed(GiftPriceBinding GiftItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onGiftItem8Changed(GiftPriceBinding GiftItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x80 is the highest per-child bit; 0x100 above it is kept for invalidateAll.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock. The children then run after the lock
            // is released, so no lock is held while child views are updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings within this pass, in order 1 to 8.
        executeBindingsOn(giftItem1);
        executeBindingsOn(giftItem2);
        executeBindingsOn(giftItem3);
        executeBindingsOn(giftItem4);
        executeBindingsOn(giftItem5);
        executeBindingsOn(giftItem6);
        executeBindingsOn(giftItem7);
        executeBindingsOn(giftItem8);
    }

    @NonNull
    public static GiftGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static GiftGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if screen_view_gift_grid maps to this binding class.
        return (GiftGridBinding) DataBindingUtil.inflate(inflater,
                R.layout.screen_view_gift_grid, root, attachToRoot, bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
