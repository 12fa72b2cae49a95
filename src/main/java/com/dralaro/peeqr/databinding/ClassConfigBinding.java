/*
 * Holds direct references to the views of the fragment_class_config layout: a header with back and
 * save controls, title and price edit fields, and a broadcaster section with a count, an add
 * button, a swipe-refresh container and a list. The constructor walks the inflated tree once and
 * fills an indexed array through viewIdMap. It then casts each slot into a public final field, so
 * callers reach views without findViewById. No variables are bound, so dirtyFlags only records
 * whether a binding pass is still pending.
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
import com.dralaro.peeqr.views.BottomNavButton;
import com.dralaro.peeqr.views.TypefaceEditText;
import com.dralaro.peeqr.views.TypefaceTextView;

public class ClassConfigBinding extends ViewDataBinding {
    private final RelativeLayout rootLayout;

    @NonNull
    public final View backButtonArea;

    @NonNull
    public final TypefaceTextView backText;

    @NonNull
    public final TypefaceTextView broadcasterCount;

    @NonNull
    public final SwipeRefreshLayout broadcastersSwipeRefresh;

    @NonNull
    public final RelativeLayout btnAddBroadcaster;

    @NonNull
    public final ImageView btnBackProfile;

    @NonNull
    public final BottomNavButton btnFabImage;

    @NonNull
    public final View btnFabImageBg;

    @NonNull
    public final RelativeLayout btnSave;

    @NonNull
    public final ImageView checkmark;

    @NonNull
    public final TypefaceEditText etClassTitle;

    @NonNull
    public final TypefaceEditText etPrice;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final RelativeLayout headerBroadcasters;

    @NonNull
    public final RecyclerView listBroadcasters;

    @NonNull
    public final RelativeLayout options;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TypefaceTextView saveText;

    /**
     * Starts as -1 (every bit set) so the binding counts as dirty before construction ends.
     * invalidateAll narrows it to bit 0, and executeBindings resets it to 0. It is only read or
     * written while holding this object's lock.
     */
    private long dirtyFlags = -1L;
    /**
     * Null because this binding resolves no included layouts, so mapBindings has no include slots
     * to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Gives each view id its slot in the constructor's bindings array. Slot 0 is kept for the
     * root, so the indexes here run from 1 to 18.
     */
    @Nullable private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.header, 1);
        viewIdMap.put(R.id.btnBackProfile, 2);
        viewIdMap.put(R.id.backText, 3);
        viewIdMap.put(R.id.backButtonArea, 4);
        viewIdMap.put(R.id.btn_save, 5);
        viewIdMap.put(R.id.relativeLayout, 6);
        viewIdMap.put(R.id.saveText, 7);
        viewIdMap.put(R.id.checkmark, 8);
        viewIdMap.put(R.id.options, 9);
        viewIdMap.put(R.id.et_class_title, 10);
        viewIdMap.put(R.id.et_price, 11);
        viewIdMap.put(R.id.headerBroadcasters, 12);
        viewIdMap.put(R.id.broadcasterCount, 13);
        viewIdMap.put(R.id.btn_add_broadcaster, 14);
        viewIdMap.put(R.id.btn_fab_image_bg, 15);
        viewIdMap.put(R.id.btn_fab_image, 16);
        viewIdMap.put(R.id.broadcastersSwipeRefresh, 17);
        viewIdMap.put(R.id.listBroadcasters, 18);
    }

    public ClassConfigBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 19 is one root slot plus the 18 ids in viewIdMap. For example, the view with id
        // header lands in bindings[1] and listBroadcasters in bindings[18]. A slot whose view is
        // not found stays null, and a view of another type fails its cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, includedLayouts, viewIdMap);
        this.backButtonArea = (View) bindings[4];
        this.backText = (TypefaceTextView) bindings[3];
        this.broadcasterCount = (TypefaceTextView) bindings[13];
        this.broadcastersSwipeRefresh = (SwipeRefreshLayout) bindings[17];
        this.btnAddBroadcaster = (RelativeLayout) bindings[14];
        this.btnBackProfile = (ImageView) bindings[2];
        this.btnFabImage = (BottomNavButton) bindings[16];
        this.btnFabImageBg = (View) bindings[15];
        this.btnSave = (RelativeLayout) bindings[5];
        this.checkmark = (ImageView) bindings[8];
        this.etClassTitle = (TypefaceEditText) bindings[10];
        this.etPrice = (TypefaceEditText) bindings[11];
        this.header = (RelativeLayout) bindings[1];
        this.headerBroadcasters = (RelativeLayout) bindings[12];
        this.listBroadcasters = (RecyclerView) bindings[18];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root has already been located at this point, so its tag is cleared before setRootTag
        // attaches this binding to the view.
        this.rootLayout.setTag(null);
        this.options = (RelativeLayout) bindings[9];
        this.relativeLayout = (RelativeLayout) bindings[6];
        this.saveText = (TypefaceTextView) bindings[7];
        // Lets DataBindingUtil find this binding from root later. invalidateAll then schedules the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The lock keeps this write from interleaving with the read-and-clear in executeBindings.
     * requestRebind then asks the library to run executeBindings later.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, and again after each
     * invalidateAll.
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

    /**
     * Nothing is stored: for any id and value this returns true and leaves the views unchanged.
     */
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
     * Takes and clears the flags under the lock. With no bound expressions, a pass only ends the
     * pending state reported by hasPendingBindings.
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
    public static ClassConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates fragment_class_config, and DataBindingUtil builds this class over the new tree. The
     * view is added to root only when attachToRoot is true and root is non-null.
     */
    @NonNull
    public static ClassConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ClassConfigBinding)DataBindingUtil.<ClassConfigBinding>inflate(inflater, com.dralaro.peeqr.R.layout.fragment_class_config, root, attachToRoot, bindingComponent);
    }
}
