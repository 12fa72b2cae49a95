/*
 * Gives typed access to the 28 id-bearing views of R.layout.fragment_exchange_amount plus its
 * PercentRelativeLayout root. These include two amount edit texts, a currency view, a progress
 * container and several text rows. The static inflate hands the layout to DataBindingUtil, which
 * calls the constructor. The constructor maps the tree into a 29-slot array in one walk, stores
 * each slot in a final field, tags the root and requests a first rebind. No variables or observed
 * fields exist, so a rebind only clears the dirty flag shared by invalidateAll, hasPendingBindings
 * and executeBindings under the instance lock.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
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

public class FragmentExchangeAmountBinding
        extends ViewDataBinding {
    /**
     * No included layouts are mapped, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to an array slot. Slots run from 1 to 28 with 0 kept for the root, so the
     * length passed to mapBindings is 29.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Inserting an id in the middle shifts no other slot, because each slot is written
        // explicitly. It does, however, require a new field, a new cast and a larger length.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.btnBackProfile, 2);
        sViewsWithIds.put(R.id.backText, 3);
        sViewsWithIds.put(R.id.backButtonArea, 4);
        sViewsWithIds.put(R.id.next, 5);
        sViewsWithIds.put(R.id.tv_next, 6);
        sViewsWithIds.put(R.id.button_select, 7);
        sViewsWithIds.put(R.id.transferwise_function_container, 8);
        sViewsWithIds.put(R.id.tv_dot_first, 9);
        sViewsWithIds.put(R.id.tv_transferwise_funds, 10);
        sViewsWithIds.put(R.id.tv_dot_second, 11);
        sViewsWithIds.put(R.id.tv_transferwise_days, 12);
        sViewsWithIds.put(R.id.tv_dot_third, 13);
        sViewsWithIds.put(R.id.tv_transferwise_fees, 14);
        sViewsWithIds.put(R.id.tv_dot_fourth, 15);
        sViewsWithIds.put(R.id.tv_transferwise_match, 16);
        sViewsWithIds.put(R.id.tv_dot_fifth, 17);
        sViewsWithIds.put(R.id.tv_current_pearls_function, 18);
        sViewsWithIds.put(R.id.tv_current_pearls, 19);
        sViewsWithIds.put(R.id.background_pearl, 20);
        sViewsWithIds.put(R.id.tv_current, 21);
        sViewsWithIds.put(R.id.et_exchange_amount, 22);
        sViewsWithIds.put(R.id.btn_calculate, 23);
        sViewsWithIds.put(R.id.tv_receive, 24);
        sViewsWithIds.put(R.id.et_receive_amount, 25);
        sViewsWithIds.put(R.id.btnCurrency, 26);
        sViewsWithIds.put(R.id.tv_dollar_currency, 27);
        sViewsWithIds.put(R.id.progress_dialog, 28);
    }

    @NonNull
    public final View backButtonArea;
    @NonNull
    public final TypefaceTextView backText;
    @NonNull
    public final RelativeLayout backgroundPearl;
    @NonNull
    public final ImageButton btnBackProfile;
    /**
     * Typed as TypefaceTextView, so the layout must declare that class, or a subclass of it, under
     * this id.
     */
    @NonNull
    public final TypefaceTextView btnCalculate;
    /**
     * Held as a plain View, so any view type in the layout fits, and callers need a cast to reach
     * type-specific methods.
     */
    @NonNull
    public final View btnCurrency;
    @NonNull
    public final ImageView buttonSelect;
    @NonNull
    public final TypefaceEditText etExchangeAmount;
    @NonNull
    public final TypefaceEditText etReceiveAmount;
    @NonNull
    public final RelativeLayout header;
    /**
     * Slot 0. It is private, and callers reach it with getRoot().
     */
    @NonNull
    private final PercentRelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout next;
    @NonNull
    public final RelativeLayout progressDialog;
    @NonNull
    public final RelativeLayout transferwiseFunctionContainer;
    @NonNull
    public final TypefaceTextView tvCurrent;
    @NonNull
    public final TypefaceTextView tvCurrentPearls;
    @NonNull
    public final TypefaceTextView tvCurrentPearlsFunction;
    @NonNull
    public final TypefaceTextView tvDollarCurrency;
    @NonNull
    public final TypefaceTextView tvDotFifth;
    @NonNull
    public final TypefaceTextView tvDotFirst;
    @NonNull
    public final TypefaceTextView tvDotFourth;
    @NonNull
    public final TypefaceTextView tvDotSecond;
    @NonNull
    public final TypefaceTextView tvDotThird;
    @NonNull
    public final TypefaceTextView tvNext;
    @NonNull
    public final TypefaceTextView tvReceive;
    @NonNull
    public final TypefaceTextView tvTransferwiseDays;
    @NonNull
    public final TypefaceTextView tvTransferwiseFees;
    @NonNull
    public final TypefaceTextView tvTransferwiseFunds;
    @NonNull
    public final TypefaceTextView tvTransferwiseMatch;
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentExchangeAmountBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Builds a 29-slot array in one traversal of root. Slot 0 holds the root, and the other
        // slots hold views by sViewsWithIds. A type change in the layout shows up here as a
        // ClassCastException on the matching cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        // Assignments follow field order, not slot order, so each index must be checked against
        // sViewsWithIds rather than against its neighbours.
        this.backButtonArea = (View) bindings[4];
        this.backText = (TypefaceTextView) bindings[3];
        this.backgroundPearl = (RelativeLayout) bindings[20];
        this.btnBackProfile = (ImageButton) bindings[2];
        this.btnCalculate = (TypefaceTextView) bindings[23];
        this.btnCurrency = (View) bindings[26];
        this.buttonSelect = (ImageView) bindings[7];
        this.etExchangeAmount = (TypefaceEditText) bindings[22];
        this.etReceiveAmount = (TypefaceEditText) bindings[25];
        this.header = (RelativeLayout) bindings[1];
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        // Clears the tag that mapBindings consumed, before setRootTag stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.next = (RelativeLayout) bindings[5];
        this.progressDialog = (RelativeLayout) bindings[28];
        this.transferwiseFunctionContainer = (RelativeLayout) bindings[8];
        this.tvCurrent = (TypefaceTextView) bindings[21];
        this.tvCurrentPearls = (TypefaceTextView) bindings[19];
        this.tvCurrentPearlsFunction = (TypefaceTextView) bindings[18];
        this.tvDollarCurrency = (TypefaceTextView) bindings[27];
        this.tvDotFifth = (TypefaceTextView) bindings[17];
        this.tvDotFirst = (TypefaceTextView) bindings[9];
        this.tvDotFourth = (TypefaceTextView) bindings[15];
        this.tvDotSecond = (TypefaceTextView) bindings[11];
        this.tvDotThird = (TypefaceTextView) bindings[13];
        this.tvNext = (TypefaceTextView) bindings[6];
        this.tvReceive = (TypefaceTextView) bindings[24];
        this.tvTransferwiseDays = (TypefaceTextView) bindings[12];
        this.tvTransferwiseFees = (TypefaceTextView) bindings[14];
        this.tvTransferwiseFunds = (TypefaceTextView) bindings[10];
        this.tvTransferwiseMatch = (TypefaceTextView) bindings[16];
        // Runs after all casts succeed, so the binding is only attached to the root once fully
        // built.
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind. A new binding therefore reports pending work
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers the whole binding. Both the starting -1 and this 1 read as pending.
            mDirtyFlags = 0x1L;
        }
        // Scheduling happens after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only zero means nothing is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, since the class has no variable
        // fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every notification returns false.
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
            // Taking and clearing the flag in one locked step keeps an invalidateAll that arrives
            // mid-call from being lost. The next pass sees its 1.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentExchangeAmountBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup root,
            boolean attachToRoot) {
        // Supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExchangeAmountBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup root,
            boolean attachToRoot,
            @NonNull DataBindingComponent bindingComponent) {
        // The cast holds only while R.layout.fragment_exchange_amount maps to this class. With
        // attachToRoot false, the view gets root's layout params but is not added to root.
        return (FragmentExchangeAmountBinding) DataBindingUtil.<FragmentExchangeAmountBinding>inflate(inflater, R.layout.fragment_exchange_amount, root, attachToRoot, bindingComponent);
    }
}
