/*
 * Holds the views of the fragment_coins_history layout: an empty-state panel with image and text,
 * a swipe-refresh container around a list, a list progress bar and a progress dialog. The
 * constructor maps the inflated tree into an array of 8 slots and casts each slot into a field.
 * The dirty flag only tracks whether a binding pass is pending, because no variables or observable
 * fields are bound.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class CoinHistoryBinding extends ViewDataBinding {
    private final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView coinHistoryRecView;

    @NonNull
    public final SwipeRefreshLayout coinHistorySwipeRefresh;

    @NonNull
    public final ImageView imageEmptyCoins;

    @NonNull
    public final RelativeLayout layoutEmptyCoins;

    @NonNull
    public final RelativeLayout progressDialog;

    @NonNull
    public final RelativeLayout recViewProgressBar;

    @NonNull
    public final TypefaceTextView tvEmptyCoins;

    /**
     * Starts at -1 so every bit is dirty. invalidateAll sets it to 1 and executeBindings sets it
     * to 0, always under this object's lock.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Assigns slots 1 to 7 to the layout's ids, leaving 0 for the root. For example,
     * R.id.coinHistoryRecView maps to 5, which becomes coinHistoryRecView.
     */
    @Nullable private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_empty_coins, 1);
        viewIdMap.put(R.id.image_empty_coins, 2);
        viewIdMap.put(R.id.tv_empty_coins, 3);
        viewIdMap.put(R.id.coinHistorySwipeRefresh, 4);
        viewIdMap.put(R.id.coinHistoryRecView, 5);
        viewIdMap.put(R.id.recViewProgressBar, 6);
        viewIdMap.put(R.id.progress_dialog, 7);
    }

    public CoinHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 8 is the root plus the 7 mapped ids. A slot left null by a missing id would
        // make its @NonNull field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap);
        this.coinHistoryRecView = (RecyclerView) bindings[5];
        this.coinHistorySwipeRefresh = (SwipeRefreshLayout) bindings[4];
        this.imageEmptyCoins = (ImageView) bindings[2];
        this.layoutEmptyCoins = (RelativeLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag once it has been found, before setRootTag stores this binding on
        // the view.
        this.rootLayout.setTag(null);
        this.progressDialog = (RelativeLayout) bindings[7];
        this.recViewProgressBar = (RelativeLayout) bindings[6];
        this.tvEmptyCoins = (TypefaceTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The write happens under the lock so it cannot split the read-and-clear in executeBindings.
     * requestRebind then schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true until the scheduled pass has cleared dirtyFlags.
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
     * The only work here is clearing the pending flags, since no view takes a value from a bound
     * expression.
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
    public static CoinHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CoinHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CoinHistoryBinding)DataBindingUtil.<CoinHistoryBinding>inflate(inflater, com.dralaro.peeqr.R.layout.fragment_coins_history, root, attachToRoot, bindingComponent);
    }
}
