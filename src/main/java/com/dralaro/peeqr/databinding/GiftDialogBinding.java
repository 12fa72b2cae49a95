/*
 * Binds the gift layout, a window with a title bar, close button, coin balance with a wallet
 * button, a divider and a paged gift area with dot tabs, exposing each piece as a typed field. The
 * static block assigns thirteen view ids to slots 1 to 13; the constructor has mapBindings fill a
 * fourteen-slot array, casts each slot into its field, tags the root and marks the binding dirty.
 * No variables or expressions are bound, so the dirty flag only records a pending rebind that
 * executeBindings clears. The inflate overloads create it from R.layout.gift, with or without an
 * explicit component.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class GiftDialogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Typed as RelativeLayout, so the view with this id is a layout container rather than a button
     * widget.
     */
    @NonNull
    public final RelativeLayout btnGiftExpandCollapse;
    @NonNull
    public final ImageView btnOpenWallet;
    @NonNull
    public final ImageView closeGift;
    @NonNull
    public final RelativeLayout coinBackground;
    @NonNull
    public final RelativeLayout giftBackground;
    @NonNull
    public final View giftDivider;
    @NonNull
    public final RelativeLayout giftLayout;
    @NonNull
    public final RelativeLayout giftWindow;
    @NonNull
    public final ImageView iconTitle;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TabLayout tabDots;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final TypefaceTextView tvCoin;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * All 64 bits set at construction, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public GiftDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: slot 0 is the root and each id in the static block fills its own slot,
        // for example R.id.pager fills slot 12 and is cast to ViewPager.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnGiftExpandCollapse = (RelativeLayout) bindings[1];
        this.btnOpenWallet = (ImageView) bindings[9];
        this.closeGift = (ImageView) bindings[5];
        this.coinBackground = (RelativeLayout) bindings[7];
        this.giftBackground = (RelativeLayout) bindings[11];
        this.giftDivider = (View) bindings[10];
        this.giftLayout = (RelativeLayout) bindings[6];
        this.giftWindow = (RelativeLayout) bindings[2];
        this.iconTitle = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping so setRootTag can attach this binding to it.
        this.rootLayout.setTag((Object) null);
        this.pager = (ViewPager) bindings[12];
        // Cast to TabLayout from the design support library, so the layout must use that widget
        // under R.id.tabDots.
        this.tabDots = (TabLayout) bindings[13];
        this.titleBar = (RelativeLayout) bindings[3];
        this.tvCoin = (TypefaceTextView) bindings[8];
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        // Slot numbers follow the layout order of the views; adding or removing a view with an id
        // means renumbering here and the mapBindings count together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnGiftExpandCollapse, 1);
        sViewsWithIds.put(R.id.giftWindow, 2);
        // Underscored ids (title_bar, icon_title, close_gift, tv_coin, btn_open_wallet) map to the
        // camel-case fields through their slot numbers.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.icon_title, 4);
        sViewsWithIds.put(R.id.close_gift, 5);
        sViewsWithIds.put(R.id.giftLayout, 6);
        sViewsWithIds.put(R.id.coinBackground, 7);
        sViewsWithIds.put(R.id.tv_coin, 8);
        sViewsWithIds.put(R.id.btn_open_wallet, 9);
        sViewsWithIds.put(R.id.giftDivider, 10);
        sViewsWithIds.put(R.id.giftBackground, 11);
        sViewsWithIds.put(R.id.pager, 12);
        sViewsWithIds.put(R.id.tabDots, 13);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 is the only dirty bit; any nonzero value reads as pending.
            this.mDirtyFlags = 1;
        }
        // Called outside the synchronized block so this monitor is not held while the base class
        // schedules the rebind.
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
        // The constructor registers zero observed fields, so this never asks for a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // No expressions to apply, so executing only clears the flags.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static GiftDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent to the four-argument overload.
        return GiftDialogBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GiftDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if R.layout.gift is mapped to this class; otherwise a
        // ClassCastException is thrown.
        return (GiftDialogBinding) DataBindingUtil.inflate(inflater, R.layout.gift, root, attachToRoot, bindingComponent);
    }
}
