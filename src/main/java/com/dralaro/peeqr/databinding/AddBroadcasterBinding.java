/*
 * Gives typed access to the views of the add-broadcaster fragment layout. The static block fills
 * viewIds with each layout id and its slot. The constructor lets the base class walk the inflated
 * tree into an array by those slots and casts each slot to a field. The inflate methods build the
 * binding from R.layout.fragment_add_broadcaster. With no variables declared, the flag methods
 * only record whether a rebind is pending.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceEditText;
import com.dralaro.peeqr.views.TypefaceTextView;

public class AddBroadcasterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps layout view ids to array slots for mapBindings; slot 0 is reserved for the root, so it
     * never appears here.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final View backButtonArea;
    public final TypefaceTextView backText;
    public final RecyclerView broadcastersRecyclerView;
    public final ImageView backChannelButton;
    public final RelativeLayout saveButton;
    public final ImageView cancelButton;
    public final ImageView checkmarkImage;
    public final RelativeLayout contentLayout;
    public final RelativeLayout headerLayout;
    private final RelativeLayout rootLayout;
    public final ProgressBar searchProgressBar;
    public final TypefaceTextView saveLabel;
    public final RelativeLayout searchBox;
    public final TypefaceEditText searchEditText;
    public final ImageView searchIcon;
    public final RelativeLayout searchResultsContainer;
    public final RecyclerView searchResultsRecyclerView;
    /**
     * Starts with all bits set, so the binding reads as pending even before invalidateAll runs; it
     * is only touched under this object's lock.
     */
    private long dirtyFlags = -1L;

    public AddBroadcasterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 17 is the array length: the root at slot 0 plus slots 1 to 16 from viewIds, so a new
        // view id needs this count raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, includedLayouts, viewIds);
        backButtonArea = (View) bindings[4];
        backText = (TypefaceTextView) bindings[3];
        broadcastersRecyclerView = (RecyclerView) bindings[13];
        backChannelButton = (ImageView) bindings[2];
        saveButton = (RelativeLayout) bindings[5];
        cancelButton = (ImageView) bindings[12];
        checkmarkImage = (ImageView) bindings[8];
        contentLayout = (RelativeLayout) bindings[6];
        headerLayout = (RelativeLayout) bindings[1];
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        rootLayout.setTag(null);
        searchProgressBar = (ProgressBar) bindings[15];
        saveLabel = (TypefaceTextView) bindings[7];
        searchBox = (RelativeLayout) bindings[9];
        searchEditText = (TypefaceEditText) bindings[11];
        searchIcon = (ImageView) bindings[10];
        searchResultsContainer = (RelativeLayout) bindings[14];
        searchResultsRecyclerView = (RecyclerView) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means a rebind is still pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under one lock lets hasPendingBindings return false
            // after the pass; no view is written, since nothing is bound.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, and nothing is stored.
        return true;
    }

    public static AddBroadcasterBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AddBroadcasterBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The three-argument overload delegates here with the default component; the cast relies
        // on DataBindingUtil producing this class for R.layout.fragment_add_broadcaster.
        return (AddBroadcasterBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_add_broadcaster, root, attachToRoot, bindingComponent);
    }

    static {
        // Each slot here is the index a constructor cast reads; for example, R.id.searchEditText
        // at 11 becomes searchEditText. Slots must stay unique and below 17.
        viewIds.put(R.id.header, 1);
        viewIds.put(R.id.btnBackChannel, 2);
        viewIds.put(R.id.backText, 3);
        viewIds.put(R.id.backButtonArea, 4);
        viewIds.put(R.id.btn_save, 5);
        viewIds.put(R.id.relativeLayout, 6);
        viewIds.put(R.id.saveText, 7);
        viewIds.put(R.id.checkmark, 8);
        viewIds.put(R.id.searchBox, 9);
        viewIds.put(R.id.searchIcon, 10);
        viewIds.put(R.id.searchEditText, 11);
        viewIds.put(R.id.cancelButton, 12);
        viewIds.put(R.id.broadcastersRecView, 13);
        viewIds.put(R.id.searchResultsContainer, 14);
        viewIds.put(R.id.progress_search, 15);
        viewIds.put(R.id.searchResultsRecView, 16);
    }
}
