/*
 * Binds a screenshot-taking overlay with a cancel button, a play/pause container holding both
 * icons, a capture button and a drag hint, and adds static inflate helpers for the
 * screen_view_take_screenshot layout. The constructor maps a seven-slot array, casts the slots
 * into fields, registers with the root and requests a pass. Because the layout has no variables or
 * observed fields, each pass only clears the dirty flag.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceTextView;

public class TakeScreenshotBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final android.util.SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // Six ids take slots 1 to 6, and slot 0 is the root, which gives the array size of 7.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.btnCancel, 1);
        viewIds.put(R.id.playPause, 2);
        viewIds.put(R.id.pauseButton, 3);
        viewIds.put(R.id.playButton, 4);
        viewIds.put(R.id.btnTakeScreenshot, 5);
        viewIds.put(R.id.txtDrag, 6);
    }

    @NonNull
    public final android.widget.ImageButton btnCancel;
    @NonNull
    public final android.widget.ImageView btnTakeScreenshot;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.ImageView pauseButton;
    @NonNull
    public final android.widget.ImageView playButton;
    @NonNull
    public final android.widget.RelativeLayout playPause;
    @NonNull
    public final TypefaceTextView txtDrag;

    public TakeScreenshotBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 is the highest slot, 6, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIds);
        this.btnCancel = (android.widget.ImageButton) bindings[1];
        this.btnTakeScreenshot = (android.widget.ImageView) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once it has been mapped.
        this.rootLayout.setTag(null);
        this.pauseButton = (android.widget.ImageView) bindings[3];
        this.playButton = (android.widget.ImageView) bindings[4];
        this.playPause = (android.widget.RelativeLayout) bindings[2];
        this.txtDrag = (TypefaceTextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the only flag, and it overwrites the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock lets hasPendingBindings report false
            // once a pass begins.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so every change notice is ignored.
        switch (localFieldId) {
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static TakeScreenshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which may be null, and passes
        // through to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TakeScreenshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil inflates the layout and builds its binding. The generic return type is
        // inferred here as TakeScreenshotBinding, so the binding built for this layout must be of
        // that class or the cast fails.
        return DataBindingUtil.inflate(inflater, R.layout.screen_view_take_screenshot, root, attachToRoot, component);
    }
}
