/*
 * Gives typed access to seven views of R.layout.fragment_discover, among them a TabLayout and a
 * ViewPager. inflate passes the layout to DataBindingUtil, which calls the constructor. The
 * constructor fills a seven-slot array in one tree walk, assigns each slot to a final field, tags
 * the root and requests a first rebind. With nothing bound, executeBindings only clears the dirty
 * flag that hasPendingBindings reads, and all access to that flag happens under the instance lock.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class FragmentDiscoverBinding
        extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.binocular, 2);
        sViewsWithIds.put(R.id.tv_action_bar_title, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
    }

    @NonNull
    public final ImageView binocular;
    @NonNull
    public final RelativeLayout header;
    /**
     * Root of the layout, held in slot 0. It is private, so callers use getRoot() instead.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView search;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TypefaceTextView tvActionBarTitle;
    @NonNull
    public final ViewPager viewpager;
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentDiscoverBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // One traversal of root yields all seven views. Every cast below must match the view type
        // that the layout declares under the mapped id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.binocular = (ImageView) bindings[2];
        this.header = (RelativeLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the tag that mapBindings consumed, before setRootTag stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.search = (ImageView) bindings[4];
        this.tabLayout = (TabLayout) bindings[5];
        this.tvActionBarTitle = (TypefaceTextView) bindings[3];
        this.viewpager = (ViewPager) bindings[6];
        setRootTag(root);
        // Leaves the flag at 1 and schedules executeBindings, so a fresh binding reports pending
        // work.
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
            // The initial -1 also reads as pending, because only zero means clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and reports it as handled, but stores nothing, because there are no
        // variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every notification returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means an invalidateAll that races with this call still
            // leaves a nonzero flag for the next pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentDiscoverBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDiscoverBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup root,
            boolean attachToRoot,
            @NonNull DataBindingComponent bindingComponent) {
        // Correct only while R.layout.fragment_discover resolves to this binding class.
        return (FragmentDiscoverBinding) DataBindingUtil.<FragmentDiscoverBinding>inflate(inflater, R.layout.fragment_discover, root, attachToRoot, bindingComponent);
    }
}
