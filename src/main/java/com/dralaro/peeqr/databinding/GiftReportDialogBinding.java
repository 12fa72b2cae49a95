/*
 * Holds typed references to the gift report dialog: the gift name text, a RadioGroup of four flag
 * choices, and confirm and cancel buttons. Static viewIds assigns slots 1 to 8, and the
 * constructor casts each slot of the array from mapBindings to its field. With no variables, a
 * rebind only clears the dirty flag.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class GiftReportDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final TypefaceTextView cancelButton;
    public final TypefaceTextView confirmButton;
    public final TypefaceTextView giftNameText;
    public final RadioButton hatefulRadioButton;
    public final RadioButton nudityRadioButton;
    public final RadioButton threatRadioButton;
    public final RadioButton violentRadioButton;
    public final RadioGroup flagRadioGroup;
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public GiftReportDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 covers the root at slot 0 and slots 1 to 8; raising the highest slot in viewIds means
        // raising this too.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIds);
        cancelButton = (TypefaceTextView) bindings[8];
        confirmButton = (TypefaceTextView) bindings[7];
        // Casts follow slot numbers, not the order in which the radio fields are declared: slot 3
        // is nudity, 4 violent, 5 hateful, 6 threat.
        hatefulRadioButton = (RadioButton) bindings[5];
        nudityRadioButton = (RadioButton) bindings[3];
        flagRadioGroup = (RadioGroup) bindings[2];
        giftNameText = (TypefaceTextView) bindings[1];
        threatRadioButton = (RadioButton) bindings[6];
        violentRadioButton = (RadioButton) bindings[4];
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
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
            // Any remaining bit, starting with the initial -1, marks a pending rebind.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables; every id is accepted and ignored.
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
            dirtyFlags = this.dirtyFlags;
            // Zeroed under the lock so hasPendingBindings turns false; there are no values to push
            // into views.
            this.dirtyFlags = 0;
        }
    }

    static {
        viewIds.put(R.id.tv_gift_name, 1);
        viewIds.put(R.id.radio_group_flag, 2);
        viewIds.put(R.id.rad_nudity, 3);
        viewIds.put(R.id.rad_violent, 4);
        viewIds.put(R.id.rad_hateful, 5);
        viewIds.put(R.id.rad_threat, 6);
        viewIds.put(R.id.btnConfirm, 7);
        viewIds.put(R.id.btnCancel, 8);
    }
}
