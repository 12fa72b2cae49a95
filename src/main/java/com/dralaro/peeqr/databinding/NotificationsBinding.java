/*
 * Binds the notifications layout, where a scroll view hosts an included notification-item layout
 * under a header with back controls. The static tables tell mapBindings to fill a seven-slot array
 * holding plain views and the child binding for the include. The constructor then registers that
 * child as a contained binding. Every operation forwards to the child: invalidateAll invalidates
 * it, hasPendingBindings consults it, and executeBindings runs it after clearing this binding's
 * own flags. This binding uses two flag bits: 0x1 is raised by a change reported for the child,
 * and 0x2 is set by invalidateAll.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class NotificationsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final android.view.View backButtonArea;
    public final TypefaceTextView backText;
    public final ImageButton btnBackProfile;
    public final RootLinearLayoutBinding notificationItem;
    public final RelativeLayout header;
    private final RelativeLayout rootLayout;
    private final ScrollView scrollView;
    private long dirtyFlags = -1L;

    static {
        // Seven slots: 0 for the root, 1 for the scroll view that hosts the include, 2 for the
        // included binding, and 3 to 6 for the header controls.
        includes = new ViewDataBinding.IncludedLayouts(7);
        // Declares that the view in slot 1 contains one include of the notification-item layout,
        // whose binding is stored in slot 2.
        NotificationsBinding.includes.setIncludes(1, new String[]{"item_layout_notification"}, new int[]{2}, new int[]{R.layout.item_layout_notification});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header, 3);
        viewsWithIds.put(R.id.btnBackProfile, 4);
        viewsWithIds.put(R.id.backText, 5);
        viewsWithIds.put(R.id.backButtonArea, 6);
    }

    public NotificationsBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 1 reserves one local field slot; it is index 0, the one handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, NotificationsBinding.includes, NotificationsBinding.viewsWithIds);
        this.backButtonArea = (android.view.View) mapBindings[6];
        this.backText = (TypefaceTextView) mapBindings[5];
        this.btnBackProfile = (ImageButton) mapBindings[4];
        // Slot 2 holds a binding object rather than a view, because mapBindings creates it from
        // the include declared in the static block.
        this.notificationItem = (RootLinearLayoutBinding) mapBindings[2];
        // Registers this binding as the container of the child, so that the two bindings are
        // linked.
        this.setContainedBinding(this.notificationItem);
        this.header = (RelativeLayout) mapBindings[3];
        this.rootLayout = (RelativeLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) mapBindings[1];
        // The scroll view has no id in the table, so it is found through its binding tag, which is
        // cleared here in the same way as the root's.
        this.scrollView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind, separate from bit 0x1, which a change in the child
            // sets.
            this.dirtyFlags = 2L;
        }
        // Invalidates the child as well, so that the next pass refreshes the included layout too.
        this.notificationItem.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside the lock, so this binding's lock is not held while the child is queried;
        // pending work in the child counts as pending here.
        if (this.notificationItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }

    public void setLifecycleOwner(final android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The served 1.3.1 runtime has no lifecycle owner, so there is nothing to pass on.
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Local field 0 is the only one handled; any other index yields false, meaning no rebind.
        switch (n) {
            case 0: {
                return this.onContainedChange((RootLinearLayoutBinding) o, n2);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onContainedChange(final RootLinearLayoutBinding rootLinearLayoutBinding, final int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    // Change id 0 sets bit 0x1 and returns true, which marks this binding dirty;
                    // any other change id is ignored.
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long n = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Clears this binding's own flags first, then runs any pending bindings of the included
        // layout.
        this.executeBindingsOn(this.notificationItem);
    }
}
