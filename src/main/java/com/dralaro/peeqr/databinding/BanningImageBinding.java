/*
 * Holds direct references to the views of a layout with one image and one title text, found in a
 * single walk of the view tree. The constructor fills the fields and then marks the binding dirty.
 * invalidateAll, hasPendingBindings and executeBindings share the dirtyFlags field under the
 * object's lock. No variables or observable fields are bound, so a binding pass only clears that
 * flag.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dralaro.peeqr.R;

public class BanningImageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * start at 1 and the array is sized 3.
     */
    @Nullable
    private static final SparseIntArray includedLayouts2 = new SparseIntArray();
    static {
        includedLayouts2.put(R.id.img_banning, 1);
        includedLayouts2.put(R.id.title_msg, 2);
    }
    // views
    @Nullable
    public final android.widget.ImageView imgBanning;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    public final com.dralaro.peeqr.views.TypefaceTextView titleMsg;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to the single flag.
     */
    private long dirtyFlags = -1L;

    public BanningImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, includedLayouts2);
        this.imgBanning = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleMsg = (com.dralaro.peeqr.views.TypefaceTextView) bindings[2];
        setRootTag(root);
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
            // Reading and clearing under one lock means a flag set by invalidateAll on another
            // thread is either seen here or left set for the next pass, rather than wiped between
            // the two steps.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
