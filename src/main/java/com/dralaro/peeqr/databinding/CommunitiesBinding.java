/*
 * Holds the views of a community-selection screen: a header with a heart icon and title, a list of
 * communities, and a bottom bar with skip and confirm buttons. The constructor maps the tree into
 * 8 slots and casts each slot into a field. No variables are bound, so dirtyFlags only shows
 * whether a binding pass is pending.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class CommunitiesBinding extends ViewDataBinding {
    private final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout bottomBar;

    @NonNull
    public final LinearLayout btnConfirmCommunity;

    @NonNull
    public final RelativeLayout btnSkipCommunity;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final ImageView heart;

    @NonNull
    public final RecyclerView recCommunities;

    @NonNull
    public final TypefaceTextView tvActionBarTitle;

    /**
     * Set to -1 so every bit is dirty at first. invalidateAll narrows it to 1 and executeBindings
     * clears it, both under this object's lock.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Root takes slot 0 and the 7 ids take slots 1 to 7. For example, R.id.btn_confirm_community
     * maps to 7, which is cast to the LinearLayout btnConfirmCommunity.
     */
    @Nullable private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.header, 1);
        viewIdMap.put(R.id.heart, 2);
        viewIdMap.put(R.id.tv_action_bar_title, 3);
        viewIdMap.put(R.id.rec_communities, 4);
        viewIdMap.put(R.id.bottom_bar, 5);
        viewIdMap.put(R.id.btn_skip_community, 6);
        viewIdMap.put(R.id.btn_confirm_community, 7);
    }

    public CommunitiesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the root plus 7 ids. A view that is missing would leave its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap);
        this.bottomBar = (RelativeLayout) bindings[5];
        this.btnConfirmCommunity = (LinearLayout) bindings[7];
        this.btnSkipCommunity = (RelativeLayout) bindings[6];
        this.header = (RelativeLayout) bindings[1];
        this.heart = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared once mapping is done, before setRootTag stores this binding on
        // it.
        this.rootLayout.setTag(null);
        this.recCommunities = (RecyclerView) bindings[4];
        this.tvActionBarTitle = (TypefaceTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag under the lock so it does not race the reset in executeBindings, then requests
     * a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true until a pass has cleared the flags.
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
     * Ends the pending state by clearing the flags. No view depends on a bound value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
