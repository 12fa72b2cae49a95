/*
 * Gives typed access to the views of a background-icon layout. The constructor collects the root
 * PercentRelativeLayout and one ImageView into a two-slot array and keeps both. A dirty-flag field
 * then drives the library's rebind cycle: construction sets it to 1 and requests a pass, and
 * executeBindings resets it to 0 without writing anything to the views. Every change to the flag
 * happens under the object's lock.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.dralaro.peeqr.R;

public class IconBackgroundBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ic_background view id to slot 1 of the mapBindings array. Slot 0 is always the
     * root, so the array size passed in the constructor is 2.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView icon;
    private final PercentRelativeLayout mboundView0;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.ic_background, 1);
    }

    public IconBackgroundBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        Object aobj[] = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        icon = (ImageView) aobj[1];
        mboundView0 = (PercentRelativeLayout) aobj[0];
        // Clears the root's tag once mapping has read it. setRootTag then attaches this binding to
        // the root.
        mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag from -1 to 1 and schedules the first pass, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long l;
            l = mDirtyFlags;
            // Resets the flag to 0, so a later hasPendingBindings returns false. No view is
            // written here.
            mDirtyFlags = 0L;
            return;

        }
    }

    protected boolean onFieldChange(int index, Object obj, int i) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
