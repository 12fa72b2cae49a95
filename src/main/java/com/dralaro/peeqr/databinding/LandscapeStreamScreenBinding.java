/*
 * Binds the landscape stream screen layout into the view fields of AgoraRecordBinding, so screen
 * code can work through the shared parent type whichever orientation is inflated. The public
 * constructor has the library collect 24 views into an array keyed by viewIndexes. The private
 * constructor hands 23 of them to the parent in the parent's fixed argument order and keeps the
 * root itself. After construction the binding is marked dirty, and executeBindings only clears
 * that flag, since nothing is bound by expression.
 */
package com.dralaro.peeqr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.screenviews.InputQuickAnnotationScreenView;
import com.dralaro.peeqr.screenviews.NewAnnotationPlacementScreenView;
import com.dralaro.peeqr.screenviews.NewAnnotationScreenView;
import com.dralaro.peeqr.screenviews.NewCoHostRequestScreenView;
import com.dralaro.peeqr.screenviews.NewPostStreamScreenView;
import com.dralaro.peeqr.screenviews.NewPreStreamScreenView;
import com.dralaro.peeqr.screenviews.NewScreenshotTakeScreenView;
import com.dralaro.peeqr.screenviews.NewShareScreenView;
import com.dralaro.peeqr.screenviews.NewStreamInfoScreenView;
import com.dralaro.peeqr.screenviews.NewStreamOptionsScreenView;
import com.dralaro.peeqr.views.FloatingGiftImage;
import com.dralaro.peeqr.views.GiftListView;
import com.dralaro.peeqr.views.GridVideoViewContainer;
import com.dralaro.peeqr.views.NewCommentView;
import com.dralaro.peeqr.views.RecordButtons;
import com.dralaro.peeqr.views.RecordHeaderView;
import com.dralaro.peeqr.views.TypefaceTextView;

public class LandscapeStreamScreenBinding extends AgoraRecordBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIndexes;
    /**
     * Starts with every bit set. invalidateAll sets it to 1, and executeBindings sets it to 0,
     * which ends hasPendingBindings returning true.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public LandscapeStreamScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are mapped inside the this(...) call because the parent constructor needs
        // them, and Java runs that super call before any statement of a constructor body. The
        // count 24 is the root at 0 plus slots 1 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includes, viewIndexes));
    }

    private LandscapeStreamScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not the slot order, so each slot
        // number comes from viewIndexes. For example, the LinearLayout argument is slot 21
        // (btn_resume) here but slot 5 in the portrait binding. Reordering viewIndexes without
        // updating these casts would hand the parent the wrong view or fail the cast.
        super(bindingComponent, root, 0, (RelativeLayout)bindings[8], (NewAnnotationPlacementScreenView)bindings[17], (NewAnnotationScreenView)bindings[12], (LinearLayout)bindings[21], (NewCoHostRequestScreenView)bindings[13], (NewCommentView)bindings[7], (RelativeLayout)bindings[4], (FloatingGiftImage)bindings[19], (GiftListView)bindings[3], (GridVideoViewContainer)bindings[2], (InputQuickAnnotationScreenView)bindings[11], (TypefaceTextView)bindings[6], (FrameLayout)bindings[1], (NewPostStreamScreenView)bindings[15], (NewPreStreamScreenView)bindings[23], (RelativeLayout)bindings[22], (RecordButtons) bindings[9], (RecordHeaderView)bindings[5], (NewScreenshotTakeScreenView)bindings[16], (NewShareScreenView)bindings[14], (NewStreamInfoScreenView)bindings[18], (NewStreamOptionsScreenView)bindings[10], (FrameLayout)bindings[20]);
        this.rootLayout = (RelativeLayout)bindings[0];
        // Clears the tag the library used to find the root within the layout.
        this.rootLayout.setTag((Object)null);
        // Attaches this binding to the root view, so the library returns the same binding for that
        // view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        // Runs after the lock is released, so scheduling the rebind does not hold this object's
        // monitor.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always reports that nothing changed.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing, so a value passed here never reaches the
        // views.
        boolean variableSet = true;
        return variableSet;
    }

    static {
        // The slot numbers here must match both the count 24 and the casts in the private
        // constructor. Landscape places btn_resume at 21, after tutorial_container, whereas the
        // portrait binding places it at 5.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.parent, 1);
        viewIndexes.put(R.id.grid_video_view_container, 2);
        viewIndexes.put(R.id.giftListView, 3);
        viewIndexes.put(R.id.container, 4);
        viewIndexes.put(R.id.recordHeader, 5);
        viewIndexes.put(R.id.network_warning, 6);
        viewIndexes.put(R.id.commentView, 7);
        viewIndexes.put(R.id.annotationContainer, 8);
        viewIndexes.put(R.id.recordButtons, 9);
        viewIndexes.put(R.id.stream_options_screen_view, 10);
        viewIndexes.put(R.id.input_quick_annotation_screen_view, 11);
        viewIndexes.put(R.id.annotation_screen_view, 12);
        viewIndexes.put(R.id.co_host_request_screenview, 13);
        viewIndexes.put(R.id.share_stream_screen_view, 14);
        viewIndexes.put(R.id.post_stream_screen_view, 15);
        viewIndexes.put(R.id.screenshot_take_screenview, 16);
        viewIndexes.put(R.id.annotation_placement_screen_view, 17);
        viewIndexes.put(R.id.stream_info_screen_view, 18);
        viewIndexes.put(R.id.floating_gift_image, 19);
        viewIndexes.put(R.id.tutorial_container, 20);
        viewIndexes.put(R.id.btn_resume, 21);
        viewIndexes.put(R.id.progress_dialog, 22);
        viewIndexes.put(R.id.pre_stream_screen_view, 23);
    }
}
