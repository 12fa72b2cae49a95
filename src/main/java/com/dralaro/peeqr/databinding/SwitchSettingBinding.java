/*
 * Exposes the views of a settings row made of a label and a Switch, nested in an inner
 * RelativeLayout. The static inflate methods delegate to DataBindingUtil with item_switch_setting,
 * which constructs this binding. The constructor maps four slots, and the dirty flag follows the
 * usual cycle (-1, then 1 on invalidateAll, then 0 after executeBindings) under the object's lock.
 * No value is bound, so the label and the switch state are set entirely by callers.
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
import android.widget.Switch;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class SwitchSettingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The ids rl, text and switch1 fill slots 1, 2 and 3. Slot 0 is the root, so the constructor
     * passes a count of 4.
     */
    private static final SparseIntArray viewIds;

    static {
        sIncludes = null;
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIds = sparseintarray;
        sparseintarray.put(R.id.rl, 1);
        SwitchSettingBinding.viewIds.put(R.id.text, 2);
        SwitchSettingBinding.viewIds.put(R.id.switch1, 3);
    }

    public final RelativeLayout rl;
    public final Switch switchView;
    public final TypefaceTextView text;
    private long dirtyFlags;
    private final RelativeLayout root;

    public SwitchSettingBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        this.dirtyFlags = -1L;
        final Object[] bindings = mapBindings(component, view, 4, SwitchSettingBinding.sIncludes, SwitchSettingBinding.viewIds);
        this.root = (RelativeLayout) bindings[0];
        // The tag is cleared before setRootTag links this binding to the root view.
        this.root.setTag((Object) null);
        this.rl = (RelativeLayout) bindings[1];
        // The field switchView holds the view with id switch1 (slot 3).
        this.switchView = (Switch) bindings[3];
        this.text = (TypefaceTextView) bindings[2];
        this.setRootTag(view);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings is true right after
        // construction.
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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            // Resetting to 0 is the pass's only effect. Checked state and label text are not
            // touched.
            this.dirtyFlags = 0L;
        }
    }

    public static SwitchSettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b) {
        // Uses the default component. The boolean tells the inflater whether to attach the row to
        // viewGroup.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    public static SwitchSettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b, DataBindingComponent dataBindingComponent) {
        // Inflates item_switch_setting and returns the binding created for that layout.
        return DataBindingUtil.<SwitchSettingBinding>inflate(layoutInflater, R.layout.item_switch_setting, viewGroup, b, dataBindingComponent);
    }

    @Override
    protected boolean onFieldChange(int n, Object o, int n2) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int n, Object o) {
        // Accepts any variable id and stores nothing.
        return true;
    }
}
