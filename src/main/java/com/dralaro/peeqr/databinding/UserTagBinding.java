/*
 * Gives typed access to the views of a user-tag row: a rounded photo, a header label and a text
 * label in a root RelativeLayout. The inflate methods delegate to DataBindingUtil with
 * item_usertag, and that call reaches the constructor, which maps four slots. The dirty flag
 * follows the library cycle (-1 during construction, 1 after invalidateAll, 0 after
 * executeBindings), and every change is guarded by the object's lock. The binding pass sets no
 * values, so the photo and both labels are filled by whoever holds the binding.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserTagBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * photo, header and text take slots 1, 2 and 3. Slot 0 is the root, so the constructor passes
     * 4.
     */
    private static final SparseIntArray viewIds;

    static {
        sIncludes = null;
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIds = sparseintarray;
        sparseintarray.put(R.id.photo, 1);
        viewIds.put(R.id.header, 2);
        viewIds.put(R.id.text, 3);
    }

    public final TypefaceTextView header;
    public final RoundedImageView photo;
    public final TypefaceTextView text;
    private long dirtyFlags;
    private final RelativeLayout root;

    public UserTagBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // If the layout uses a different view type for an id, the matching cast below throws
        // ClassCastException.
        final Object[] mapBindings = mapBindings(dataBindingComponent, view, 4, UserTagBinding.sIncludes, UserTagBinding.viewIds);
        this.header = (TypefaceTextView) mapBindings[2];
        this.root = (RelativeLayout) mapBindings[0];
        // The tag is cleared so that setRootTag can attach this binding to the root.
        this.root.setTag((Object) null);
        this.photo = (RoundedImageView) mapBindings[1];
        this.text = (TypefaceTextView) mapBindings[3];
        this.setRootTag(view);
        // Schedules the first pass. hasPendingBindings stays true until that pass runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // For example, the flag is 1 after construction and 0 after executeBindings, so the
            // result goes from true to false.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            // The reset is all the pass does. Photo and text are left as callers set them.
            this.dirtyFlags = 0L;
        }
    }

    public static UserTagBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b) {
        // Uses the default component. The boolean says whether to attach to viewGroup.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    public static UserTagBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b, DataBindingComponent dataBindingComponent) {
        // Inflates item_usertag and returns the binding created for it.
        return DataBindingUtil.<UserTagBinding>inflate(layoutInflater, R.layout.item_usertag, viewGroup, b, dataBindingComponent);
    }

    @Override
    protected boolean onFieldChange(int n, Object o, int n2) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int n, Object o) {
        // Accepts any variable id and stores nothing.
        return true;
    }
}
