/*
 * Binds a layout that holds a custom view pager and an included banning-user layout, and keeps the
 * included binding in step with this one. The constructor maps four slots (root, content, included
 * binding, pager), registers the included binding as a contained child, and invalidates both. When
 * the child reports a change through onFieldChange, a dirty bit is set and a rebind follows.
 * executeBindings then clears this binding's flags and runs the child's pending bindings.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dralaro.peeqr.R;

public class ViewPagerBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Sized 4 to match the slot count. The view in slot 1 (content) includes
        // view_banning_user, and that layout's binding is placed in slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"view_banning_user"}, new int[]{2}, new int[]{R.layout.view_banning_user});
    }

    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();

    static {
        // The pager goes in slot 3, the only slot placed by id; slots 0 to 2 come from the root
        // and the include table.
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public final BanningWarningBinding banningUser;
    public final android.widget.RelativeLayout content;
    public final com.dralaro.peeqr.views.CustomViewPager viewPager;
    private final android.widget.RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    public ViewPagerBinding(
            android.databinding.DataBindingComponent bindingComponent,
            View root) {
        // The value 1 declares one observable local field, the included binding, which
        // onFieldChange handles as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.banningUser = (BanningWarningBinding) bindings[2];
        // Registers the child so that its change notifications reach onFieldChange here.
        setContainedBinding(this.banningUser);
        this.content = (android.widget.RelativeLayout) bindings[1];
        this.content.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager = (com.dralaro.peeqr.views.CustomViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit; 0x1 is kept for changes reported by the child.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so both bindings rebind on the next pass.
        banningUser.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here too, even when this binding's own flags
        // are clear.
        if (banningUser.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The served 1.3.1 runtime has no lifecycle owner, so there is nothing to pass on.
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBanningUserChange((BanningWarningBinding) object, fieldId);
        }
        return false;
    }

    private boolean onBanningUserChange(BanningWarningBinding banningUser, int fieldId) {
        switch (fieldId) {
            // field id 0 means every property changed
            case 0: {
                synchronized (this) {
                    // Only field id 0 marks this binding dirty; any other field id returns false,
                    // and no rebind is requested.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flags are cleared; the child
        // keeps and clears its own dirty flags.
        executeBindingsOn(banningUser);
    }
    /* flag mapping
        flag 0 (0x1L): banningUser
        flag 1 (0x2L): null
    flag mapping end*/
}
