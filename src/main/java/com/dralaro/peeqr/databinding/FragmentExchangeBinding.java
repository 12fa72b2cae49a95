/*
 * Gives typed access to 21 id-bearing views of R.layout.fragment_exchange and its
 * PercentRelativeLayout root. Most are text views grouped under a few RelativeLayout containers,
 * next to a header with a back button and an image. The static inflate passes the layout to
 * DataBindingUtil, which calls the constructor. The constructor walks the tree once into a 22-slot
 * array, keeps each slot in a final field, tags the root and requests a first rebind. No variables
 * are bound, so executeBindings only clears the dirty flag that invalidateAll sets and
 * hasPendingBindings reads, each under the instance lock.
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
import com.dralaro.peeqr.views.TypefaceTextView;

public class FragmentExchangeBinding
        extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot. Slots 1 to 21 are used and slot 0 is the root, giving the
     * length of 22.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // A new id needs the next free slot, 22, a matching field and cast, and a length of 23.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.btnBackProfile, 2);
        sViewsWithIds.put(R.id.backText, 3);
        sViewsWithIds.put(R.id.backButtonArea, 4);
        sViewsWithIds.put(R.id.layout_transfer_wise, 5);
        sViewsWithIds.put(R.id.iv_transfer_wise, 6);
        sViewsWithIds.put(R.id.paypal_function_container, 7);
        sViewsWithIds.put(R.id.tv_dot_not_sgd, 8);
        sViewsWithIds.put(R.id.tv_not_sgd, 9);
        sViewsWithIds.put(R.id.tv_dot_first, 10);
        sViewsWithIds.put(R.id.tv_paypal_funds, 11);
        sViewsWithIds.put(R.id.tv_dot_second, 12);
        sViewsWithIds.put(R.id.tv_paypal_days, 13);
        sViewsWithIds.put(R.id.layout_bank_transfer, 14);
        sViewsWithIds.put(R.id.bank_transfer_function_container, 15);
        sViewsWithIds.put(R.id.tv_dot_sgd_only, 16);
        sViewsWithIds.put(R.id.tv_sgd_only, 17);
        sViewsWithIds.put(R.id.tv_bank_dot_first, 18);
        sViewsWithIds.put(R.id.tv_bank_funds, 19);
        sViewsWithIds.put(R.id.tv_bank_dot_second, 20);
        sViewsWithIds.put(R.id.tv_bank_days, 21);
    }

    @NonNull
    public final View backButtonArea;
    @NonNull
    public final TypefaceTextView backText;
    @NonNull
    public final RelativeLayout bankTransferFunctionContainer;
    @NonNull
    public final ImageButton btnBackProfile;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final ImageView ivTransferWise;
    @NonNull
    public final RelativeLayout layoutBankTransfer;
    @NonNull
    public final RelativeLayout layoutTransferWise;
    /**
     * Slot 0. It is private, so callers reach it through getRoot().
     */
    @NonNull
    private final PercentRelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout paypalFunctionContainer;
    @NonNull
    public final TypefaceTextView tvBankDays;
    @NonNull
    public final TypefaceTextView tvBankDotFirst;
    @NonNull
    public final TypefaceTextView tvBankDotSecond;
    @NonNull
    public final TypefaceTextView tvBankFunds;
    @NonNull
    public final TypefaceTextView tvDotFirst;
    @NonNull
    public final TypefaceTextView tvDotNotSgd;
    @NonNull
    public final TypefaceTextView tvDotSecond;
    @NonNull
    public final TypefaceTextView tvDotSgdOnly;
    @NonNull
    public final TypefaceTextView tvNotSgd;
    @NonNull
    public final TypefaceTextView tvPaypalDays;
    @NonNull
    public final TypefaceTextView tvPaypalFunds;
    @NonNull
    public final TypefaceTextView tvSgdOnly;
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentExchangeBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 22 slots in one traversal of root. Slot 0 is the root, and each other slot holds
        // the view that sViewsWithIds assigns to it. Every cast below throws ClassCastException if
        // the layout's view type under that id differs.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        // Fields are assigned in declaration order, not slot order: 4, 3, 15, 2 and so on. Each
        // index must be checked against sViewsWithIds.
        this.backButtonArea = (View) bindings[4];
        this.backText = (TypefaceTextView) bindings[3];
        this.bankTransferFunctionContainer = (RelativeLayout) bindings[15];
        this.btnBackProfile = (ImageButton) bindings[2];
        this.header = (RelativeLayout) bindings[1];
        this.ivTransferWise = (ImageView) bindings[6];
        this.layoutBankTransfer = (RelativeLayout) bindings[14];
        this.layoutTransferWise = (RelativeLayout) bindings[5];
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        // Clears the tag that mapBindings consumed, before setRootTag records this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.paypalFunctionContainer = (RelativeLayout) bindings[7];
        this.tvBankDays = (TypefaceTextView) bindings[21];
        this.tvBankDotFirst = (TypefaceTextView) bindings[18];
        this.tvBankDotSecond = (TypefaceTextView) bindings[20];
        this.tvBankFunds = (TypefaceTextView) bindings[19];
        this.tvDotFirst = (TypefaceTextView) bindings[10];
        this.tvDotNotSgd = (TypefaceTextView) bindings[8];
        this.tvDotSecond = (TypefaceTextView) bindings[12];
        this.tvDotSgdOnly = (TypefaceTextView) bindings[16];
        this.tvNotSgd = (TypefaceTextView) bindings[9];
        this.tvPaypalDays = (TypefaceTextView) bindings[13];
        this.tvPaypalFunds = (TypefaceTextView) bindings[11];
        this.tvSgdOnly = (TypefaceTextView) bindings[17];
        // Placed after every assignment, so the root only points at a fully built binding.
        setRootTag(root);
        // The flag becomes 1 and a rebind is scheduled, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for the whole binding. -1 and 1 both read as pending.
            mDirtyFlags = 0x1L;
        }
        // Scheduling happens outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, and nothing is stored, since the class holds no variable
        // fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every notification returns false.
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
            // The read and reset share one lock, so an invalidateAll arriving during this call
            // still leaves 1 for the next pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentExchangeBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup root,
            boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExchangeBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup root,
            boolean attachToRoot,
            @NonNull DataBindingComponent bindingComponent) {
        // Correct only while R.layout.fragment_exchange maps to this class. With attachToRoot
        // false, the view is not added to root.
        return (FragmentExchangeBinding) DataBindingUtil.<FragmentExchangeBinding>inflate(inflater, R.layout.fragment_exchange, root, attachToRoot, bindingComponent);
    }
}
