/*
 * Binds the annotation-edit layout, mapping its root and five views found by id into typed fields.
 * The static block assigns each id a slot, the constructor fills a six-slot array from the view
 * tree and copies each slot into its field, then tags the root and marks the binding dirty. No
 * variables or expressions are bound, so invalidateAll, hasPendingBindings and executeBindings
 * only set, report and clear one dirty flag. No inflate method is declared here, so instances come
 * from the constructor.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class AnnotationEditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View background;
    @NonNull
    public final ImageView btnCancel;
    /**
     * Kept private, so callers reach the root only through the binding's root view.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final View pivot1;
    @NonNull
    public final View pivot2;
    @NonNull
    public final TypefaceTextView txtAnnotation;
    private long mDirtyFlags = -1;

    public AnnotationEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: slot 0 is the root and slots 1 to 5 come from the ids registered in the
        // static block, for example R.id.btnCancel lands in slot 5 and is cast to ImageView.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.background = (View) bindings[4];
        this.btnCancel = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.pivot1 = (View) bindings[2];
        this.pivot2 = (View) bindings[3];
        this.txtAnnotation = (TypefaceTextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        // Slot numbers here must match the indices read in the constructor; a mismatch would put a
        // view into the wrong field or fail the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtAnnotation, 1);
        AnnotationEditBinding.sViewsWithIds.put(R.id.pivot1, 2);
        AnnotationEditBinding.sViewsWithIds.put(R.id.pivot2, 3);
        AnnotationEditBinding.sViewsWithIds.put(R.id.background, 4);
        AnnotationEditBinding.sViewsWithIds.put(R.id.btnCancel, 5);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable fields exist, so nothing is stored and every variable id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so no field change can trigger a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
