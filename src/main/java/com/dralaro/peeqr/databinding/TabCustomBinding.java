/*
 * Binds a custom tab view made of an active image, an inactive image and a text label under a root
 * RelativeLayout. The inflate methods inflate item_tab_custom with no parent and pass the view to
 * bind. bind checks the root's layout tag before it calls the constructor, which maps four slots
 * and starts the dirty-flag cycle. The flag goes from -1 to 1 when construction ends, and to 0 in
 * executeBindings, which writes nothing to the views.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class TabCustomBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 3 hold tabImage, tabImageInactive and tabText, and slot 0 holds the root, so the
     * count passed to mapBindings is 4.
     */
    private static final SparseIntArray viewIds;

    static {
        sIncludes = null;
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIds = sparseintarray;
        sparseintarray.put(R.id.tabImage, 1);
        viewIds.put(R.id.tabImageInactive, 2);
        viewIds.put(R.id.tabText, 3);
    }

    public final ImageView tabImage;
    public final ImageView tabImageInactive;
    public final TypefaceTextView tabText;
    private long dirtyFlags;
    private final RelativeLayout root;

    public TabCustomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        dirtyFlags = -1L;
        Object aobj[] = mapBindings(bindingComponent, root, 4, sIncludes, viewIds);
        this.root = (RelativeLayout) aobj[0];
        // Runs after bind has already checked the layout tag, so clearing it here does not affect
        // that check. setRootTag then attaches this binding.
        this.root.setTag(null);
        tabImage = (ImageView) aobj[1];
        tabImageInactive = (ImageView) aobj[2];
        tabText = (TypefaceTextView) aobj[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long l;
            l = dirtyFlags;
            // Resetting to 0 makes hasPendingBindings false. Neither image nor the label is
            // changed.
            dirtyFlags = 0L;
            return;

        }
    }

    /**
     * No observable fields are registered, so nothing triggers a rebind.
     */
    protected boolean onFieldChange(int index, Object obj, int i) {
        return false;
    }

    /**
     * Accepts any variable id and stores nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static TabCustomBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TabCustomBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the returned
        // root to the tab container itself.
        return bind(inflater.inflate(R.layout.item_tab_custom, null, false), bindingComponent);
    }

    public static TabCustomBinding bind(View root, DataBindingComponent bindingComponent) {
        // A missing tag also fails here, because equals returns false for null. The exception
        // message includes the tag that was actually found, for example "view tag isn't correct on
        // view:null".
        if (!"layout/item_tab_custom_0".equals(root.getTag()))
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(root.getTag()).toString());
        else
            return new TabCustomBinding(bindingComponent, root);
    }
}
