/*
 * Fills StreamOptionsBinding from the compact layout variant, which has no divider view. Its
 * VIEW_IDS table lists 17 ids, so mapBindings fills 18 slots and the constructor passes null for
 * divider. In slot order the thumbnail views come before the pause and stop buttons, unlike the
 * full variant. Otherwise the dirty-flag handling matches StreamOptionsBindingImpl: a rebind only
 * clears the flag.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dralaro.peeqr.R;

public class StreamOptionsCompactBindingImpl extends StreamOptionsBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * btn_pause sits at slot 15 and btn_stop at 16 here, against 12 and 13 in the full variant;
     * the casts below rely on these numbers.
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
        VIEW_IDS.put(R.id.tv_thumbnail, 11);
        VIEW_IDS.put(R.id.thumbnail_text_indicator, 12);
        VIEW_IDS.put(R.id.btn_menu_screenshot, 13);
        VIEW_IDS.put(R.id.imgThumbnail, 14);
        VIEW_IDS.put(R.id.btn_pause, 15);
        VIEW_IDS.put(R.id.btn_stop, 16);
        VIEW_IDS.put(R.id.progress_dialog, 17);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public StreamOptionsCompactBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 slots is the root slot plus the 17 ids in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_IDS));
    }
    private StreamOptionsCompactBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // divider receives null as the seventh argument because no slot exists for it in this
        // layout.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (com.dralaro.peeqr.views.TypefaceTextView) bindings[4]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , null
            , (com.dralaro.peeqr.views.TypefaceEditText) bindings[9]
            , (android.widget.Spinner) bindings[8]
            , (com.dralaro.peeqr.views.HashtagTextView) bindings[7]
            , (com.dralaro.peeqr.views.TypefaceEditText) bindings[6]
            , (com.dralaro.peeqr.views.TypefaceEditText) bindings[5]
            , (com.dralaro.peeqr.views.UsertagTextView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.dralaro.peeqr.views.TypefaceTextView) bindings[12]
            , (com.dralaro.peeqr.views.TypefaceEditText) bindings[11]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag then stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags is only read or written while holding this object's lock.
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
        // No observable fields, so no change ever marks this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear together under the lock, so no bit set concurrently is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
