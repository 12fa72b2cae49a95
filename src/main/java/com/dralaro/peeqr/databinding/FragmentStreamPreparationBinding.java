/*
 * Holds typed references to the views of the stream preparation layout and to the nested binding
 * of its included auth dialog, so callers reach those views through fields instead of lookups. The
 * constructor lets the data binding base class walk the inflated tree into a 36-slot array, guided
 * by the static include table and id map, and then casts each slot into its field. mDirtyFlags,
 * guarded by this object's lock, records whether a rebind is pending. The only bound work is
 * running the auth dialog's pending bindings, so its state travels with this binding through
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.dralaro.peeqr.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.HashtagTextView;
import com.dralaro.peeqr.views.TypefaceEditText;
import com.dralaro.peeqr.views.TypefaceTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every view field is final and set once in the constructor from its slot in the bindings array:
 * slot 0 is the root, slot 1 is the frame that hosts the include, slot 2 is the included auth
 * dialog binding, and slots 3 to 35 are the views found by id.
 */
public class FragmentStreamPreparationBinding extends ViewDataBinding {
    /**
     * Describes the single include: inside slot 1, the child tagged auth_dialog becomes its own
     * binding, stored in slot 2 and inflated from R.layout.auth_dialog.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to array slots for views that have an id but no binding expression, so
     * mapBindings knows where to put each one.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The nested binding for the included auth dialog; it is the only observed object here and is
     * watched as local field 0.
     */
    public final WebViewBinding authDialog;
    public final FrameLayout frameContainer;
    public final ImageButton cancelButton;
    public final LinearLayout liveLayout;
    public final TypefaceTextView logOutText;
    public final View cohostMenuButton;
    public final View orientationMenuButton;
    public final View screenshotMenuButton;
    public final TypefaceEditText cohostIndicator;
    public final TypefaceEditText classBackground;
    public final TypefaceEditText showBackground;
    public final TypefaceEditText categoriesBackground;
    public final Spinner categoriesSpinner;
    public final TypefaceEditText channelField;
    public final TypefaceEditText classField;
    public final HashtagTextView hashTagsField;
    public final TypefaceTextView switchLabel;
    public final TypefaceEditText titleField;
    public final CircleImageView facebookSaveImage;
    public final RelativeLayout header;
    public final ImageView profileIcon;
    public final RelativeLayout loadingLayout;
    private final ConstraintLayout rootLayout;
    public final TypefaceEditText orientationIndicator;
    public final ProgressBar progressBar;
    public final ImageView shareImage;
    public final Spinner channelSpinner;
    public final Spinner classSpinner;
    public final Spinner cohostSpinner;
    public final Spinner orientationSpinner;
    public final Switch showSwitch;
    public final TypefaceEditText thumbnailIndicator;
    public final TypefaceEditText cohostField;
    public final TypefaceEditText orientationField;
    public final TypefaceEditText thumbnailField;
    public final CircleImageView twitterSaveImage;
    /**
     * Bit 0 marks a change reported by the auth dialog binding and bit 1 marks a full
     * invalidation. The starting value -1 sets every bit until the constructor's invalidateAll
     * replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public FragmentStreamPreparationBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // The count 1 reserves one observed local field, which is the slot onFieldChange later
        // receives as localFieldId 0.
        super(bindingComponent, root, 1);
        // The count 36 must equal the highest slot plus one. For example, R.id.btnLive maps to 33,
        // so bindings[33] is cast to LinearLayout for liveLayout; moving a slot in the static
        // block means changing the matching cast here, or the cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.authDialog = (WebViewBinding) bindings[2];
        // Registers this binding as the container of the included one, so the child's rebind
        // requests are routed through this binding.
        setContainedBinding(this.authDialog);
        this.frameContainer = (FrameLayout) bindings[1];
        // Clears the tag mapBindings used to find this view, freeing the tag for other use.
        this.frameContainer.setTag(null);
        this.cancelButton = (ImageButton) bindings[5];
        this.liveLayout = (LinearLayout) bindings[33];
        this.logOutText = (TypefaceTextView) bindings[6];
        this.cohostMenuButton = (View) bindings[28];
        this.orientationMenuButton = (View) bindings[24];
        this.screenshotMenuButton = (View) bindings[20];
        this.cohostIndicator = (TypefaceEditText) bindings[26];
        this.classBackground = (TypefaceEditText) bindings[13];
        this.showBackground = (TypefaceEditText) bindings[10];
        this.categoriesBackground = (TypefaceEditText) bindings[17];
        this.categoriesSpinner = (Spinner) bindings[16];
        this.channelField = (TypefaceEditText) bindings[8];
        this.classField = (TypefaceEditText) bindings[11];
        this.hashTagsField = (HashtagTextView) bindings[15];
        this.switchLabel = (TypefaceTextView) bindings[7];
        this.titleField = (TypefaceEditText) bindings[14];
        this.facebookSaveImage = (CircleImageView) bindings[30];
        this.header = (RelativeLayout) bindings[3];
        this.profileIcon = (ImageView) bindings[4];
        this.loadingLayout = (RelativeLayout) bindings[34];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orientationIndicator = (TypefaceEditText) bindings[22];
        this.progressBar = (ProgressBar) bindings[35];
        this.shareImage = (ImageView) bindings[29];
        this.channelSpinner = (Spinner) bindings[9];
        this.classSpinner = (Spinner) bindings[12];
        this.cohostSpinner = (Spinner) bindings[27];
        this.orientationSpinner = (Spinner) bindings[23];
        this.showSwitch = (Switch) bindings[32];
        this.thumbnailIndicator = (TypefaceEditText) bindings[19];
        this.cohostField = (TypefaceEditText) bindings[25];
        this.orientationField = (TypefaceEditText) bindings[21];
        this.thumbnailField = (TypefaceEditText) bindings[18];
        this.twitterSaveImage = (CircleImageView) bindings[31];
        // Stores this binding on the root view so DataBindingUtil can return the same instance for
        // that view later.
        setRootTag(root);
        // Sets the dirty flags and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Sets the full-invalidation bit, invalidates the nested dialog binding too, and then requests
     * a rebind, so both layouts refresh on the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        this.authDialog.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has any dirty bit set or the nested dialog binding reports pending
     * work. The lock is released before the child is asked.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (authDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {


        return true;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The served 1.3.1 runtime has no lifecycle owner, so there is nothing to pass on.
    }

    /**
     * Called by the base class when an observed object reports a change. Only slot 0, the auth
     * dialog binding, is observed; any other slot returns false, so no rebind is requested.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAuthDialogChange((WebViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onAuthDialogChange(WebViewBinding AuthDialog, int fieldId) {
        // Only field id 0 counts. It sets bit 0 and returns true so the base class schedules a
        // rebind; for example, flags of 2 after invalidateAll become 3.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so a change arriving during the pass sets a bit
     * again and causes another pass. It then runs the nested dialog binding's pending bindings.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(authDialog);
    }

    /**
     * Uses the app-wide default binding component held by DataBindingUtil.
     */
    public static FragmentStreamPreparationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the stream preparation layout through DataBindingUtil, which builds this class for
     * that layout; root and attachToRoot behave as in LayoutInflater.inflate.
     */
    public static FragmentStreamPreparationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentStreamPreparationBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_stream_preparation, root, attachToRoot, bindingComponent);
    }

    static {
        // Sized to the same 36 slots as the bindings array in the constructor.
        sIncludes = new IncludedLayouts(36);
        sIncludes.setIncludes(1,
                new String[]{"auth_dialog"},
                new int[]{2},
                new int[]{R.layout.auth_dialog});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.iconMyProfile, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
        sViewsWithIds.put(R.id.btnLogOut, 6);
        sViewsWithIds.put(R.id.et_switch, 7);
        sViewsWithIds.put(R.id.et_channel, 8);
        sViewsWithIds.put(R.id.spinChannel, 9);
        sViewsWithIds.put(R.id.et_bgShow, 10);
        sViewsWithIds.put(R.id.et_class, 11);
        sViewsWithIds.put(R.id.spinClass, 12);
        sViewsWithIds.put(R.id.et_bgClass, 13);
        sViewsWithIds.put(R.id.et_title, 14);
        sViewsWithIds.put(R.id.et_hash_tags, 15);
        sViewsWithIds.put(R.id.et_categories, 16);
        sViewsWithIds.put(R.id.et_bgcategories, 17);
        sViewsWithIds.put(R.id.tv_thumbnail, 18);
        sViewsWithIds.put(R.id.thumbnail_text_indicator, 19);
        sViewsWithIds.put(R.id.btn_menu_screenshot, 20);
        sViewsWithIds.put(R.id.tv_orientation, 21);
        sViewsWithIds.put(R.id.orientation_text_indicator, 22);
        sViewsWithIds.put(R.id.spinner_orientation, 23);
        sViewsWithIds.put(R.id.btn_menu_orientation, 24);
        sViewsWithIds.put(R.id.tv_cohost, 25);
        sViewsWithIds.put(R.id.cohost_text_indicator, 26);
        sViewsWithIds.put(R.id.spinner_cohost, 27);
        sViewsWithIds.put(R.id.btn_menu_cohost, 28);
        sViewsWithIds.put(R.id.shareIcon, 29);
        sViewsWithIds.put(R.id.fbSave, 30);
        sViewsWithIds.put(R.id.twSave, 31);
        sViewsWithIds.put(R.id.switchShow, 32);
        sViewsWithIds.put(R.id.btnLive, 33);
        sViewsWithIds.put(R.id.loading_connect, 34);
        sViewsWithIds.put(R.id.progress, 35);
    }
}
