/*
 * Holds typed references to the views of one annotation row, so callers can reach them without
 * looking each one up. The constructor has the binding library gather the row's views into an
 * array using the slots in viewIndexes, copies each slot into its field, and marks the binding
 * dirty. executeBindings then only clears that dirty state, because this class binds no variables
 * or expressions.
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

public class AnnotationItemBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIndexes;
    /**
     * Starts with every bit set (-1). The constructor's invalidateAll narrows it to 1, and
     * executeBindings resets it to 0, which is the value hasPendingBindings tests for.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final TypefaceTextView annoText;
    @NonNull
    public final RelativeLayout annotationDateLayout;
    @NonNull
    public final ImageView editIndicatorImage;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView rightChevronImage;
    @NonNull
    public final TypefaceTextView annoDateText;
    @NonNull
    public final TypefaceTextView annoTypeText;

    public AnnotationItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 7 is one slot for the root at index 0 plus indexes 1 to 6 from viewIndexes. A
        // view added to viewIndexes at a higher index must raise this count.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewIndexes);
        this.annoText = (TypefaceTextView)bindings[1];
        this.annotationDateLayout = (RelativeLayout)bindings[2];
        this.editIndicatorImage = (ImageView)bindings[5];
        this.rightChevronImage = (ImageView)bindings[6];
        this.rootLayout = (RelativeLayout)bindings[0];
        // Clears the tag the library used to find the root view in the layout.
        this.rootLayout.setTag((Object)null);
        this.annoDateText = (TypefaceTextView)bindings[4];
        this.annoTypeText = (TypefaceTextView)bindings[3];
        // Stores this binding on the root view so the library can hand the same binding back for
        // that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        // Called after leaving the lock, so scheduling the rebind never holds this object's
        // monitor.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    static {
        // Each layout id maps to a slot in the bindings array, and the constructor reads the slots
        // by number. For example, txtAnnoType at 3 fills annoTypeText, and txtAnnoDate at 4 fills
        // annoDateText.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.annoText2, 1);
        viewIndexes.put(R.id.annotationDateLayout, 2);
        viewIndexes.put(R.id.txtAnnoType, 3);
        viewIndexes.put(R.id.txtAnnoDate, 4);
        viewIndexes.put(R.id.annotationEditIndicator2, 5);
        viewIndexes.put(R.id.btnRightChevron, 6);
    }
}
