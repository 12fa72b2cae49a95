/*
 * Binds the wallet-history layout: a header with a back button, back text and back-button area, a
 * custom tab layout and a main ViewPager under a PercentRelativeLayout root. The static block maps
 * six view ids to slots 1 to 6, and the constructor fills a seven-slot array, casts each slot into
 * its field, tags the root and marks the binding dirty. No variables or expressions are bound, so
 * invalidateAll, hasPendingBindings and executeBindings only set, report and clear one dirty flag.
 * The inflate overloads create it from R.layout.fragment_wallet_history.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.CustomTabLayout;
import com.dralaro.peeqr.views.TypefaceTextView;

public class WalletHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Typed as a plain View, so only the base View API is available through this field.
     */
    @NonNull
    public final View backButtonArea;
    @NonNull
    public final TypefaceTextView backText;
    @NonNull
    public final ImageButton btnBackProfile;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final ViewPager mainPager;
    /**
     * Private and typed as PercentRelativeLayout, so the layout's top-level element must be that
     * class or the constructor's cast fails.
     */
    @NonNull
    private final PercentRelativeLayout rootLayout;
    @NonNull
    public final CustomTabLayout tabLayout;
    /**
     * Starts with every bit set, so the binding is pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public WalletHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root in slot 0 and six ids from the static block, e.g. R.id.main_pager
        // fills slot 6 and is cast to ViewPager.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.backButtonArea = (View) bindings[4];
        this.backText = (TypefaceTextView) bindings[3];
        this.btnBackProfile = (ImageButton) bindings[2];
        this.header = (RelativeLayout) bindings[1];
        this.mainPager = (ViewPager) bindings[6];
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // Slot 5 comes from R.id.tab_layout and is cast to the app's CustomTabLayout.
        this.tabLayout = (CustomTabLayout) bindings[5];
        this.setRootTag(root);
        // Marks the binding dirty and schedules a rebind as the final construction step, after
        // every field is set.
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index the constructor reads; changing the layout's ids
        // means updating both places and the slot count.
        sViewsWithIds.put(R.id.header, 1);
        WalletHistoryBinding.sViewsWithIds.put(R.id.btnBackProfile, 2);
        WalletHistoryBinding.sViewsWithIds.put(R.id.backText, 3);
        WalletHistoryBinding.sViewsWithIds.put(R.id.backButtonArea, 4);
        WalletHistoryBinding.sViewsWithIds.put(R.id.tab_layout, 5);
        WalletHistoryBinding.sViewsWithIds.put(R.id.main_pager, 6);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 is the only dirty bit; any nonzero value counts as pending.
            this.mDirtyFlags = 1;
        }
        // Requested after the monitor is released, so the lock is not held while the rebind is
        // scheduled.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable fields exist, so the value is ignored and true is returned for every id.
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero observed fields, so no field change leads to a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Nothing is bound, so executing only clears the flags and hasPendingBindings turns
            // false.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static WalletHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default DataBindingComponent.
        return WalletHistoryBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalletHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast, so R.layout.fragment_wallet_history must be mapped to this class or
        // a ClassCastException is thrown.
        return (WalletHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_wallet_history, root, attachToRoot, bindingComponent);
    }
}
