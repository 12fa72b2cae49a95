/*
 * Gives typed fields for three views under a RelativeLayout root: two FrameLayout containers and a
 * RelativeLayout. The constructor has mapBindings fill a 4-slot array, with the root at slot 0 and
 * the three ids from viewIdMap at slots 1 to 3. A lock-guarded dirty-flag long is set by
 * invalidateAll, tested by hasPendingBindings and cleared by executeBindings, and no view is
 * changed by a rebind. This class offers no static inflate helpers, so the binding is built
 * through its public constructor from an existing root view.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dralaro.peeqr.R;

public class TutorialBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Indexes 1 to 3 are used; slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        viewIdMap.put(R.id.fragment_container, 1);
        viewIdMap.put(R.id.progress_dialog, 2);
        viewIdMap.put(R.id.tutorial_container, 3);
    }

    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public TutorialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 slots: root plus three mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, viewIdMap);
        this.fragmentContainer = (android.widget.FrameLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag links this binding to it.
        this.rootLayout.setTag(null);
        this.progressDialog = (android.widget.RelativeLayout) bindings[2];
        this.tutorialContainer = (android.widget.FrameLayout) bindings[3];
        setRootTag(root);
        // Called after all fields are assigned, so the rebind it queues sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while the flag is nonzero, false once executeBindings has zeroed it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps nothing and returns true for every variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag to 0 under the lock; no bound expressions exist to apply.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @NonNull
    public final android.widget.RelativeLayout progressDialog;
    @NonNull
    public final android.widget.FrameLayout tutorialContainer;
    // all bits set: everything dirty until the first executeBindings
    private long mDirtyFlags = 0xffffffffffffffffL;
}
