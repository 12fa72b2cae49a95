/*
 * Holds the views of the fragment_coins layout: a coin background, current-coin and label texts, a
 * function container with a dot text, a settings list and a progress dialog. One mapBindings walk
 * fills 8 slots, and the constructor casts each slot into a public final field. No variables are
 * bound, so the dirty flag only shows whether a binding pass is still due.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class CoinsBinding extends ViewDataBinding {
    private final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout backgroundCoin;

    @NonNull
    public final RelativeLayout coinFunctionContainer;

    @NonNull
    public final RecyclerView coinSettingRecView;

    @NonNull
    public final RelativeLayout progressDialog;

    @NonNull
    public final TypefaceTextView tvCurrentCoins;

    @NonNull
    public final TypefaceTextView tvDot;

    @NonNull
    public final TypefaceTextView tvHave;

    /**
     * Holds -1 (all bits dirty) until the constructor's invalidateAll sets it to 1.
     * executeBindings clears it to 0, and both steps hold this object's lock.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Each id gets a slot from 1 to 7, and slot 0 is reserved for the root. For example,
     * R.id.tv_current_coins maps to 2, which is cast into tvCurrentCoins.
     */
    @Nullable private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.background_coin, 1);
        viewIdMap.put(R.id.tv_current_coins, 2);
        viewIdMap.put(R.id.tv_have, 3);
        viewIdMap.put(R.id.coin_function_container, 4);
        viewIdMap.put(R.id.tv_dot, 5);
        viewIdMap.put(R.id.coinSettingRecView, 6);
        viewIdMap.put(R.id.progress_dialog, 7);
    }

    public CoinsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots means the root plus 7 ids. A slot whose id is absent from the tree stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap);
        this.backgroundCoin = (RelativeLayout) bindings[1];
        this.coinFunctionContainer = (RelativeLayout) bindings[4];
        this.coinSettingRecView = (RecyclerView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping, before setRootTag places this binding on root.
        this.rootLayout.setTag(null);
        this.progressDialog = (RelativeLayout) bindings[7];
        this.tvCurrentCoins = (TypefaceTextView) bindings[2];
        this.tvDot = (TypefaceTextView) bindings[5];
        this.tvHave = (TypefaceTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0 under the lock, then asks the library to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until the first pass runs, and after any later invalidateAll.
     */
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The lock makes reading and resetting the flags one step against a concurrent invalidateAll.
     * There is no view update after it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static CoinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CoinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CoinsBinding)DataBindingUtil.<CoinsBinding>inflate(inflater, com.dralaro.peeqr.R.layout.fragment_coins, root, attachToRoot, bindingComponent);
    }
}
