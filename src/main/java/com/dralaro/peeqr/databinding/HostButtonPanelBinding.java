/*
 * Creates the binding for a button-panel layout with a RelativeLayout root. A fixed id-to-slot
 * table drives mapBindings, and the resulting array is handed to ButtonPanelBinding, which
 * receives every child view. This class keeps only the root and a dirty-flag word. The constructor
 * sets that word and schedules a rebind; executeBindings clears it, and hasPendingBindings reads
 * it.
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

public class HostButtonPanelBinding extends ButtonPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.btnFlip, 1);
        viewIds.put(R.id.btnSwitchCamera, 2);
        viewIds.put(R.id.btnQuickAnnotation, 3);
        viewIds.put(R.id.btnAnnotation, 4);
        viewIds.put(R.id.btnExpand, 5);
        viewIds.put(R.id.background_border, 6);
        viewIds.put(R.id.background_red, 7);
        viewIds.put(R.id.three_dots, 8);
        viewIds.put(R.id.btnShare, 9);
        viewIds.put(R.id.btnCoHost, 10);
        viewIds.put(R.id.pulse_effect, 11);
        viewIds.put(R.id.btnEjectCoHost, 12);
        viewIds.put(R.id.btnInfo, 13);
        viewIds.put(R.id.btnSetting, 14);
    }
    /**
     * Every bit is set at first, so hasPendingBindings is true even before invalidateAll narrows
     * the value to 1.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public HostButtonPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIds));
    }
    private HostButtonPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is positional against the ButtonPanelBinding constructor. For example, the
        // second argument is slot 7 (background_red), and swapping two lines hands those views to
        // the wrong fields without any error when both are ImageView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[10]
            , (ImageView) bindings[12]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[13]
            , (ImageView) bindings[3]
            , (ImageView) bindings[14]
            , (ImageView) bindings[9]
            , (ImageView) bindings[2]
            , (ImageView) bindings[11]
            , (ImageView) bindings[8]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and asks for a rebind, so executeBindings runs on a later pass rather than
        // inside the constructor.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist here, so the value is dropped and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
