/*
 * Finds a tutorial hand image and a stop button inside a percent-based layout and exposes them as
 * fields. The constructor maps the two views and schedules a first binding pass. The dirty flag
 * shared by invalidateAll, hasPendingBindings and executeBindings is the only state that pass
 * touches.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dralaro.peeqr.R;

public class StopButtonHandBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tutorial_hand, 1);
        viewIdMap.put(R.id.btnStop, 2);
    }
    // views
    @Nullable
    public final com.dralaro.peeqr.views.StopButton btnStop;
    @NonNull
    private final android.support.percent.PercentRelativeLayout rootLayout;
    @Nullable
    public final android.widget.ImageView tutorialHand;
    private long dirtyFlags = -1L;

    public StopButtonHandBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable fields, so nothing is tracked and onFieldChange has no
        // change to report.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.btnStop = (com.dralaro.peeqr.views.StopButton) bindings[2];
        this.rootLayout = (android.support.percent.PercentRelativeLayout) bindings[0];
        // Removes the tag that marked the root for mapBindings.
        this.rootLayout.setTag(null);
        this.tutorialHand = (android.widget.ImageView) bindings[1];
        setRootTag(root);
        // Sets the dirty flag, so the first scheduled pass runs and then clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock pairs with the locked read in hasPendingBindings.
            this.dirtyFlags = 0;
        }
    }
}
