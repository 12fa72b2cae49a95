/*
 * Gives direct references to the views of an inflated layout, including an auth_dialog layout
 * nested inside frameContainer, whose own WebViewBinding is kept as authDialog. The constructor
 * maps the views by id and links the nested binding to this one. The flag word mDirtyFlags is
 * shared by the other methods. invalidateAll sets it and passes the call on to authDialog.
 * hasPendingBindings checks both bindings. onFieldChange marks the flags when the nested binding
 * reports a change. executeBindings clears the flags and then flushes authDialog.
 */
package com.dralaro.peeqr.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.CustomSwitch;
import com.dralaro.peeqr.views.TypefaceTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ProfileBinding extends ViewDataBinding {
    /**
     * Unlike the plain view table, this records which slot receives an included layout's binding
     * rather than a view.
     */
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdToIndex;
    public final WebViewBinding authDialog;
    public final FrameLayout frameContainer;
    public final View backButtonArea;
    public final View blockView;
    public final ImageButton btnBackProfile;
    public final CustomSwitch connectFbSwitch;
    public final CustomSwitch connectTwSwitch;
    public final RoundedImageView coverEdit;
    public final RelativeLayout header;
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    public final ImageView profileCover;
    public final RoundedImageView profileEdit;
    public final RoundedImageView profilePicture;
    public final RelativeLayout profilePictureLayout;
    public final RelativeLayout progressDialog;
    public final RelativeLayout socmedLogin;
    public final View tempView;
    public final TypefaceTextView usernameText;

    static {
        // The auth_dialog layout is included into the container at slot 1
        IncludedLayouts includes = new IncludedLayouts(18);
        (includedLayouts = includes).setIncludes(1, new String[]{"auth_dialog"}, new int[]{2}, new int[]{R.layout.auth_dialog});
        viewIdToIndex = new SparseIntArray();
        // Slots start at 3, because 0 is the root, 1 is the container and 2 is the nested binding.
        // The last entry, 17, fits the array size of 18.
        ProfileBinding.viewIdToIndex.put(R.id.header, 3);
        ProfileBinding.viewIdToIndex.put(R.id.btnBackProfile, 4);
        ProfileBinding.viewIdToIndex.put(R.id.backButtonArea, 5);
        ProfileBinding.viewIdToIndex.put(R.id.profileCover, 6);
        ProfileBinding.viewIdToIndex.put(R.id.coverEdit, 7);
        ProfileBinding.viewIdToIndex.put(R.id.temp_view, 8);
        ProfileBinding.viewIdToIndex.put(R.id.profilePictureLayout, 9);
        ProfileBinding.viewIdToIndex.put(R.id.profilePicture, 10);
        ProfileBinding.viewIdToIndex.put(R.id.txtProfileUsername, 11);
        ProfileBinding.viewIdToIndex.put(R.id.profileEdit, 12);
        ProfileBinding.viewIdToIndex.put(R.id.socmed_login, 13);
        ProfileBinding.viewIdToIndex.put(R.id.connectFbSwitch, 14);
        ProfileBinding.viewIdToIndex.put(R.id.connectTwSwitch, 15);
        ProfileBinding.viewIdToIndex.put(R.id.progress_dialog, 16);
        ProfileBinding.viewIdToIndex.put(R.id.blockView, 17);
    }

    public ProfileBinding(DataBindingComponent bindingComponent, View view) {
        // The 1 declares a single local field, id 0, which onFieldChange treats as authDialog.
        super(bindingComponent, view, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 18, ProfileBinding.includedLayouts, ProfileBinding.viewIdToIndex);
        // This slot holds a binding object, not a View, because setIncludes assigned slot 2 to the
        // included layout.
        this.authDialog = (WebViewBinding) bindings[2];
        // Links the nested binding to this one, so its rebind requests are routed through this
        // binding.
        this.setContainedBinding(this.authDialog);
        this.frameContainer = (FrameLayout) bindings[1];
        this.frameContainer.setTag(null);
        this.backButtonArea = (View) bindings[5];
        this.blockView = (View) bindings[17];
        this.btnBackProfile = (ImageButton) bindings[4];
        this.connectFbSwitch = (CustomSwitch) bindings[14];
        this.connectTwSwitch = (CustomSwitch) bindings[15];
        this.coverEdit = (RoundedImageView) bindings[7];
        this.header = (RelativeLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.profileCover = (ImageView) bindings[6];
        this.profileEdit = (RoundedImageView) bindings[12];
        this.profilePicture = (RoundedImageView) bindings[10];
        this.profilePictureLayout = (RelativeLayout) bindings[9];
        this.progressDialog = (RelativeLayout) bindings[16];
        this.socmedLogin = (RelativeLayout) bindings[13];
        this.tempView = (View) bindings[8];
        this.usernameText = (TypefaceTextView) bindings[11];
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means "rebind everything"; bit 1 is kept for a change reported by authDialog.
            this.mDirtyFlags = 2L;
        }
        // Without this call, the nested layout would keep stale state when the whole screen is
        // invalidated.
        this.authDialog.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside the lock, so this binding's monitor is not held while the nested binding
        // takes its own lock.
        if (this.authDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The served 1.3.1 runtime has no lifecycle owner, so there is nothing to pass on.
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than 0 is ignored, since 0 is the only local field declared.
        if (localFieldId != 0) {
            return false;
        }
        return this.onAuthDialogChanged((WebViewBinding) object, fieldId);
    }

    private boolean onAuthDialogChanged(WebViewBinding webViewBinding, int fieldId) {
        // A fieldId of 0 stands for a change of the whole object. Other ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                // Returning true asks the base class to schedule a rebind, and this bit keeps
                // hasPendingBindings true until it runs.
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs the nested binding's pending work after this binding's flags are cleared, so both
        // settle in the same pass.
        this.executeBindingsOn(this.authDialog);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any id without storing anything; no variable fields exist here.
        return true;
    }
}
