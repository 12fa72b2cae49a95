/*
 * Binds a tutorial layout holding a hand image and a stop-button RelativeLayout with a red button
 * image, a stop label and an X mark, each found once by id in the constructor. The constructor
 * ends by calling invalidateAll, which schedules a rebind. Since the layout binds no data,
 * executeBindings then only resets the dirty flag, after which hasPendingBindings returns false.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class StopTutorialBinding extends ViewDataBinding {
    public final RelativeLayout stopButton;
    public final ImageView redButton;
    public final ImageView xMark;
    public final TypefaceTextView stopText;
    public final ImageView tutorialHand;
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tutorial_hand, 1);
        // The stop button gets slot 2, so stopButton is read from bindings[2], while redButton,
        // stopText and xMark come from slots 3, 4 and 5.
        viewsWithIds.put(R.id.btnStop, 2);
        viewsWithIds.put(R.id.redButton, 3);
        viewsWithIds.put(R.id.stop_text, 4);
        viewsWithIds.put(R.id.x_mark, 5);
    }
    public StopTutorialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five ids registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.stopButton = (RelativeLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root stays private after its tag is cleared; callers reach it through getRoot.
        this.rootLayout.setTag(null);
        this.redButton = (ImageView) bindings[3];
        this.stopText = (TypefaceTextView) bindings[4];
        this.tutorialHand = (ImageView) bindings[1];
        this.xMark = (ImageView) bindings[5];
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // No variables exist in this layout, so every call reports success and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Resetting the flag under the lock is the only work a rebind does here.
            this.dirtyFlags = 0;
        }
    }
}
