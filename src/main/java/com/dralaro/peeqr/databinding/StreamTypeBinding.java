/*
 * Binds a layout inflated as an array of root views: the constructor maps all roots together into
 * one array by viewIds. It casts slot 0 to the root RelativeLayout and slots 1 and 2 to the live
 * and VOD check boxes. No variables exist, so rebinds only clear the flag.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;

public class StreamTypeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final RelativeLayout rootLayout;
    public final CheckBox liveCheckBox;
    public final CheckBox vodCheckBox;
    private long dirtyFlags = -1L;

    public StreamTypeBinding(DataBindingComponent bindingComponent, View[] roots) {
        // The first root serves as the base root view, while mapBindings below still scans all of
        // them.
        super(bindingComponent, roots[0], 0);
        final Object[] bindings = mapBindings(bindingComponent, roots, 3, includedLayouts, viewIds);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        liveCheckBox = (CheckBox) bindings[1];
        vodCheckBox = (CheckBox) bindings[2];
        // Records this binding on each root in the array rather than on a single view.
        setRootTag(roots);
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
        // Accepts any variable id and keeps nothing.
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
            // Zeroing under the lock makes hasPendingBindings report false after a pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        viewIds.put(R.id.live_checkbox, 1);
        viewIds.put(R.id.vod_checkbox, 2);
    }
}
