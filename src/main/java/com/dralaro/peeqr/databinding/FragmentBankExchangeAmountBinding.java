/*
 * Binds the views of the fragment_bank_exchange_amount layout to typed fields, covering the header
 * and next controls, a block of text rows, the amount entry and receive fields, a currency button
 * and a progress overlay. At construction, mapBindings fills a 27-slot array from the ids in
 * viewIds, and each slot is cast into its field. The layout has no binding expressions, so the
 * only live state is the dirty flag, which invalidateAll raises and executeBindings lowers. The
 * static inflate methods return an instance tied to a freshly inflated hierarchy.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.ViewDataBinding;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceEditText;
import com.dralaro.peeqr.views.TypefaceTextView;

public class FragmentBankExchangeAmountBinding extends ViewDataBinding {

    /**
     * No included layouts are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers run from 1 to 26, with 0 kept for the root; adding a view means adding an id
     * here, a field, and a cast at the same index, and raising the array size passed to
     * mapBindings.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.header, 1);
        viewIds.put(R.id.btnBackProfile, 2);
        viewIds.put(R.id.backText, 3);
        viewIds.put(R.id.backButtonArea, 4);
        viewIds.put(R.id.next, 5);
        viewIds.put(R.id.tv_next, 6);
        viewIds.put(R.id.button_select, 7);
        viewIds.put(R.id.transferwise_function_container, 8);
        viewIds.put(R.id.tv_dot_first, 9);
        viewIds.put(R.id.tv_transferwise_funds, 10);
        viewIds.put(R.id.tv_dot_second, 11);
        viewIds.put(R.id.tv_transferwise_days, 12);
        viewIds.put(R.id.tv_dot_fourth, 13);
        viewIds.put(R.id.tv_transferwise_match, 14);
        viewIds.put(R.id.tv_dot_fifth, 15);
        viewIds.put(R.id.tv_current_pearls_function, 16);
        viewIds.put(R.id.tv_current_pearls, 17);
        viewIds.put(R.id.background_pearl, 18);
        viewIds.put(R.id.tv_current, 19);
        viewIds.put(R.id.et_exchange_amount, 20);
        viewIds.put(R.id.btn_calculate, 21);
        viewIds.put(R.id.tv_receive, 22);
        viewIds.put(R.id.et_receive_amount, 23);
        viewIds.put(R.id.btnCurrency, 24);
        viewIds.put(R.id.tv_dollar_currency, 25);
        viewIds.put(R.id.progress_dialog, 26);
    }
    public final android.view.View backButtonArea;
    public final com.dralaro.peeqr.views.TypefaceTextView backText;
    public final android.widget.RelativeLayout backgroundPearl;
    public final android.widget.ImageButton btnBackProfile;
    /**
     * btnCalculate is a text view rather than a Button, and etReceiveAmount is a text view rather
     * than an edit text; the casts below use these exact types.
     */
    public final com.dralaro.peeqr.views.TypefaceTextView btnCalculate;
    /**
     * btnCurrency is held as a plain View, so only View methods are available on it without a
     * further cast.
     */
    public final android.view.View btnCurrency;
    public final android.widget.ImageView buttonSelect;
    public final com.dralaro.peeqr.views.TypefaceEditText etExchangeAmount;
    public final com.dralaro.peeqr.views.TypefaceTextView etReceiveAmount;
    public final android.widget.RelativeLayout header;
    /**
     * The root is a PercentRelativeLayout from the percent support library, taken from slot 0.
     */
    private final android.support.percent.PercentRelativeLayout rootLayout;
    public final android.widget.RelativeLayout next;
    public final android.widget.RelativeLayout progressDialog;
    public final android.widget.RelativeLayout transferwiseFunctionContainer;
    public final com.dralaro.peeqr.views.TypefaceTextView tvCurrent;
    public final com.dralaro.peeqr.views.TypefaceTextView tvCurrentPearls;
    public final com.dralaro.peeqr.views.TypefaceTextView tvCurrentPearlsFunction;
    public final com.dralaro.peeqr.views.TypefaceTextView tvDollarCurrency;
    public final com.dralaro.peeqr.views.TypefaceTextView tvDotFifth;
    public final com.dralaro.peeqr.views.TypefaceTextView tvDotFirst;
    public final com.dralaro.peeqr.views.TypefaceTextView tvDotFourth;
    public final com.dralaro.peeqr.views.TypefaceTextView tvDotSecond;
    public final com.dralaro.peeqr.views.TypefaceTextView tvNext;
    public final com.dralaro.peeqr.views.TypefaceTextView tvReceive;
    public final com.dralaro.peeqr.views.TypefaceTextView tvTransferwiseDays;
    public final com.dralaro.peeqr.views.TypefaceTextView tvTransferwiseFunds;
    public final com.dralaro.peeqr.views.TypefaceTextView tvTransferwiseMatch;

    /**
     * Starts with all bits set, so a rebind counts as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    public FragmentBankExchangeAmountBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 27 slots: the root plus the 26 ids listed above, the highest being progress_dialog at
        // 26.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, includes, viewIds);
        this.backButtonArea = (android.view.View) bindings[4];
        this.backText = (TypefaceTextView) bindings[3];
        this.backgroundPearl = (android.widget.RelativeLayout) bindings[18];
        this.btnBackProfile = (android.widget.ImageButton) bindings[2];
        this.btnCalculate = (TypefaceTextView) bindings[21];
        this.btnCurrency = (android.view.View) bindings[24];
        this.buttonSelect = (android.widget.ImageView) bindings[7];
        this.etExchangeAmount = (TypefaceEditText) bindings[20];
        // The view must be a TypefaceTextView in the layout, otherwise this cast throws during
        // construction.
        this.etReceiveAmount = (TypefaceTextView) bindings[23];
        this.header = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout = (android.support.percent.PercentRelativeLayout) bindings[0];
        // The root's layout tag is cleared after mapping, before setRootTag stores this binding on
        // it.
        this.rootLayout.setTag(null);
        this.next = (android.widget.RelativeLayout) bindings[5];
        this.progressDialog = (android.widget.RelativeLayout) bindings[26];
        this.transferwiseFunctionContainer = (android.widget.RelativeLayout) bindings[8];
        this.tvCurrent = (TypefaceTextView) bindings[19];
        this.tvCurrentPearls = (TypefaceTextView) bindings[17];
        this.tvCurrentPearlsFunction = (TypefaceTextView) bindings[16];
        this.tvDollarCurrency = (TypefaceTextView) bindings[25];
        this.tvDotFifth = (TypefaceTextView) bindings[15];
        this.tvDotFirst = (TypefaceTextView) bindings[9];
        this.tvDotFourth = (TypefaceTextView) bindings[13];
        this.tvDotSecond = (TypefaceTextView) bindings[11];
        this.tvNext = (TypefaceTextView) bindings[6];
        this.tvReceive = (TypefaceTextView) bindings[22];
        this.tvTransferwiseDays = (TypefaceTextView) bindings[12];
        this.tvTransferwiseFunds = (TypefaceTextView) bindings[10];
        this.tvTransferwiseMatch = (TypefaceTextView) bindings[14];
        setRootTag(root);
        // Schedules the initial rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The layout has no bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentBankExchangeAmountBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentBankExchangeAmountBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates fragment_bank_exchange_amount and returns its binding; attachToRoot decides
        // whether the hierarchy is added to root.
        return android.databinding.DataBindingUtil.<FragmentBankExchangeAmountBinding>inflate(inflater, R.layout.fragment_bank_exchange_amount, root, attachToRoot, bindingComponent);
    }
}
