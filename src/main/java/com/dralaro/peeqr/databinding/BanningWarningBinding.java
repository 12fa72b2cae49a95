/*
 * Collects the views of a warning screen into public fields, found in a single walk of the view
 * tree. The screen has a padlock image, a title, four warning containers each holding an image, a
 * spacer text view and a close text view. The constructor maps the views and then calls
 * invalidateAll, which sets the one dirty flag and asks for a rebind. executeBindings later clears
 * that flag under the same lock that hasPendingBindings reads it with. No variables or observable
 * fields are bound, so a rebind changes no view.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dralaro.peeqr.R;

public class BanningWarningBinding extends ViewDataBinding {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(R.id.img_padlock, 2);
        viewIdMap.put(R.id.title_msg, 3);
        viewIdMap.put(R.id.nudity_warning_container, 4);
        viewIdMap.put(R.id.img_nudity_warning, 5);
        viewIdMap.put(R.id.violent_warning_container, 6);
        viewIdMap.put(R.id.img_violent_warning, 7);
        viewIdMap.put(R.id.abusive_warning_container, 8);
        viewIdMap.put(R.id.img_abusive_warning, 9);
        viewIdMap.put(R.id.scam_warning_container, 10);
        viewIdMap.put(R.id.img_scam_warning, 11);
        viewIdMap.put(R.id.space, 12);
        viewIdMap.put(R.id.btnClose, 13);
    }
    // views
    @NonNull
    public final android.support.percent.PercentRelativeLayout abusiveWarningContainer;
    @Nullable
    public final com.dralaro.peeqr.views.TypefaceTextView btnClose;
    @Nullable
    public final android.widget.RelativeLayout container;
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
    public final com.dralaro.peeqr.views.TypefaceTextView titleMsg;
    @NonNull
    public final android.support.percent.PercentRelativeLayout violentWarningContainer;
    /**
     * All bits set until the constructor's invalidateAll replaces the value with the single flag
     * 1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public BanningWarningBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An id absent from the inflated tree leaves its slot null, so the matching field is null
        // rather than failing here.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap);
        this.abusiveWarningContainer = (android.support.percent.PercentRelativeLayout) bindings[8];
        this.btnClose = (com.dralaro.peeqr.views.TypefaceTextView) bindings[13];
        this.container = (android.widget.RelativeLayout) bindings[1];
        this.imgAbusiveWarning = (android.widget.ImageView) bindings[9];
        this.imgNudityWarning = (android.widget.ImageView) bindings[5];
        this.imgPadlock = (android.widget.ImageView) bindings[2];
        this.imgScamWarning = (android.widget.ImageView) bindings[11];
        this.imgViolentWarning = (android.widget.ImageView) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. setRootTag below then links this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.nudityWarningContainer = (android.support.percent.PercentRelativeLayout) bindings[4];
        this.scamWarningContainer = (android.support.percent.PercentRelativeLayout) bindings[10];
        this.space = (android.widget.TextView) bindings[12];
        this.titleMsg = (com.dralaro.peeqr.views.TypefaceTextView) bindings[3];
        this.violentWarningContainer = (android.support.percent.PercentRelativeLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it immediately.
        requestRebind();
    }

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
        // Accepts any variable id and stores nothing, since this binding declares no variables.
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
            // Takes and clears the flags in one locked step, so hasPendingBindings reports false
            // once the pass has started.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
