/*
 * Binds the recharge fragment layout, which declares no variables or expressions. The constructor
 * finds six views by id plus the root in a single mapBindings pass and keeps them in final fields.
 * The dirty-flag methods only record whether a rebind, which has nothing to apply, is still
 * outstanding. Instances come from the static inflate methods.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dralaro.peeqr.R;

public class FragmentRechargeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the mapBindings array. Slot 0 is reserved for the root,
        // so the ids start at 1; R.id.progress_dialog at 6 is the highest.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.header, 1);

        sViewsWithIds.put(R.id.btnBackProfile, 2);

        sViewsWithIds.put(R.id.backText, 3);

        sViewsWithIds.put(R.id.backButtonArea, 4);

        sViewsWithIds.put(R.id.coinsPriceRecView, 5);

        sViewsWithIds.put(R.id.progress_dialog, 6);

    }

    // views
    @NonNull
    public final android.view.View backButtonArea;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView backText;
    @NonNull
    public final android.widget.ImageButton btnBackProfile;
    @NonNull
    public final android.support.v7.widget.RecyclerView coinsPriceList;
    @NonNull
    public final android.widget.RelativeLayout header;
    @NonNull
    public final android.widget.RelativeLayout progressDialog;
    private final android.support.percent.PercentRelativeLayout rootLayout;

    public FragmentRechargeBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Registers no observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // The count 7 is one more than the highest slot, 6. Giving another view slot 7 means
        // raising this count to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.backButtonArea = (android.view.View) bindings[4];
        this.backText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[3];
        this.btnBackProfile = (android.widget.ImageButton) bindings[2];
        // Slot 5 comes from R.id.coinsPriceRecView, so the field name differs from the layout id.
        this.coinsPriceList = (android.support.v7.widget.RecyclerView) bindings[5];
        this.header = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout = (android.support.percent.PercentRelativeLayout) bindings[0];
        // Clears the lookup tag on the root so it is not taken as a binding target later.
        this.rootLayout.setTag(null);
        this.progressDialog = (android.widget.RelativeLayout) bindings[6];
        setRootTag(root);
        // Runs last, once every field is assigned: it sets the single flag and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this layout uses. Assigning it replaces the all-ones
            // starting value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the flags. A new instance reports pending
            // work even before invalidateAll, because the field starts as all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // unused
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock is the whole effect, because no views are updated;
            // afterwards hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Nullable
    public static FragmentRechargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless one has been set globally.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static FragmentRechargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates fragment_recharge. When attachToRoot is false, root only supplies layout
        // parameters and the view is not added to it.
        return android.databinding.DataBindingUtil.<FragmentRechargeBinding>inflate(inflater, R.layout.fragment_recharge, root, attachToRoot, bindingComponent);
    }
}
