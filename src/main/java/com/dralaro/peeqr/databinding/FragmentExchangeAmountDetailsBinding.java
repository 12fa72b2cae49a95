/*
 * Gives typed access to 18 id-bearing views of R.layout.fragment_exchange_amount_details and its
 * PercentRelativeLayout root. These include two edit texts, a RecyclerView, a SwitchCompat and a
 * progress container. DataBindingUtil inflates the layout through the static inflate and calls the
 * constructor. The constructor maps the tree into a 19-slot array, casts every slot into a final
 * field, tags the root and requests a first rebind. With no variables, executeBindings only resets
 * the dirty flag that invalidateAll sets and hasPendingBindings reads, all under the instance
 * lock.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceEditText;
import com.dralaro.peeqr.views.TypefaceTextView;

public class FragmentExchangeAmountDetailsBinding
        extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings. The highest slot, 18, plus the root slot 0 gives the
     * length of 19.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.btnBackProfile, 2);
        sViewsWithIds.put(R.id.backText, 3);
        sViewsWithIds.put(R.id.backButtonArea, 4);
        sViewsWithIds.put(R.id.confirm, 5);
        sViewsWithIds.put(R.id.tv_next, 6);
        sViewsWithIds.put(R.id.button_select, 7);
        sViewsWithIds.put(R.id.background_pearl, 8);
        sViewsWithIds.put(R.id.tv_pearls_ammount, 9);
        sViewsWithIds.put(R.id.background_tv_confirm, 10);
        sViewsWithIds.put(R.id.tv_receive, 11);
        sViewsWithIds.put(R.id.et_contact_email, 12);
        sViewsWithIds.put(R.id.et_bank_account_holder, 13);
        sViewsWithIds.put(R.id.rec_exchange_view, 14);
        // Slot 15 is cast to RelativeLayout below. Another layout in this package uses the same id
        // for a SwitchCompat, so the type here follows this layout alone.
        sViewsWithIds.put(R.id.toggle_background, 15);
        sViewsWithIds.put(R.id.et_save_too_peeqr, 16);
        sViewsWithIds.put(R.id.toggle_save_details, 17);
        sViewsWithIds.put(R.id.progress_dialog, 18);
    }

    @NonNull
    public final View backButtonArea;
    @NonNull
    public final TypefaceTextView backText;
    @NonNull
    public final RelativeLayout backgroundPearl;
    @NonNull
    public final RelativeLayout backgroundTvConfirm;
    @NonNull
    public final ImageButton btnBackProfile;
    @NonNull
    public final ImageView buttonSelect;
    @NonNull
    public final RelativeLayout confirm;
    @NonNull
    public final TypefaceEditText etBankAccountHolder;
    @NonNull
    public final TypefaceEditText etContactEmail;
    @NonNull
    public final TypefaceTextView etSaveTooPeeqr;
    @NonNull
    public final RelativeLayout header;
    /**
     * Slot 0. It is private, and callers use getRoot().
     */
    @NonNull
    private final PercentRelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout progressDialog;
    @NonNull
    public final RecyclerView recExchangeView;
    /**
     * A RelativeLayout here, separate from the SwitchCompat held in toggleSaveDetails.
     */
    @NonNull
    public final RelativeLayout toggleBackground;
    @NonNull
    public final SwitchCompat toggleSaveDetails;
    @NonNull
    public final TypefaceTextView tvNext;
    @NonNull
    public final TypefaceTextView tvPearlsAmmount;
    @NonNull
    public final TypefaceTextView tvReceive;
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentExchangeAmountDetailsBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects all 19 views in one walk of root. A cast fails when the layout declares a
        // different type under an id than the field expects.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        // Assignments go by field order, so indices jump. Each must be matched against
        // sViewsWithIds.
        this.backButtonArea = (View) bindings[4];
        this.backText = (TypefaceTextView) bindings[3];
        this.backgroundPearl = (RelativeLayout) bindings[8];
        this.backgroundTvConfirm = (RelativeLayout) bindings[10];
        this.btnBackProfile = (ImageButton) bindings[2];
        this.buttonSelect = (ImageView) bindings[7];
        this.confirm = (RelativeLayout) bindings[5];
        this.etBankAccountHolder = (TypefaceEditText) bindings[13];
        this.etContactEmail = (TypefaceEditText) bindings[12];
        this.etSaveTooPeeqr = (TypefaceTextView) bindings[16];
        this.header = (RelativeLayout) bindings[1];
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        // Drops the tag that mapBindings read, before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        this.progressDialog = (RelativeLayout) bindings[18];
        this.recExchangeView = (RecyclerView) bindings[14];
        this.toggleBackground = (RelativeLayout) bindings[15];
        this.toggleSaveDetails = (SwitchCompat) bindings[17];
        this.tvNext = (TypefaceTextView) bindings[6];
        this.tvPearlsAmmount = (TypefaceTextView) bindings[9];
        this.tvReceive = (TypefaceTextView) bindings[11];
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so the binding starts out pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Zero is the only clean state. The initial -1 counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and returns true, but keeps nothing, since there are no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so all notifications return false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a racing invalidateAll leaves its 1
            // for the next pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentExchangeAmountDetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExchangeAmountDetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup root,
            boolean attachToRoot,
            @NonNull DataBindingComponent bindingComponent) {
        // The cast relies on R.layout.fragment_exchange_amount_details mapping to this class.
        return (FragmentExchangeAmountDetailsBinding) DataBindingUtil.<FragmentExchangeAmountDetailsBinding>inflate(inflater, R.layout.fragment_exchange_amount_details, root, attachToRoot, bindingComponent);
    }
}
