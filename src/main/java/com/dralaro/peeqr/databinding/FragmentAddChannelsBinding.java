/*
 * Holds typed references to the views of the fragment_add_channels layout, so callers can reach
 * them without repeated lookups. During construction, mapBindings makes one pass over the inflated
 * hierarchy. It drops each view whose id appears in viewIds into the numbered slot of an array,
 * and the constructor copies every slot into a final field of the matching type. The layout has no
 * binding variables or observable fields, so the dirty flag only records whether an empty rebind
 * is still pending. Callers normally get an instance from one of the two static inflate methods
 * rather than from the constructor.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.ViewDataBinding;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.views.BottomNavButton;
import com.dralaro.peeqr.views.TypefaceEditText;
import com.dralaro.peeqr.views.TypefaceTextView;

public class FragmentAddChannelsBinding extends ViewDataBinding {

    /**
     * No included layouts carry bindings of their own, so mapBindings gets null here and maps only
     * the views listed in viewIds.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root view, so the listed ids take slots 1 through 29.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // Each slot number here must match the index the constructor reads for the same view; for
        // example, listClasses is put in 29 and read back from bindings[29].
        viewIds.put(R.id.header, 1);
        viewIds.put(R.id.btnBackChannel, 2);
        viewIds.put(R.id.backText, 3);
        viewIds.put(R.id.backButtonArea, 4);
        viewIds.put(R.id.btn_save, 5);
        viewIds.put(R.id.relativeLayout, 6);
        viewIds.put(R.id.saveText, 7);
        viewIds.put(R.id.checkmark, 8);
        viewIds.put(R.id.options, 9);
        viewIds.put(R.id.et_title, 10);
        viewIds.put(R.id.et_event, 11);
        viewIds.put(R.id.et_bgevent, 12);
        viewIds.put(R.id.tv_event, 13);
        viewIds.put(R.id.et_categories, 14);
        viewIds.put(R.id.et_bgcategories, 15);
        viewIds.put(R.id.tv_thumbnail, 16);
        viewIds.put(R.id.tv_upload, 17);
        viewIds.put(R.id.thumbnail_image, 18);
        viewIds.put(R.id.et_description, 19);
        viewIds.put(R.id.description_char, 20);
        viewIds.put(R.id.headerClass, 21);
        viewIds.put(R.id.classCount, 22);
        viewIds.put(R.id.btn_create_channel, 23);
        viewIds.put(R.id.btn_fab_image_bg, 24);
        viewIds.put(R.id.btn_fab_image, 25);
        viewIds.put(R.id.layout_empty_created_channels, 26);
        viewIds.put(R.id.image_empty_created_channels, 27);
        viewIds.put(R.id.tv_empty_created_channels, 28);
        viewIds.put(R.id.listClasses, 29);
    }
    public final android.view.View backButtonArea;
    public final com.dralaro.peeqr.views.TypefaceTextView backText;
    public final android.widget.ImageView btnBackChannel;
    public final android.widget.RelativeLayout btnCreateChannel;
    public final BottomNavButton btnFabImage;
    public final android.view.View btnFabImageBg;
    public final android.widget.RelativeLayout btnSave;
    public final android.widget.ImageView checkmark;
    public final com.dralaro.peeqr.views.TypefaceTextView classCount;
    public final com.dralaro.peeqr.views.TypefaceTextView descriptionChar;
    public final com.dralaro.peeqr.views.TypefaceEditText etBgcategories;
    public final com.dralaro.peeqr.views.TypefaceEditText etBgevent;
    public final android.widget.Spinner etCategories;
    public final com.dralaro.peeqr.views.TypefaceEditText etDescription;
    public final android.widget.Spinner etEvent;
    public final com.dralaro.peeqr.views.TypefaceEditText etTitle;
    public final android.widget.RelativeLayout header;
    public final android.widget.RelativeLayout headerClass;
    public final android.widget.ImageView imageEmptyCreatedChannels;
    public final android.widget.RelativeLayout layoutEmptyCreatedChannels;
    public final android.support.v7.widget.RecyclerView listClasses;
    /**
     * Root of the layout, read from slot 0 and kept private; getRoot() from the base class is the
     * public way to reach it.
     */
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout options;
    public final android.widget.RelativeLayout relativeLayout;
    public final com.dralaro.peeqr.views.TypefaceTextView saveText;
    public final android.widget.ImageView thumbnailImage;
    public final com.dralaro.peeqr.views.TypefaceTextView tvEmptyCreatedChannels;
    public final com.dralaro.peeqr.views.TypefaceTextView tvEvent;
    public final com.dralaro.peeqr.views.TypefaceEditText tvThumbnail;
    public final com.dralaro.peeqr.views.TypefaceTextView tvUpload;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true from the start;
     * invalidateAll in the constructor then narrows it to 1.
     */
    private long mDirtyFlags = -1;
    /**
     * Expects root to be the inflated fragment_add_channels hierarchy; the third super argument of
     * 0 registers no observable fields, which matches onFieldChange returning false.
     */
    public FragmentAddChannelsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 30 is the array size and must be one more than the largest slot in viewIds, which is 29
        // for listClasses.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, includes, viewIds);
        // Each cast must match the view class declared in the layout, otherwise construction fails
        // with a ClassCastException.
        this.backButtonArea = (android.view.View) bindings[4];
        this.backText = (TypefaceTextView) bindings[3];
        this.btnBackChannel = (android.widget.ImageView) bindings[2];
        this.btnCreateChannel = (android.widget.RelativeLayout) bindings[23];
        this.btnFabImage = (BottomNavButton) bindings[25];
        this.btnFabImageBg = (android.view.View) bindings[24];
        this.btnSave = (android.widget.RelativeLayout) bindings[5];
        this.checkmark = (android.widget.ImageView) bindings[8];
        this.classCount = (TypefaceTextView) bindings[22];
        this.descriptionChar = (TypefaceTextView) bindings[20];
        this.etBgcategories = (TypefaceEditText) bindings[15];
        this.etBgevent = (TypefaceEditText) bindings[12];
        this.etCategories = (android.widget.Spinner) bindings[14];
        this.etDescription = (TypefaceEditText) bindings[19];
        this.etEvent = (android.widget.Spinner) bindings[11];
        this.etTitle = (TypefaceEditText) bindings[10];
        this.header = (android.widget.RelativeLayout) bindings[1];
        this.headerClass = (android.widget.RelativeLayout) bindings[21];
        this.imageEmptyCreatedChannels = (android.widget.ImageView) bindings[27];
        this.layoutEmptyCreatedChannels = (android.widget.RelativeLayout) bindings[26];
        this.listClasses = (android.support.v7.widget.RecyclerView) bindings[29];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout put on the root once mapping is done; setRootTag below then
        // attaches this binding to the root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        this.options = (android.widget.RelativeLayout) bindings[9];
        this.relativeLayout = (android.widget.RelativeLayout) bindings[6];
        this.saveText = (TypefaceTextView) bindings[7];
        this.thumbnailImage = (android.widget.ImageView) bindings[18];
        this.tvEmptyCreatedChannels = (TypefaceTextView) bindings[28];
        this.tvEvent = (TypefaceTextView) bindings[13];
        this.tvThumbnail = (TypefaceEditText) bindings[16];
        this.tvUpload = (TypefaceTextView) bindings[17];
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, which has no expressions to
        // evaluate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The layout has no bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Convenience overload that passes the default DataBindingComponent held by DataBindingUtil.
     */
    public static FragmentAddChannelsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates fragment_add_channels through DataBindingUtil, which returns the binding for that
     * layout; attachToRoot decides whether the inflated hierarchy is added to root.
     */
    public static FragmentAddChannelsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentAddChannelsBinding>inflate(inflater, com.dralaro.peeqr.R.layout.fragment_add_channels, root, attachToRoot, bindingComponent);
    }
}
