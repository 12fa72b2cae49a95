/*
 * Binds a video-options screen with an action bar, profile and share icons, cancel and log-out
 * buttons, title, show, tag and category inputs, a thumbnail area, export and delete buttons and a
 * progress overlay. It also adds static inflate helpers for the screen_view_vod_options layout.
 * The constructor maps a 19-slot array, casts each slot into a field, registers with the root and
 * requests one pass. There are no variables or observed fields, so the dirty flag only records
 * whether that pass has run. Callers use the public fields to read input and attach listeners.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.HashtagTextView;
import com.dralaro.peeqr.views.TypefaceTextView;

public class VodOptionsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final android.util.SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // Eighteen ids take slots 1 to 18 after the root in slot 0, so the array holds 19 entries.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.action_bar, 1);
        viewIds.put(R.id.iconMyProfile, 2);
        viewIds.put(R.id.iconShare, 3);
        viewIds.put(R.id.btnCancel, 4);
        viewIds.put(R.id.btnLogOut, 5);
        viewIds.put(R.id.headerTitle, 6);
        viewIds.put(R.id.et_title, 7);
        viewIds.put(R.id.et_show, 8);
        viewIds.put(R.id.et_hash_tags, 9);
        // This id's view is cast to a Spinner and stored as categorySpinner, so the layout must
        // provide a Spinner here or the constructor's cast throws.
        viewIds.put(R.id.et_categories, 10);
        viewIds.put(R.id.et_bgcategories, 11);
        viewIds.put(R.id.tv_thumbnail, 12);
        viewIds.put(R.id.thumbnail_text_indicator, 13);
        viewIds.put(R.id.btn_menu_screenshot, 14);
        viewIds.put(R.id.imgThumbnail, 15);
        viewIds.put(R.id.btnExport, 16);
        viewIds.put(R.id.btnDelete, 17);
        viewIds.put(R.id.progress_dialog, 18);
    }

    @NonNull
    public final android.widget.RelativeLayout actionBar;
    @NonNull
    public final android.widget.ImageButton btnCancel;
    @NonNull
    public final android.widget.ImageView btnDelete;
    @NonNull
    public final android.widget.ImageView btnExport;
    @NonNull
    public final TypefaceTextView btnLogOut;
    @NonNull
    public final android.view.View btnMenuScreenshot;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceEditText etBgCategories;
    @NonNull
    public final android.widget.Spinner categorySpinner;
    @NonNull
    public final HashtagTextView etHashTags;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceEditText etShow;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceEditText etTitle;
    @NonNull
    public final TypefaceTextView headerTitle;
    @NonNull
    public final android.widget.ImageView iconMyProfile;
    @NonNull
    public final android.widget.ImageView iconShare;
    @NonNull
    public final android.widget.ImageView imgThumbnail;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout progressDialog;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceEditText thumbnailTextIndicator;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceEditText tvThumbnail;

    public VodOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 19 is the highest slot, 18, plus one. Adding an id without raising this number would
        // place that view past the end of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, includedLayouts, viewIds);
        this.actionBar = (android.widget.RelativeLayout) bindings[1];
        this.btnCancel = (android.widget.ImageButton) bindings[4];
        this.btnDelete = (android.widget.ImageView) bindings[17];
        this.btnExport = (android.widget.ImageView) bindings[16];
        this.btnLogOut = (TypefaceTextView) bindings[5];
        this.btnMenuScreenshot = (android.view.View) bindings[14];
        this.etBgCategories = (com.dralaro.peeqr.views.TypefaceEditText) bindings[11];
        // Slot 10 comes from the et_categories id, so the field name does not match the id here.
        this.categorySpinner = (android.widget.Spinner) bindings[10];
        this.etHashTags = (HashtagTextView) bindings[9];
        this.etShow = (com.dralaro.peeqr.views.TypefaceEditText) bindings[8];
        this.etTitle = (com.dralaro.peeqr.views.TypefaceEditText) bindings[7];
        this.headerTitle = (TypefaceTextView) bindings[6];
        this.iconMyProfile = (android.widget.ImageView) bindings[2];
        this.iconShare = (android.widget.ImageView) bindings[3];
        this.imgThumbnail = (android.widget.ImageView) bindings[15];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.rootLayout.setTag(null);
        this.progressDialog = (android.widget.RelativeLayout) bindings[18];
        this.thumbnailTextIndicator = (com.dralaro.peeqr.views.TypefaceEditText) bindings[13];
        this.tvThumbnail = (com.dralaro.peeqr.views.TypefaceEditText) bindings[12];
        setRootTag(root);
        // The flags start as all ones; this call resets them to 0x1 and schedules the first pass
        // after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so every id is accepted, nothing is stored and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock, so a concurrent
            // hasPendingBindings sees the pass as already taken.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered no observed fields, so any change notice returns false.
        switch (localFieldId) {
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static VodOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent, which may be null, to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VodOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflates the screen_view_vod_options layout through DataBindingUtil. The result is
        // returned as a VodOptionsBinding, so the binding built for that layout must be this class
        // or the cast fails.
        return DataBindingUtil.inflate(inflater, R.layout.screen_view_vod_options, root, attachToRoot, component);
    }
}
