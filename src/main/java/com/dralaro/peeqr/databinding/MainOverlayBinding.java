/*
 * Provides typed fields for the main overlay layout's containers and views, including background,
 * main and tutorial fragment containers, a drag image and a progress dialog. The constructor casts
 * the array mapBindings fills from viewIds, with slot 0 being the RelativeLayout root. Since no
 * variables are declared, the flag methods only mark a rebind as pending.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;

public class MainOverlayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final FrameLayout backgroundFragmentContainer;
    public final View clickView;
    public final FrameLayout container;
    public final ImageView dragView;
    public final FrameLayout fragmentContainer;
    public final RelativeLayout progressDialog;
    public final View purpleBorder;
    public final FrameLayout tutorialContainer;
    private final RelativeLayout rootLayout;
    /**
     * Begins at -1, so every bit reads as dirty until the first pass.
     */
    private long dirtyFlags = -1L;

    public MainOverlayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 9: slot 0 for the root and slots 1 to 8 from the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIds);
        backgroundFragmentContainer = (FrameLayout) bindings[1];
        clickView = (View) bindings[6];
        container = (FrameLayout) bindings[3];
        dragView = (ImageView) bindings[2];
        fragmentContainer = (FrameLayout) bindings[4];
        rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared so setRootTag can record this binding there.
        rootLayout.setTag(null);
        progressDialog = (RelativeLayout) bindings[7];
        purpleBorder = (View) bindings[5];
        tutorialContainer = (FrameLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 marks a full rebind and is the only flag this class sets.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        // No observable objects are tracked, so field changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        // Each entry's slot is what a constructor cast reads; for example, R.id.progress_dialog at
        // 7 becomes progressDialog.
        viewIds.put(R.id.background_fragment_container, 1);
        viewIds.put(R.id.dragView, 2);
        viewIds.put(R.id.container, 3);
        viewIds.put(R.id.fragment_container, 4);
        viewIds.put(R.id.purpleBorder, 5);
        viewIds.put(R.id.clickView, 6);
        viewIds.put(R.id.progress_dialog, 7);
        viewIds.put(R.id.tutorial_container, 8);
    }
}
