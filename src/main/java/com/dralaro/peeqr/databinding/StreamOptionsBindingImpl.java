/*
 * Fills StreamOptionsBinding from the full stream options layout. mapBindings gathers 19 slots:
 * slot 0 for the root and slots 1 to 18 from VIEW_IDS. The private constructor casts each slot
 * into the matching superclass argument, and here divider comes from slot 11 rather than null. No
 * variables are bound, so the dirty-flag methods only record that a rebind is pending, and
 * executeBindings clears it without touching views.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dralaro.peeqr.R;

public class StreamOptionsBindingImpl extends StreamOptionsBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Slot numbers differ from the compact variant, so the two tables can't be shared; for
     * example, btn_pause is 12 here and 15 there.
     */
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.action_bar, 1);
        VIEW_IDS.put(R.id.iconMyProfile, 2);
        VIEW_IDS.put(R.id.btnCancel, 3);
        VIEW_IDS.put(R.id.btnLogOut, 4);
        VIEW_IDS.put(R.id.et_title, 5);
        VIEW_IDS.put(R.id.et_show, 6);
        VIEW_IDS.put(R.id.et_hash_tags, 7);
        VIEW_IDS.put(R.id.et_categories, 8);
        VIEW_IDS.put(R.id.et_bgcategories, 9);
        VIEW_IDS.put(R.id.et_user_tag, 10);
        VIEW_IDS.put(R.id.divider, 11);
        VIEW_IDS.put(R.id.btn_pause, 12);
        VIEW_IDS.put(R.id.btn_stop, 13);
        VIEW_IDS.put(R.id.tv_thumbnail, 14);
        VIEW_IDS.put(R.id.thumbnail_text_indicator, 15);
        VIEW_IDS.put(R.id.btn_menu_screenshot, 16);
        VIEW_IDS.put(R.id.imgThumbnail, 17);
        VIEW_IDS.put(R.id.progress_dialog, 18);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public StreamOptionsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings must run before super, so the public constructor computes the array and
        // hands it to the private one through this().
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, VIEW_IDS));
    }
    private StreamOptionsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 tracked fields, then the views in superclass parameter order; for example,
        // btnMenuScreenshot is slot 16 but the fourth argument.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (com.dralaro.peeqr.views.TypefaceTextView) bindings[4]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[11]
            , (com.dralaro.peeqr.views.TypefaceEditText) bindings[9]
            , (android.widget.Spinner) bindings[8]
            , (com.dralaro.peeqr.views.HashtagTextView) bindings[7]
            , (com.dralaro.peeqr.views.TypefaceEditText) bindings[6]
            , (com.dralaro.peeqr.views.TypefaceEditText) bindings[5]
            , (com.dralaro.peeqr.views.UsertagTextView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.dralaro.peeqr.views.TypefaceTextView) bindings[15]
            , (com.dralaro.peeqr.views.TypefaceEditText) bindings[14]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapping, before setRootTag attaches this binding to
        // the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored; nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no change notification ever marks this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock in one step, so a concurrent invalidateAll
        // sets a new bit rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
