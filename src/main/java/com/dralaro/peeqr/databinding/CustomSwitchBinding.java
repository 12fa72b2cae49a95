/*
 * Binds a switch-style layout made of a track image and a thumb image under a root RelativeLayout,
 * and adds static inflate helpers for that layout. The static block assigns the slots, mapBindings
 * collects the views in that order, and the constructor casts them into fields and marks the
 * binding dirty. The two inflate overloads form a chain: the short one supplies the default
 * binding component and defers to the long one, which inflates custom_switch and casts the result.
 * dirtyFlags is shared by the rebind methods under the object's lock.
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

public class CustomSwitchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    private final RelativeLayout rootLayout;
    public final ImageView thumb;
    public final ImageView track;
    /**
     * Starting at -1 leaves every bit set, so the binding is pending until executeBindings first
     * clears it.
     */
    private long dirtyFlags = -1L;

    public CustomSwitchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 root, 1 track and 2 thumb; the size is the highest mapped index plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then associates the root view with this binding.
        this.rootLayout.setTag(null);
        this.thumb = (ImageView) bindings[2];
        this.track = (ImageView) bindings[1];
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit suffices because no variables exist.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Reset under the lock so a racing invalidateAll is either consumed by this pass or
            // keeps the binding pending.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is accepted without effect.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never forces a rebind.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.track, 1);
        sparseIntArray.put(R.id.thumb, 2);
    }

    /**
     * Uses the app-wide default binding component, which may be null when none was set.
     */
    public static CustomSwitchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CustomSwitchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding that matches custom_switch; the cast throws
        // ClassCastException if that layout is bound to another class.
        return (CustomSwitchBinding) DataBindingUtil.inflate(inflater, R.layout.custom_switch, root, attachToRoot, bindingComponent);
    }
}
