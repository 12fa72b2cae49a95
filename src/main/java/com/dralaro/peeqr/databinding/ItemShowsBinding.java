/*
 * Wraps a list-item layout made of an image and a title text. It is built by passing an already
 * inflated root view to the constructor, and mapBindings fills a three-slot array: the root at 0,
 * the image at 1 and the title at 2. No variables are bound, so the flag only marks a pending
 * rebind until executeBindings clears it.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class ItemShowsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final ImageView imgShows;
    private final RelativeLayout rootLayout;
    public final TypefaceTextView titleMsg;
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imgShows, 1);
        viewsWithIds.put(R.id.title_msg, 2);
    }

    public ItemShowsBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two registered ids; a missing view leaves its field null.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, ItemShowsBinding.includes, ItemShowsBinding.viewsWithIds);
        this.imgShows = (ImageView) mapBindings[1];
        this.rootLayout = (RelativeLayout) mapBindings[0];
        // Clears the tag used to find the root; setRootTag then links this binding to that view.
        this.rootLayout.setTag(null);
        this.titleMsg = (TypefaceTextView) mapBindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // There are no variables, so any id is accepted and its value dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long n = this.dirtyFlags;
            // The pass only resets the flags, since nothing is bound.
            this.dirtyFlags = 0L;
        }
    }
}
