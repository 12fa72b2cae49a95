/*
 * Wraps the views of a tagged-user row: a display name, a username and an options icon under a
 * root RelativeLayout. Callers obtain it through the inflate methods, which delegate to
 * DataBindingUtil with item_tagged and so reach the constructor. The constructor maps four slots,
 * and the dirty flag cycles -1 → 1 → 0 under the object's lock. The binding pass writes no values,
 * so the row's text and icon are filled by the code that holds the binding.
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
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class TaggedItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1, 2 and 3 hold displayName, username and options_tagged, and slot 0 holds the root,
     * so the count passed to mapBindings is 4.
     */
    private static final SparseIntArray viewIds;

    static {
        sIncludes = null;
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIds = sparseintarray;
        sparseintarray.put(R.id.displayName, 1);
        viewIds.put(R.id.username, 2);
        viewIds.put(R.id.options_tagged, 3);
    }

    public final TypefaceTextView displayName;
    public final ImageView optionsTagged;
    public final TypefaceTextView username;
    private long dirtyFlags;
    private final RelativeLayout root;

    public TaggedItemBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // A view whose type differs from the cast below makes construction throw
        // ClassCastException.
        final Object[] mapBindings = mapBindings(dataBindingComponent, view, 4, TaggedItemBinding.sIncludes, TaggedItemBinding.viewIds);
        this.displayName = (TypefaceTextView) mapBindings[1];
        this.root = (RelativeLayout) mapBindings[0];
        // The tag is cleared so that setRootTag can attach this binding to the root.
        this.root.setTag((Object) null);
        this.optionsTagged = (ImageView) mapBindings[3];
        this.username = (TypefaceTextView) mapBindings[2];
        this.setRootTag(view);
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
            // Nonzero means a pass is still scheduled. For example, the flag is 1 just after
            // construction, so this returns true.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            // The reset is the whole pass. The text fields keep what callers set.
            this.dirtyFlags = 0L;
        }
    }

    public static TaggedItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b) {
        // Uses the default component. The boolean says whether to attach to viewGroup.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    public static TaggedItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b, DataBindingComponent dataBindingComponent) {
        // Inflates item_tagged and returns the binding DataBindingUtil creates for it.
        return DataBindingUtil.<TaggedItemBinding>inflate(layoutInflater, R.layout.item_tagged, viewGroup, b, dataBindingComponent);
    }

    @Override
    protected boolean onFieldChange(int n, Object o, int n2) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int n, Object o) {
        // Accepts any variable id and stores nothing.
        return true;
    }
}
