/*
 * Maps the views of a post-editing screen into typed final fields: an action bar, title and tag
 * inputs, pause and stop controls and a thumbnail area, all under a RelativeLayout root. The
 * constructor runs mapBindings with the static id table, casts each array slot to its field, tags
 * the root with this binding and schedules one pass. The screen has no variables or observed
 * fields, so a pass only clears the dirty flag, and no view content is ever written here. Callers
 * use the public fields directly to read input and attach listeners.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.HashtagTextView;
import com.dralaro.peeqr.views.UsertagTextView;

public class PostEditBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final android.util.SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // Sixteen ids fill slots 1 to 16, and slot 0 is the root, so the binding array holds 17
        // entries.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.action_bar, 1);
        viewIds.put(R.id.btn_nav, 2);
        viewIds.put(R.id.tv_action_bar_title, 3);
        viewIds.put(R.id.et_title, 4);
        // The view at this id is later cast to a Spinner and exposed as categorySpinner, so the
        // layout must declare a Spinner here or the constructor's cast throws.
        viewIds.put(R.id.et_categories, 5);
        viewIds.put(R.id.et_bgcategories, 6);
        viewIds.put(R.id.et_hash_tags, 7);
        viewIds.put(R.id.et_user_tag, 8);
        viewIds.put(R.id.divider, 9);
        viewIds.put(R.id.btn_pause, 10);
        viewIds.put(R.id.btn_stop, 11);
        viewIds.put(R.id.tv_thumbnail, 12);
        viewIds.put(R.id.thumbnail_text_indicator, 13);
        viewIds.put(R.id.btn_menu_screenshot, 14);
        viewIds.put(R.id.imgThumbnail, 15);
        viewIds.put(R.id.btn_cancel, 16);
    }

    @NonNull
    public final android.widget.RelativeLayout actionBar;
    @NonNull
    public final android.widget.ImageView btnCancel;
    @NonNull
    public final android.view.View btnMenuScreenshot;
    @NonNull
    public final android.widget.ImageView btnNav;
    @NonNull
    public final android.widget.ImageView btnPause;
    @NonNull
    public final android.widget.ImageView btnStop;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceEditText etBgCategories;
    @NonNull
    public final android.widget.Spinner categorySpinner;
    @NonNull
    public final HashtagTextView etHashTags;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceEditText etTitle;
    @NonNull
    public final UsertagTextView etUserTag;
    @NonNull
    public final android.widget.ImageView imgThumbnail;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceEditText thumbnailTextIndicator;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView tvActionBarTitle;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceEditText tvThumbnail;

    public PostEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 equals the highest slot, 16, plus one. Adding an id to viewIds without raising this
        // number would place that view past the end of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, includedLayouts, viewIds);
        this.actionBar = (android.widget.RelativeLayout) bindings[1];
        this.btnCancel = (android.widget.ImageView) bindings[16];
        this.btnMenuScreenshot = (android.view.View) bindings[14];
        this.btnNav = (android.widget.ImageView) bindings[2];
        this.btnPause = (android.widget.ImageView) bindings[10];
        this.btnStop = (android.widget.ImageView) bindings[11];
        this.divider = (android.view.View) bindings[9];
        this.etBgCategories = (com.dralaro.peeqr.views.TypefaceEditText) bindings[6];
        // Slot 5 comes from the et_categories id, so the field name does not follow the id here,
        // unlike the other fields.
        this.categorySpinner = (android.widget.Spinner) bindings[5];
        this.etHashTags = (HashtagTextView) bindings[7];
        this.etTitle = (com.dralaro.peeqr.views.TypefaceEditText) bindings[4];
        this.etUserTag = (UsertagTextView) bindings[8];
        this.imgThumbnail = (android.widget.ImageView) bindings[15];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping, so later code can use it freely.
        this.rootLayout.setTag(null);
        this.thumbnailTextIndicator = (com.dralaro.peeqr.views.TypefaceEditText) bindings[13];
        this.tvActionBarTitle = (com.dralaro.peeqr.views.TypefaceTextView) bindings[3];
        this.tvThumbnail = (com.dralaro.peeqr.views.TypefaceEditText) bindings[12];
        setRootTag(root);
        // Running invalidateAll last, after every field is assigned, sets the flag to 0x1 and asks
        // for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The single bit 0x1 replaces the all-ones starting value that Java sets right
                // after the super call.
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
        // With no layout variables, every variable id is accepted and ignored, and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together under the lock, so a concurrent
            // hasPendingBindings never sees a half-finished pass as pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered no observed fields, so there is nothing to dispatch and false
        // is returned.
        switch (localFieldId) {
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
