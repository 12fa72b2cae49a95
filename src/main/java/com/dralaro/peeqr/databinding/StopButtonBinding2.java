/*
 * Binds a stop-button layout made of a red button image, a stop label and an X mark inside a
 * public root RelativeLayout. The static inflate overloads create it from the stop_button layout
 * resource through DataBindingUtil, after which the constructor maps the three ids into fields and
 * calls invalidateAll to queue a first rebind. The layout binds no data, so that rebind only
 * resets the dirty flag.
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

public class StopButtonBinding2 extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final ImageView redButton;
    public final ImageView xMark;
    public final TypefaceTextView stopText;
    private long dirtyFlags = -1;

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots follow this order, so redButton, stopText and xMark are read from bindings[1], [2]
        // and [3]; with the root in slot 0 the array needs 4 entries.
        viewsWithIds.put(R.id.redButton, 1);
        viewsWithIds.put(R.id.stop_text, 2);
        viewsWithIds.put(R.id.x_mark, 3);
    }
    public StopButtonBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag once mapping has used it, so the view no longer carries it.
        this.rootLayout.setTag(null);
        this.redButton = (ImageView) bindings[1];
        this.stopText = (TypefaceTextView) bindings[2];
        this.xMark = (ImageView) bindings[3];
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
                // Any set bit means a rebind is still owed; after construction this holds 0x1
                // until executeBindings runs.
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observed fields were registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing the flags is all the rebind does, so hasPendingBindings turns false
            // afterwards.
            this.dirtyFlags = 0;
        }
    }
    public static StopButtonBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent(), so this form behaves like the
        // four-argument one with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static StopButtonBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The stop_button layout must contain the three mapped ids with these view types, or the
        // constructor's casts throw ClassCastException.
        return (StopButtonBinding2)DataBindingUtil.<StopButtonBinding2>inflate(inflater, com.dralaro.peeqr.R.layout.stop_button, root, attachToRoot, bindingComponent);
    }
}
