/*
 * Binds the views of a banning notice into public fields found in one walk of the view tree. The
 * notice has a padlock image, title, subtitle and description texts, four warning containers each
 * with an image, a spacer and an acknowledge text view. The static inflate methods let callers
 * create it straight from the view_banning_home layout: DataBindingUtil inflates the layout and
 * hands back the binding built for it. The constructor then maps the views and marks the binding
 * dirty. invalidateAll, hasPendingBindings and executeBindings share only the dirtyFlags field,
 * under the binding's lock. No variables or observable fields are bound.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dralaro.peeqr.R;

public class ViewBanningHomeBinding extends ViewDataBinding {

    /**
     * Null means the layout has no included sub-layouts for mapBindings to handle.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Fifteen ids fill slots 1 to 15 and the root fills slot 0, which is why mapBindings is asked
     * for 16 entries. For example, desc_msg goes to slot 13 and is cast to descMsg; adding an id
     * needs a slot, a larger size and a cast.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(R.id.img_padlock, 2);
        viewIdMap.put(R.id.title_msg, 3);
        viewIdMap.put(R.id.sub_title_msg, 4);
        viewIdMap.put(R.id.nudity_warning_container, 5);
        viewIdMap.put(R.id.img_nudity_warning, 6);
        viewIdMap.put(R.id.violent_warning_container, 7);
        viewIdMap.put(R.id.img_violent_warning, 8);
        viewIdMap.put(R.id.abusive_warning_container, 9);
        viewIdMap.put(R.id.img_abusive_warning, 10);
        viewIdMap.put(R.id.scam_warning_container, 11);
        viewIdMap.put(R.id.img_scam_warning, 12);
        viewIdMap.put(R.id.desc_msg, 13);
        viewIdMap.put(R.id.space, 14);
        viewIdMap.put(R.id.btnIunderstand, 15);
    }
    // views
    @NonNull
    public final android.support.percent.PercentRelativeLayout abusiveWarningContainer;
    @Nullable
    public final com.dralaro.peeqr.views.TypefaceTextView btnIUnderstand;
    @Nullable
    public final android.widget.RelativeLayout container;
    @Nullable
    public final com.dralaro.peeqr.views.TypefaceTextView descMsg;
    @NonNull
    public final android.widget.ImageView imgAbusiveWarning;
    @NonNull
    public final android.widget.ImageView imgNudityWarning;
    @Nullable
    public final android.widget.ImageView imgPadlock;
    @NonNull
    public final android.widget.ImageView imgScamWarning;
    @NonNull
    public final android.widget.ImageView imgViolentWarning;
    @Nullable
    public final android.support.percent.PercentRelativeLayout nudityWarningContainer;
    @NonNull
    public final android.support.percent.PercentRelativeLayout scamWarningContainer;
    @NonNull
    public final android.widget.TextView space;
    @Nullable
    public final com.dralaro.peeqr.views.TypefaceTextView subTitleMsg;
    @Nullable
    public final com.dralaro.peeqr.views.TypefaceTextView titleMsg;
    @NonNull
    public final android.support.percent.PercentRelativeLayout violentWarningContainer;
    /**
     * All bits set until invalidateAll in the constructor reduces it to the single flag.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ViewBanningHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable fields, so onFieldChange has nothing to track.
        super(bindingComponent, root, 0);
        // A view whose id is missing from the inflated layout leaves its slot, and so its field,
        // null.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap);
        this.abusiveWarningContainer = (android.support.percent.PercentRelativeLayout) bindings[9];
        this.btnIUnderstand = (com.dralaro.peeqr.views.TypefaceTextView) bindings[15];
        this.container = (android.widget.RelativeLayout) bindings[1];
        this.descMsg = (com.dralaro.peeqr.views.TypefaceTextView) bindings[13];
        this.imgAbusiveWarning = (android.widget.ImageView) bindings[10];
        this.imgNudityWarning = (android.widget.ImageView) bindings[6];
        this.imgPadlock = (android.widget.ImageView) bindings[2];
        this.imgScamWarning = (android.widget.ImageView) bindings[12];
        this.imgViolentWarning = (android.widget.ImageView) bindings[8];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's marker tag, which mapBindings needed only to find it.
        this.rootLayout.setTag(null);
        this.nudityWarningContainer = (android.support.percent.PercentRelativeLayout) bindings[5];
        this.scamWarningContainer = (android.support.percent.PercentRelativeLayout) bindings[11];
        this.space = (android.widget.TextView) bindings[14];
        this.subTitleMsg = (com.dralaro.peeqr.views.TypefaceTextView) bindings[4];
        this.titleMsg = (com.dralaro.peeqr.views.TypefaceTextView) bindings[3];
        this.violentWarningContainer = (android.support.percent.PercentRelativeLayout) bindings[7];
        // Links this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-bits starting value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing in one locked step keeps a concurrent invalidateAll from being
            // wiped midway.
            this.dirtyFlags = 0;
        }
    }
    /**
     * Uses the default binding component, so callers that have none do not need to pass one.
     */
    @NonNull
    public static ViewBanningHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot decides whether the inflated view is added to root. The cast relies on
     * view_banning_home producing this binding class.
     */
    @NonNull
    public static ViewBanningHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewBanningHomeBinding)DataBindingUtil.<ViewBanningHomeBinding>inflate(inflater, R.layout.view_banning_home, root, attachToRoot, bindingComponent);
    }
}
