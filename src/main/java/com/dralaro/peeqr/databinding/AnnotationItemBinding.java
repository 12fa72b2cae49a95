/*
 * Binds the item_annotation layout, mapping its root and eight views (a container, a date block
 * with month, day and year texts, an edit indicator, the annotation text and a link) into typed
 * fields. A static id-to-slot table drives mapBindings, and the constructor casts each of the nine
 * slots into its field before tagging the root and marking the binding dirty. No data is bound, so
 * the dirty flag only tracks whether a rebind is pending. Two inflate overloads create it from
 * R.layout.item_annotation, one supplying the default component.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class AnnotationItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TypefaceTextView annoLink;
    @NonNull
    public final TypefaceTextView annoText2;
    @NonNull
    public final RelativeLayout annotationDateLayout;
    @NonNull
    public final ImageView annotationEditIndicator2;
    @NonNull
    public final LinearLayout container;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TypefaceTextView txtAnnoDate2;
    @NonNull
    public final TypefaceTextView txtAnnoMonth2;
    @NonNull
    public final TypefaceTextView txtAnnoYear2;
    /**
     * -1 sets every bit, so a fresh binding reports pending bindings until executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1;

    public AnnotationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root in slot 0 plus the eight ids in the static block; the fields are
        // assigned by slot, not in declaration order, e.g. annoLink reads slot 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.annoLink = (TypefaceTextView) bindings[8];
        this.annoText2 = (TypefaceTextView) bindings[7];
        this.annotationDateLayout = (RelativeLayout) bindings[2];
        this.annotationEditIndicator2 = (ImageView) bindings[6];
        this.container = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping, before setRootTag attaches this binding to it.
        this.rootLayout.setTag((Object) null);
        this.txtAnnoDate2 = (TypefaceTextView) bindings[4];
        // The month text sits in slot 3 and the day text in slot 4, following the registration
        // order in the static block rather than the field names.
        this.txtAnnoMonth2 = (TypefaceTextView) bindings[3];
        this.txtAnnoYear2 = (TypefaceTextView) bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each put maps a view id to its slot; an id missing from the layout leaves its slot null
        // and the matching @NonNull field null.
        sViewsWithIds.put(R.id.container, 1);
        AnnotationItemBinding.sViewsWithIds.put(R.id.annotationDateLayout, 2);
        AnnotationItemBinding.sViewsWithIds.put(R.id.txtAnnoMonth2, 3);
        AnnotationItemBinding.sViewsWithIds.put(R.id.txtAnnoDate2, 4);
        AnnotationItemBinding.sViewsWithIds.put(R.id.txtAnnoYear2, 5);
        AnnotationItemBinding.sViewsWithIds.put(R.id.annotationEditIndicator2, 6);
        AnnotationItemBinding.sViewsWithIds.put(R.id.annoText2, 7);
        AnnotationItemBinding.sViewsWithIds.put(R.id.annoLink, 8);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 is the only dirty bit; hasPendingBindings treats any nonzero value as
            // pending.
            this.mDirtyFlags = 1;
        }
        // Called outside the lock, so the rebind is scheduled without this monitor held.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // No expressions exist, so executing only resets the flag to 0.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AnnotationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return AnnotationItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AnnotationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast, so R.layout.item_annotation must be mapped to this class or a
        // ClassCastException is thrown.
        return (AnnotationItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_annotation, root, attachToRoot, bindingComponent);
    }
}
