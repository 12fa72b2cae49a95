/*
 * Provides typed fields for the exchange-request dialog views: the id text at slot 1 and the close
 * button at slot 2, cast from the array mapBindings fills by viewIds. With no declared variables,
 * rebinds only clear the pending flag.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class ExchangeRequestDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final TypefaceTextView closeButton;
    public final TypefaceTextView exchangeRequestIdText;
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public ExchangeRequestDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 3 passed here must be one more than the largest slot in viewIds, which is 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIds);
        closeButton = (TypefaceTextView) bindings[2];
        exchangeRequestIdText = (TypefaceTextView) bindings[1];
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
        // Schedules a binding pass; until it runs, hasPendingBindings reports true.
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
        // There are no layout variables; any id is reported as set and ignored.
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
            // Resetting to 0 under the lock is the only effect of a pass, as no view takes a bound
            // value.
            this.dirtyFlags = 0;
        }
    }

    static {
        viewIds.put(R.id.exchange_request_id, 1);
        viewIds.put(R.id.btnClose, 2);
    }
}
