/*
 * Provides typed fields for the views of the fragment_bank_exchange_amount_details layout: header
 * and confirm controls, amount and fee texts, account entry fields, a spinner selector, a save
 * toggle and a progress overlay. mapBindings fills a 24-slot array using viewIds, and the
 * constructor casts each slot into its final field. With no variables or observables, the only
 * changing state is the dirty flag, which invalidateAll sets and executeBindings clears under the
 * object's lock. Instances are normally created through the static inflate methods.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.ViewDataBinding;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceEditText;
import com.dralaro.peeqr.views.TypefaceTextView;

public class FragmentBankExchangeAmountDetailsBinding extends ViewDataBinding {

    /**
     * Null because there are no included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids take slots 1 to 23; slot 0 is the root, which gives the array size of 24 used by the
     * constructor.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.header, 1);
        viewIds.put(R.id.btnBackProfile, 2);
        viewIds.put(R.id.backText, 3);
        viewIds.put(R.id.backButtonArea, 4);
        viewIds.put(R.id.confirm, 5);
        viewIds.put(R.id.tv_next, 6);
        viewIds.put(R.id.button_select, 7);
        viewIds.put(R.id.background_pearl, 8);
        viewIds.put(R.id.tv_pearls_ammount, 9);
        viewIds.put(R.id.background_tv_confirm, 10);
        viewIds.put(R.id.tv_receive, 11);
        viewIds.put(R.id.tv_fees, 12);
        viewIds.put(R.id.et_contact_email, 13);
        viewIds.put(R.id.et_bank_account_holder, 14);
        viewIds.put(R.id.layout_exchange_select, 15);
        viewIds.put(R.id.tv_exchange_select, 16);
        viewIds.put(R.id.spinner_exchange_select, 17);
        // et_spinner_exchange_select at 18 sits next to spinner_exchange_select at 17; the
        // constructor reads the edit text and the Spinner from these two distinct slots.
        viewIds.put(R.id.et_spinner_exchange_select, 18);
        viewIds.put(R.id.et_account_number, 19);
        viewIds.put(R.id.toggle_background, 20);
        viewIds.put(R.id.et_save_too_peeqr, 21);
        viewIds.put(R.id.toggle_save_details, 22);
        viewIds.put(R.id.progress_dialog, 23);
    }
    public final android.view.View backButtonArea;
    public final com.dralaro.peeqr.views.TypefaceTextView backText;
    public final android.widget.RelativeLayout backgroundPearl;
    public final android.widget.LinearLayout backgroundTvConfirm;
    public final android.widget.ImageButton btnBackProfile;
    public final android.widget.ImageView buttonSelect;
    public final android.widget.RelativeLayout confirm;
    public final com.dralaro.peeqr.views.TypefaceEditText etAccountNumber;
    public final com.dralaro.peeqr.views.TypefaceEditText etBankAccountHolder;
    public final com.dralaro.peeqr.views.TypefaceEditText etContactEmail;
    /**
     * Despite the et prefix this is a text view, and the cast in the constructor must keep the
     * same type.
     */
    public final com.dralaro.peeqr.views.TypefaceTextView etSaveTooPeeqr;
    public final com.dralaro.peeqr.views.TypefaceEditText etSpinnerExchangeSelect;
    public final android.widget.RelativeLayout header;
    public final android.widget.RelativeLayout layoutExchangeSelect;
    private final android.support.percent.PercentRelativeLayout rootLayout;
    public final android.widget.RelativeLayout progressDialog;
    public final android.widget.Spinner spinnerExchangeSelect;
    public final android.widget.RelativeLayout toggleBackground;
    /**
     * A SwitchCompat from the appcompat support library, read from slot 22.
     */
    public final android.support.v7.widget.SwitchCompat toggleSaveDetails;
    public final com.dralaro.peeqr.views.TypefaceTextView tvExchangeSelect;
    public final com.dralaro.peeqr.views.TypefaceTextView tvFees;
    public final com.dralaro.peeqr.views.TypefaceTextView tvNext;
    public final com.dralaro.peeqr.views.TypefaceTextView tvPearlsAmmount;
    public final com.dralaro.peeqr.views.TypefaceTextView tvReceive;

    /**
     * -1 sets every bit, so a rebind is pending from the start.
     */
    private long mDirtyFlags = -1;
    public FragmentBankExchangeAmountDetailsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Each view listed in viewIds lands at its index in the returned array, and index 0 holds
        // the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, includes, viewIds);
        this.backButtonArea = (android.view.View) bindings[4];
        this.backText = (TypefaceTextView) bindings[3];
        this.backgroundPearl = (android.widget.RelativeLayout) bindings[8];
        this.backgroundTvConfirm = (android.widget.LinearLayout) bindings[10];
        this.btnBackProfile = (android.widget.ImageButton) bindings[2];
        this.buttonSelect = (android.widget.ImageView) bindings[7];
        this.confirm = (android.widget.RelativeLayout) bindings[5];
        this.etAccountNumber = (TypefaceEditText) bindings[19];
        this.etBankAccountHolder = (TypefaceEditText) bindings[14];
        this.etContactEmail = (TypefaceEditText) bindings[13];
        this.etSaveTooPeeqr = (TypefaceTextView) bindings[21];
        this.etSpinnerExchangeSelect = (TypefaceEditText) bindings[18];
        this.header = (android.widget.RelativeLayout) bindings[1];
        this.layoutExchangeSelect = (android.widget.RelativeLayout) bindings[15];
        this.rootLayout = (android.support.percent.PercentRelativeLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.progressDialog = (android.widget.RelativeLayout) bindings[23];
        this.spinnerExchangeSelect = (android.widget.Spinner) bindings[17];
        this.toggleBackground = (android.widget.RelativeLayout) bindings[20];
        this.toggleSaveDetails = (android.support.v7.widget.SwitchCompat) bindings[22];
        this.tvExchangeSelect = (TypefaceTextView) bindings[16];
        this.tvFees = (TypefaceTextView) bindings[12];
        this.tvNext = (TypefaceTextView) bindings[6];
        this.tvPearlsAmmount = (TypefaceTextView) bindings[9];
        this.tvReceive = (TypefaceTextView) bindings[11];
        setRootTag(root);
        // Requests the first rebind.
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
    public static FragmentBankExchangeAmountDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentBankExchangeAmountDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates fragment_bank_exchange_amount_details through DataBindingUtil and returns its
        // binding; attachToRoot decides whether the hierarchy is added to root.
        return android.databinding.DataBindingUtil.<FragmentBankExchangeAmountDetailsBinding>inflate(inflater, R.layout.fragment_bank_exchange_amount_details, root, attachToRoot, bindingComponent);
    }
}
