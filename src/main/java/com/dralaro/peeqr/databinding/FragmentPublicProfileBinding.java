/*
 * Binds the public-profile fragment layout. The constructor walks the inflated view tree once and
 * stores its views and two nested include bindings in final fields. Invalidation, pending-binding
 * checks and execution are all forwarded to those two nested bindings. The layout has no variables
 * of its own, so the only changes it tracks come from the nested bindings: onFieldChange records
 * them as bits in mDirtyFlags. Callers get an instance through the static inflate methods and then
 * read the views straight from the public fields.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.ViewDataBinding;

import com.dralaro.peeqr.R;

public class FragmentPublicProfileBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots, one for each binding index from 0 to 13. Slot 0 is the root and slot 1
        // the profile container.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Registers an include that sits inside the view at index 1 (profileContainer). Its
        // binding goes into slot 3, which the constructor reads as viewBanning.
        sIncludes.setIncludes(1, new String[]{"view_banning_public_profile"}, new int[]{3}, new int[]{com.dralaro.peeqr.R.layout.view_banning_public_profile});
        // The include that sits inside the root (index 0) lands in slot 2, which the constructor
        // later casts to itemHeader.
        sIncludes.setIncludes(0, new String[]{"item_header_new"}, new int[]{2}, new int[]{com.dralaro.peeqr.R.layout.item_header_new});
        // Maps views that have an id but no expression to their slots in the array that
        // mapBindings returns. For example, R.id.main_pager goes to slot 13 and is read back as
        // mainPager.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.btnBackProfile, 5);
        sViewsWithIds.put(R.id.backText, 6);
        sViewsWithIds.put(R.id.backButtonArea, 7);
        sViewsWithIds.put(R.id.btnSubscribe, 8);
        sViewsWithIds.put(R.id.btnBlock, 9);
        sViewsWithIds.put(R.id.mainContainer, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
        sViewsWithIds.put(R.id.underline, 12);
        sViewsWithIds.put(R.id.main_pager, 13);
    }

    // views
    public final android.view.View backButtonArea;
    public final com.dralaro.peeqr.views.TypefaceTextView backText;
    public final com.dralaro.peeqr.databinding.BanningImageBinding viewBanning;
    public final android.widget.ImageButton btnBackProfile;
    public final com.dralaro.peeqr.views.TypefaceTextView btnBlock;
    public final com.dralaro.peeqr.views.TypefaceTextView btnSubscribe;
    public final android.widget.RelativeLayout profileContainer;
    public final android.widget.RelativeLayout header;
    public final com.dralaro.peeqr.databinding.ProfileHeaderBinding itemHeader;
    public final android.widget.RelativeLayout mainContainer;
    public final android.support.v4.view.ViewPager mainPager;
    private final android.widget.RelativeLayout rootLayout;
    public final com.dralaro.peeqr.views.CustomTabLayout tabLayout;
    public final android.view.View underline;

    public FragmentPublicProfileBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 2 reserves two observed local fields, ids 0 and 1. onFieldChange routes id 0 to
        // viewBanning and id 1 to itemHeader.
        super(bindingComponent, root, 2);
        // Returns an array of length 14. The count must stay one more than the highest index used
        // in sIncludes or sViewsWithIds (13), or that slot will not fit.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.backButtonArea = (android.view.View) bindings[7];
        this.backText = (com.dralaro.peeqr.views.TypefaceTextView) bindings[6];
        this.viewBanning = (com.dralaro.peeqr.databinding.BanningImageBinding) bindings[3];
        // Makes this binding the parent of the included one, so the child's change reports and
        // rebind requests come up to this binding.
        setContainedBinding(this.viewBanning);
        this.btnBackProfile = (android.widget.ImageButton) bindings[5];
        this.btnBlock = (com.dralaro.peeqr.views.TypefaceTextView) bindings[9];
        this.btnSubscribe = (com.dralaro.peeqr.views.TypefaceTextView) bindings[8];
        this.profileContainer = (android.widget.RelativeLayout) bindings[1];
        // Clears the tag that mapBindings used to find this view, so the view is not taken as a
        // binding target again.
        this.profileContainer.setTag(null);
        this.header = (android.widget.RelativeLayout) bindings[4];
        this.itemHeader = (com.dralaro.peeqr.databinding.ProfileHeaderBinding) bindings[2];
        setContainedBinding(this.itemHeader);
        this.mainContainer = (android.widget.RelativeLayout) bindings[10];
        this.mainPager = (android.support.v4.view.ViewPager) bindings[13];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (com.dralaro.peeqr.views.CustomTabLayout) bindings[11];
        this.underline = (android.view.View) bindings[12];
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Must run after every field is assigned, because invalidateAll dereferences itemHeader
        // and viewBanning; calling it earlier would throw NullPointerException.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any child bits still set are dropped and only 0x4
                // remains; both children are then invalidated directly.
                mDirtyFlags = 0x4L;
        }
        itemHeader.invalidateAll();
        viewBanning.invalidateAll();
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set counts as pending, including the all-ones starting value before
            // the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding also counts, so callers see the state of the whole
        // tree.
        if (itemHeader.hasPendingBindings()) {
            return true;
        }
        if (viewBanning.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // unused
        return true;
    }

    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The served 1.3.1 runtime has no lifecycle owner, so there is nothing to pass on.
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed slot number. Any slot other than 0 or 1 returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewBanning((com.dralaro.peeqr.databinding.BanningImageBinding) object, fieldId);
            case 1 :
                return onChangeItemHeader((com.dralaro.peeqr.databinding.ProfileHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewBanning(com.dralaro.peeqr.databinding.BanningImageBinding ViewBanning, int fieldId) {
        // Only fieldId 0 sets the flag, and returning true makes the base class request a rebind.
        // Any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHeader(com.dralaro.peeqr.databinding.ProfileHeaderBinding ItemHeader, int fieldId) {
        // Same rule as onChangeViewBanning, but it sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock. A change that arrives during execution
            // then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pending work in the nested bindings, first the header and then the banning
        // view. This layout has no expressions of its own to apply.
        executeBindingsOn(itemHeader);
        executeBindingsOn(viewBanning);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewBanning
        flag 1 (0x2L): itemHeader
        flag 2 (0x4L): null
    flag mapping end*/
    public static FragmentPublicProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null unless one has been set globally.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPublicProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates fragment_public_profile and returns the binding built by the constructor. When
        // attachToRoot is true, the new view is added to root.
        return android.databinding.DataBindingUtil.<FragmentPublicProfileBinding>inflate(inflater, com.dralaro.peeqr.R.layout.fragment_public_profile, root, attachToRoot, bindingComponent);
    }
}
