/*
 * Binds the change-user-tag fragment layout to typed view fields. The static id table tells
 * mapBindings which views to collect from the tree, and the constructor casts each collected view
 * into its field. The dirty-flag methods keep the ViewDataBinding rebind cycle running even though
 * no values are bound. Instances come from the inflate methods, which inflate
 * R.layout.fragment_change_user_tag through DataBindingUtil. The only mutable state is dirtyFlags,
 * guarded by the instance lock.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceEditText;
import com.dralaro.peeqr.views.TypefaceTextView;

public class FragmentChangeUserTagBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null and searches only this layout's
     * own view tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slots start at 1
        // because the constructor reads slot 0 as the root layout. For example, btnCancel is put
        // at 6, so the constructor reads it from bindings[6].
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.login_options_container, 1);
        viewsWithIds.put(R.id.edtUserTag, 2);
        viewsWithIds.put(R.id.title_msg, 3);
        viewsWithIds.put(R.id.msg, 4);
        viewsWithIds.put(R.id.btnConfirm, 5);
        viewsWithIds.put(R.id.btnCancel, 6);
    }

    // views
    @NonNull
    public final TypefaceTextView btnCancel;
    @NonNull
    public final TypefaceTextView btnConfirm;
    @NonNull
    public final TypefaceEditText edtUserTag;
    @NonNull
    public final LinearLayout loginOptionsContainer;
    private final PercentRelativeLayout rootLayout;
    @NonNull
    public final TypefaceTextView msg;
    @NonNull
    public final TypefaceTextView titleMsg;
    /**
     * Bit 0 marks a pending rebind. All bits start set, invalidateAll in the constructor narrows
     * the value to 1, and executeBindings resets it to 0.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public FragmentChangeUserTagBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 7 must be one more than the highest slot in viewsWithIds (6); otherwise
        // mapBindings would have no place for btnCancel.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.btnCancel = (TypefaceTextView) bindings[6];
        this.btnConfirm = (TypefaceTextView) bindings[5];
        this.edtUserTag = (TypefaceEditText) bindings[2];
        this.loginOptionsContainer = (LinearLayout) bindings[1];
        this.rootLayout = (android.support.percent.PercentRelativeLayout) bindings[0];
        // This runs before setRootTag stores this binding on root. If root is this same view, the
        // reverse order could wipe that stored binding.
        this.rootLayout.setTag(null);
        this.msg = (TypefaceTextView) bindings[4];
        this.titleMsg = (TypefaceTextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings returns
        // true until executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-zero in executeBindings.
        // requestRebind is called after the lock is released.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored; the method returns true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields to super, so nothing is registered and no
        // change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step. With no bound expressions, clearing them
        // is the whole rebind, after which hasPendingBindings returns false until the next
        // invalidateAll.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentChangeUserTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChangeUserTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_change_user_tag and builds this class from the
        // inflated root. The cast holds because that layout is generated to this binding type.
        // attachToRoot decides whether the new view is added to root.
        return (FragmentChangeUserTagBinding) DataBindingUtil.<FragmentChangeUserTagBinding>inflate(inflater, R.layout.fragment_change_user_tag, root, attachToRoot, bindingComponent);
    }
}
