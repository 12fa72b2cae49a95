/*
 * Holds typed references to the views of a search-result video row. The constructor walks the root
 * LinearLayout's hierarchy into six slots, casts five of them to TypefaceTextView fields, and
 * keeps the root privately. The dirty flag goes -1 → 1 when construction ends, and 1 → 0 when the
 * library runs executeBindings. That pass sets no view content, so callers fill the text views
 * themselves.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class SearchVideosItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Five ids fill slots 1 to 5, and slot 0 holds the root, which gives the count of 6 in the
     * constructor. An id added to the layout needs both a new entry here and a larger count.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TypefaceTextView displayName;
    public final TypefaceTextView liveVod;
    public final TypefaceTextView showCount;
    public final TypefaceTextView title;

    public final TypefaceTextView userTag;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.icon_search_videos_show_count, 1);
        sViewsWithIds.put(R.id.icon_search_videos_live_vod, 2);
        sViewsWithIds.put(R.id.search_videos_title, 3);
        sViewsWithIds.put(R.id.search_videos_display_name, 4);
        sViewsWithIds.put(R.id.search_videos_user_tag, 5);
    }

    public SearchVideosItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // Each field below reads a fixed slot index. Changing the order of the id table changes
        // which view a field receives.
        Object aobj[] = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        title = (TypefaceTextView) aobj[2];
        showCount = (TypefaceTextView) aobj[1];
        mboundView0 = (LinearLayout) aobj[0];
        // The root's tag is cleared after mapping and replaced by setRootTag, which links this
        // binding to the root view.
        mboundView0.setTag(null);
        displayName = (TypefaceTextView) aobj[4];
        liveVod = (TypefaceTextView) aobj[3];
        userTag = (TypefaceTextView) aobj[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock, so a binding pass on another thread cannot interleave with it.
            // requestRebind is called after the lock is released.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long l;
            l = mDirtyFlags;
            // Only clears the pending state. Text written to the views by callers is never
            // overwritten by a pass.
            mDirtyFlags = 0L;
            return;

        }
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    protected boolean onFieldChange(int index, Object obj, int i) {
        return false;
    }

    /**
     * Accepts any variable id and value and stores nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
