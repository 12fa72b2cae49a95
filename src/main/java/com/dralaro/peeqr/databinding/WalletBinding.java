/*
 * Holds typed references to a wallet screen: a header with a back button, back text and a touch
 * area, plus a tab strip and a view pager. The constructor has the base class place the inflated
 * views into a 7-slot array from the static id map and casts each slot into its field.
 * invalidateAll sets a single dirty bit that executeBindings clears; nothing is bound or observed,
 * so rebinding changes no view.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class WalletBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final View backButtonArea;
    public final TypefaceTextView backText;
    public final ImageButton backButton;
    public final RelativeLayout headerLayout;
    public final ViewPager mainPager;
    /**
     * The root is a PercentRelativeLayout, so the cast in the constructor only succeeds if the
     * layout's root has that type.
     */
    private final PercentRelativeLayout rootLayout;
    public final TabLayout tabLayout;
    private long mDirtyFlags = -1L;

    public WalletBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange has no slot to handle.
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 and six ids. For example, R.id.main_pager maps to 6 and
        // becomes mainPager.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.backButtonArea = (View) bindings[4];
        this.backText = (TypefaceTextView) bindings[3];
        this.backButton = (ImageButton) bindings[2];
        this.headerLayout = (RelativeLayout) bindings[1];
        this.mainPager = (ViewPager) bindings[6];
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[5];
        // Records this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0 under the lock, then requests a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings has cleared the dirty bit.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {


        return true;
    }

    /**
     * The empty switch returns false for every slot, so no rebind is triggered.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clears the flag under the lock; there are no expressions to evaluate.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static WalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_wallet through DataBindingUtil, which builds this class for that layout.
     */
    public static WalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (WalletBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, root, attachToRoot, bindingComponent);
    }

    static {
        // No includes; the id map places six views in slots 1 to 6.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.btnBackProfile, 2);
        sViewsWithIds.put(R.id.backText, 3);
        sViewsWithIds.put(R.id.backButtonArea, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.main_pager, 6);
    }
}
