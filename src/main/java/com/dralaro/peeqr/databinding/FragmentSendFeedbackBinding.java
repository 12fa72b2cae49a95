/*
 * Gives typed access to the views of the send-feedback fragment layout: header, back and send
 * controls, the email, feedback and screenshot fields, an upload button, a list and a progress
 * overlay. The constructor resolves every view in one pass of mapBindings over the inflated tree,
 * using a fourteen-slot array indexed by the static id table, and then casts each slot into its
 * public field. With no bound variables, the dirty flag only records whether a rebind is pending.
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.TypefaceEditText;
import com.dralaro.peeqr.views.TypefaceTextView;

public class FragmentSendFeedbackBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each layout id is mapped to an array slot from 1 to 13; slot 0 is reserved for the root
     * view, which is reached through its binding tag.
     */
    private static final SparseIntArray viewsWithIds;
    public final TypefaceTextView anchorEmail;
    public final TypefaceTextView anchorScreenshot;
    public final View backButtonArea;
    public final ImageView btnBackShare;
    public final ImageButton btnSend;
    public final TypefaceTextView btnUpload;
    public final TypefaceEditText edtScreenshots;
    public final TypefaceEditText edtYourEmail;
    public final TypefaceEditText edtYourFeedback;
    public final RelativeLayout header;
    private final RelativeLayout rootLayout;
    public final RelativeLayout progressDialog;
    public final RecyclerView recViewFeedback;
    public final TypefaceTextView titleText;
    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header, 1);
        viewsWithIds.put(R.id.btnSend, 2);
        viewsWithIds.put(R.id.btnBackShare, 3);
        // The view with this id is the one exposed as titleText.
        viewsWithIds.put(R.id.typefaceTextView, 4);
        viewsWithIds.put(R.id.backButtonArea, 5);
        viewsWithIds.put(R.id.anchorEmail, 6);
        viewsWithIds.put(R.id.edtYourEmail, 7);
        viewsWithIds.put(R.id.edtYourFeedback, 8);
        viewsWithIds.put(R.id.anchorScreenshot, 9);
        viewsWithIds.put(R.id.edtScreenshots, 10);
        viewsWithIds.put(R.id.btnUpload, 11);
        viewsWithIds.put(R.id.recViewFeedback, 12);
        viewsWithIds.put(R.id.progress_dialog, 13);
    }

    public FragmentSendFeedbackBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots, because the root takes index 0 and the thirteen ids above take 1 through
        // 13; a view absent from the tree leaves its slot and field null.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, FragmentSendFeedbackBinding.includes, FragmentSendFeedbackBinding.viewsWithIds);
        this.anchorEmail = (TypefaceTextView) mapBindings[6];
        this.anchorScreenshot = (TypefaceTextView) mapBindings[9];
        this.backButtonArea = (View) mapBindings[5];
        this.btnBackShare = (ImageView) mapBindings[3];
        this.btnSend = (ImageButton) mapBindings[2];
        this.btnUpload = (TypefaceTextView) mapBindings[11];
        this.edtScreenshots = (TypefaceEditText) mapBindings[10];
        this.edtYourEmail = (TypefaceEditText) mapBindings[7];
        this.edtYourFeedback = (TypefaceEditText) mapBindings[8];
        this.header = (RelativeLayout) mapBindings[1];
        this.rootLayout = (RelativeLayout) mapBindings[0];
        // The tag that let mapBindings pick out the root is cleared before setRootTag records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.progressDialog = (RelativeLayout) mapBindings[13];
        this.recViewFeedback = (RecyclerView) mapBindings[12];
        this.titleText = (TypefaceTextView) mapBindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * b is handed on as the attach-to-parent flag, and the library's default component is
     * supplied.
     */
    public static FragmentSendFeedbackBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSendFeedbackBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.<FragmentSendFeedbackBinding>inflate(layoutInflater, R.layout.fragment_send_feedback, viewGroup, b, dataBindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules the binding pass rather than running it at once; executeBindings performs it
        // later.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending work; the check is made under the same lock that
            // executeBindings uses to clear the flags.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // No variables exist for this layout, so any id is accepted and its value ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Nothing is observed, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long n = this.dirtyFlags;
            // Only the flags are reset, because there are no expressions to apply to the views.
            this.dirtyFlags = 0L;
        }
    }
}
