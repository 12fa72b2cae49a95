/*
 * Exposes the channels fragment layout as typed fields: a header with back controls, create and
 * delete buttons, a floating button image with its background, a tab layout and a view pager. The
 * static id table lists which views mapBindings should collect, and the constructor reads each
 * field from its slot in the returned array. dirtyFlags, guarded by the instance lock, only
 * records whether a rebind is pending, since no values are bound. The inflate methods build it
 * from R.layout.fragment_channels via DataBindingUtil.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.BottomNavButton;
import com.dralaro.peeqr.views.CustomTabLayout;
import com.dralaro.peeqr.views.TypefaceTextView;

public class FragmentChannelsBinding extends ViewDataBinding {

    /**
     * No included layouts; null makes mapBindings search just this view tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Gives each view id an array slot from 1 to 11. For example, main_pager is put at 11, so
        // mainPager is read from bindings[11]. Slot 0 belongs to the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header, 1);
        viewsWithIds.put(R.id.btnBackProfile, 2);
        viewsWithIds.put(R.id.backText, 3);
        viewsWithIds.put(R.id.backButtonArea, 4);
        viewsWithIds.put(R.id.btn_create, 5);
        viewsWithIds.put(R.id.relativeLayout, 6);
        viewsWithIds.put(R.id.btn_fab_image_bg, 7);
        viewsWithIds.put(R.id.btn_fab_image, 8);
        viewsWithIds.put(R.id.btn_delete, 9);
        viewsWithIds.put(R.id.tab_layout, 10);
        viewsWithIds.put(R.id.main_pager, 11);
    }

    // views
    @NonNull
    public final View backButtonArea;
    @NonNull
    public final TypefaceTextView backText;
    @NonNull
    public final ImageView btnBackProfile;
    @NonNull
    public final RelativeLayout btnCreate;
    @NonNull
    public final RelativeLayout btnDelete;
    @NonNull
    public final BottomNavButton btnFabImage;
    @NonNull
    public final View btnFabImageBg;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final ViewPager mainPager;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final CustomTabLayout tabLayout;
    private final PercentRelativeLayout rootLayout;
    /**
     * Begins with all bits set, becomes 1 in the constructor through invalidateAll, and drops to 0
     * in executeBindings.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public FragmentChannelsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // An array size of 12 fits slots 0 to 11. Any new slot above 11 needs a larger count here.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        this.backButtonArea = (View) bindings[4];
        this.backText = (TypefaceTextView) bindings[3];
        // btnBackProfile is cast to ImageView here, so the layout's view must be an ImageView or a
        // subclass, or construction fails with ClassCastException.
        this.btnBackProfile = (ImageView) bindings[2];
        this.btnCreate = (RelativeLayout) bindings[5];
        this.btnDelete = (RelativeLayout) bindings[9];
        this.btnFabImage = (BottomNavButton) bindings[8];
        this.btnFabImageBg = (View) bindings[7];
        this.header = (RelativeLayout) bindings[1];
        this.mainPager = (ViewPager) bindings[11];
        this.rootLayout = (android.support.percent.PercentRelativeLayout) bindings[0];
        // Cleared before setRootTag stores this binding on root, so that stored binding is not
        // erased when root is this view.
        this.rootLayout.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[6];
        this.tabLayout = (CustomTabLayout) bindings[10];
        setRootTag(root);
        // Flags the new binding dirty and asks for a rebind, so hasPendingBindings is true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked against executeBindings, which reads and zeroes the same flags. requestRebind is
        // called outside the lock.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No value is kept; every call returns true, whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, given the 0 field count passed to super, so every call returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock is the entire rebind, because this layout binds no expressions.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentChannelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChannelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_channels through DataBindingUtil, which calls this class's constructor
        // with the inflated root.
        return (FragmentChannelsBinding) DataBindingUtil.<FragmentChannelsBinding>inflate(inflater, R.layout.fragment_channels, root, attachToRoot, bindingComponent);
    }
}
