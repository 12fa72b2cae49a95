/*
 * Gives typed, ready-resolved references to the views of the annotation placement layout: the
 * annotation text, two pivot views, a background and a cancel button. The inflate methods load the
 * layout through DataBindingUtil, which ends in the constructor; there the view tree is walked
 * once and each view lands in its slot. No variables or observable fields are bound, so each
 * rebind pass only resets the dirty flag and changes no view.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dralaro.peeqr.R;

public class AnnotationPlacementBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root, so these slots start at 1.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.txtAnnotation, 1);
        viewIdMap.put(R.id.pivot1, 2);
        viewIdMap.put(R.id.pivot2, 3);
        viewIdMap.put(R.id.background, 4);
        viewIdMap.put(R.id.btnCancel, 5);
    }
    // views
    public final View backgroundView;
    public final ImageView cancelButton;
    private final android.widget.RelativeLayout rootLayout;
    public final View pivot1View;
    public final View pivot2View;
    public final com.dralaro.peeqr.views.TypefaceTextView annotationText;
    /**
     * Begins with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long dirtyFlags = -1;
    public AnnotationPlacementBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 6 is the highest slot (5, for btnCancel) plus one; a view added to the map
        // needs this count raised to match.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts,
                viewIdMap);
        this.backgroundView = (View) bindings[4];
        this.cancelButton = (ImageView) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root needs no tag once it is found in slot 0, so its tag is cleared; setRootTag
        // below then links the root view to this binding.
        this.rootLayout.setTag(null);
        this.pivot1View = (View) bindings[2];
        this.pivot2View = (View) bindings[3];
        this.annotationText =
                (com.dralaro.peeqr.views.TypefaceTextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the flags and zeroes them under the same lock that invalidateAll uses, so an
            // invalidation arriving after this point sets the bit again and starts a new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static AnnotationPlacementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean
            attachToRoot) {
        // Passes on DataBindingUtil's default component, so every binding inflated this way shares
        // whatever component was set there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AnnotationPlacementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean
            attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AnnotationPlacementBinding>inflate(inflater, R.layout
                .new_item_annotation_placement, root, attachToRoot, bindingComponent);
    }
}
