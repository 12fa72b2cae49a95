/*
 * Gives typed fields for the views of the fragment_pearls layout, reached without id lookups. The
 * constructor has mapBindings fill a 16-slot array, with the root at slot 0 and the fifteen ids
 * from viewIdMap at slots 1 to 15, then casts each slot into a RelativeLayout, RecyclerView or
 * TypefaceTextView field. One lock-guarded dirty-flag long links invalidateAll, hasPendingBindings
 * and executeBindings: the first sets it, the second tests it and the third clears it. Since
 * nothing is bound, running executeBindings only resets that flag.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dralaro.peeqr.R;

public class PearlsBinding extends ViewDataBinding {

    /**
     * Null means mapBindings has no included layouts to expand inside this root.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Index values run from 1 to 15 without gaps, and slot 0 is kept for the root view.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        // Each index chosen here must match the slot the constructor casts for that view; swapping
        // two indexes would give a ClassCastException or the wrong view.
        viewIdMap.put(R.id.background_pearl, 1);
        viewIdMap.put(R.id.tv_all_time, 2);
        viewIdMap.put(R.id.tv_all_time_pearl, 3);
        viewIdMap.put(R.id.change_currency, 4);
        viewIdMap.put(R.id.tv_current_pearls, 5);
        viewIdMap.put(R.id.tv_dollar_currency, 6);
        viewIdMap.put(R.id.tv_have, 7);
        viewIdMap.put(R.id.pearl_function_container, 8);
        viewIdMap.put(R.id.tv_dot_reward, 9);
        viewIdMap.put(R.id.tv_reward, 10);
        viewIdMap.put(R.id.tv_dot_minimum, 11);
        viewIdMap.put(R.id.tv_minimum, 12);
        viewIdMap.put(R.id.tv_dot_exchange, 13);
        viewIdMap.put(R.id.pearlSettingRecView, 14);
        viewIdMap.put(R.id.progress_dialog, 15);
    }

    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public PearlsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 observable local fields, so the binding listens to no model objects.
        super(bindingComponent, root, 0);
        // 16 is the root slot plus fifteen mapped ids; mapBindings places each view found with a
        // listed id into the slot its map entry gives.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, INCLUDES, viewIdMap);
        this.backgroundPearl = (android.widget.RelativeLayout) bindings[1];
        this.changeCurrency = (android.widget.RelativeLayout) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapping is done, before setRootTag attaches this
        // binding to the root.
        this.rootLayout.setTag(null);
        this.pearlFunctionContainer = (android.widget.RelativeLayout) bindings[8];
        this.pearlSettingRecView = (android.support.v7.widget.RecyclerView) bindings[14];
        this.progressDialog = (android.widget.RelativeLayout) bindings[15];
        this.tvAllTime = (com.dralaro.peeqr.views.TypefaceTextView) bindings[2];
        this.tvAllTimePearl = (com.dralaro.peeqr.views.TypefaceTextView) bindings[3];
        this.tvCurrentPearls = (com.dralaro.peeqr.views.TypefaceTextView) bindings[5];
        this.tvDollarCurrency = (com.dralaro.peeqr.views.TypefaceTextView) bindings[6];
        this.tvDotExchange = (com.dralaro.peeqr.views.TypefaceTextView) bindings[13];
        this.tvDotMinimum = (com.dralaro.peeqr.views.TypefaceTextView) bindings[11];
        this.tvDotReward = (com.dralaro.peeqr.views.TypefaceTextView) bindings[9];
        this.tvHave = (com.dralaro.peeqr.views.TypefaceTextView) bindings[7];
        this.tvMinimum = (com.dralaro.peeqr.views.TypefaceTextView) bindings[12];
        this.tvReward = (com.dralaro.peeqr.views.TypefaceTextView) bindings[10];
        // Records this binding on the root view so DataBindingUtil can find it from that view.
        setRootTag(root);
        // Called only after every field is set, so the rebind it queues sees a complete binding.
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock; any nonzero value counts as pending, then requestRebind
     * queues executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while the flag is nonzero; for example it is true after construction (flag 1)
     * and false after executeBindings has zeroed it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes no variables: whatever id or value comes in, nothing is kept and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero observable fields there is never a change to react to, so no rebind is requested
     * from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flag to 0 under the lock shared with invalidateAll and hasPendingBindings; no view
     * setter runs because the layout binds no expressions.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * The view fields are public and final, assigned once from the mapped array in the
     * constructor; for example, backgroundPearl comes from slot 1.
     */
    @NonNull
    public final android.widget.RelativeLayout backgroundPearl;
    @NonNull
    public final android.widget.RelativeLayout changeCurrency;
    @NonNull
    public final android.widget.RelativeLayout pearlFunctionContainer;
    /**
     * The RecyclerView at slot 14; callers attach its adapter and layout manager themselves, as
     * the binding sets neither.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView pearlSettingRecView;
    @NonNull
    public final android.widget.RelativeLayout progressDialog;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView tvAllTime;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView tvAllTimePearl;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView tvCurrentPearls;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView tvDollarCurrency;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView tvDotExchange;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView tvDotMinimum;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView tvDotReward;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView tvHave;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView tvMinimum;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView tvReward;
    /**
     * Fills in the library's default binding component and delegates to the four-argument
     * overload.
     */
    @NonNull
    public static PearlsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates fragment_pearls via DataBindingUtil and returns the binding built for it;
     * attachToRoot decides whether the views join root.
     */
    @Nullable
    public static PearlsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PearlsBinding>inflate(inflater, com.dralaro.peeqr.R.layout.fragment_pearls, root, attachToRoot, bindingComponent);
    }
    // all bits set: everything dirty until the first executeBindings
    private long mDirtyFlags = 0xffffffffffffffffL;
}
