/*
 * Gives typed fields for the views of the fragment_pearl_details layout, so callers can reach them
 * without id lookups. The constructor has mapBindings walk the root view and fill an 11-slot
 * array, with slot 0 for the root and slots 1 to 10 taken from viewIdMap, then casts each slot
 * into its field. A single dirty-flag long, read and written under the object's lock, is set by
 * invalidateAll, cleared by executeBindings and tested by hasPendingBindings. No variables or
 * observable fields are bound, so a rebind changes no view.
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

public class PearlDetailsBinding extends ViewDataBinding {

    /**
     * Null tells mapBindings that this layout has no included layouts to resolve.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    /**
     * The highest index stored here (10) plus one gives the array size of 11 passed to
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        viewIdMap.put(R.id.header, 1);
        viewIdMap.put(R.id.btnBackProfile, 2);
        viewIdMap.put(R.id.backText, 3);
        viewIdMap.put(R.id.backButtonArea, 4);
        viewIdMap.put(R.id.layout_request, 5);
        viewIdMap.put(R.id.tv_request, 6);
        viewIdMap.put(R.id.tv_request_code, 7);
        viewIdMap.put(R.id.recExchangeRequest, 8);
        viewIdMap.put(R.id.recProfile, 9);
        viewIdMap.put(R.id.progress_dialog, 10);
    }

    @NonNull
    private final android.support.percent.PercentRelativeLayout rootLayout;

    public PearlDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the count of observable local fields; it is 0 here, which is why
        // onFieldChange never has anything to report.
        super(bindingComponent, root, 0);
        // 11 covers slot 0 for the root plus the ten mapped ids; an index added to viewIdMap at 11
        // or above would need this size raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, INCLUDES, viewIdMap);
        this.backButtonArea = (android.view.View) bindings[4];
        this.backText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[3];
        this.btnBackProfile = (android.widget.ImageButton) bindings[2];
        this.header = (android.widget.RelativeLayout) bindings[1];
        this.layoutRequest = (android.widget.RelativeLayout) bindings[5];
        this.rootLayout = (android.support.percent.PercentRelativeLayout) bindings[0];
        // Clears the root's plain tag once mapping has used it, before setRootTag links the root
        // to this binding.
        this.rootLayout.setTag(null);
        this.progressDialog = (android.widget.RelativeLayout) bindings[10];
        this.recExchangeRequest = (android.support.v7.widget.RecyclerView) bindings[8];
        this.recProfile = (android.support.v7.widget.RecyclerView) bindings[9];
        this.tvRequest = (com.dralaro.peeqr.views.TypefaceTextView) bindings[6];
        this.tvRequestCode = (com.dralaro.peeqr.views.TypefaceTextView) bindings[7];
        // Links this binding to the root view, so DataBindingUtil can return it later when given
        // that view.
        setRootTag(root);
        // Runs last, after every final field is assigned, so the rebind it schedules works on a
        // fully built object.
        invalidateAll();
    }

    /**
     * Marks the binding dirty under the lock, then asks the library to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports whether executeBindings still has to run: right after construction the flags hold 1,
     * so this returns true; once executeBindings sets them to 0, it returns false until the next
     * invalidateAll.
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
     * Accepts any variable id and returns true without storing the value, since the layout
     * declares nothing to bind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags under the same lock used by invalidateAll, so an invalidation
     * from another thread is either seen here or left pending; no view is updated because nothing
     * is bound.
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
     * Like the other view fields, it is filled once in the constructor from its slot in the mapped
     * array (slot 4 here) and never reassigned.
     */
    @NonNull
    public final android.view.View backButtonArea;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView backText;
    @NonNull
    public final android.widget.ImageButton btnBackProfile;
    @NonNull
    public final android.widget.RelativeLayout header;
    @NonNull
    public final android.widget.RelativeLayout layoutRequest;
    @NonNull
    public final android.widget.RelativeLayout progressDialog;
    @NonNull
    public final android.support.v7.widget.RecyclerView recExchangeRequest;
    @NonNull
    public final android.support.v7.widget.RecyclerView recProfile;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView tvRequest;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView tvRequestCode;
    /**
     * Uses the library's default binding component and passes everything else through to the
     * four-argument overload.
     */
    @NonNull
    public static PearlDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates fragment_pearl_details through DataBindingUtil, which builds the matching binding
     * object; when attachToRoot is true, the new views are added to root.
     */
    @Nullable
    public static PearlDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PearlDetailsBinding>inflate(inflater, com.dralaro.peeqr.R.layout.fragment_pearl_details, root, attachToRoot, bindingComponent);
    }
    // all bits set: everything dirty until the first executeBindings
    private long mDirtyFlags = 0xffffffffffffffffL;
}
