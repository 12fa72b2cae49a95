/*
 * Binds the portrait stream screen layout into the view fields of AgoraRecordBinding, alongside
 * the landscape binding that shares the same parent. The public constructor has the library
 * collect 24 views by the slots in viewIndexes. The private constructor passes 23 of them to the
 * parent in the parent's parameter order and keeps the root view itself. Construction ends by
 * marking the binding dirty, and executeBindings only clears that mark because no expressions are
 * bound.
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

public class StreamScreenBinding2 extends AgoraRecordBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIndexes;
    /**
     * Every bit is set at first. The constructor's invalidateAll makes it 1, and executeBindings
     * makes it 0, so hasPendingBindings turns false after the first executeBindings.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public StreamScreenBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping happens in the this(...) argument because the parent must receive the views in
        // its own constructor, which must run first. 24 slots cover the root at 0 plus ids 1 to
        // 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includes, viewIndexes));
    }

    private StreamScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pulls the slot that viewIndexes gives the view the parent expects in that
        // position. For example, the fourth view argument is btn_resume at slot 5 here, while the
        // landscape layout keeps it at 21. A changed slot in viewIndexes must be mirrored in this
        // list.
        super(bindingComponent, root, 0, (RelativeLayout)bindings[9], (NewAnnotationPlacementScreenView)bindings[18], (NewAnnotationScreenView)bindings[13], (LinearLayout)bindings[5], (NewCoHostRequestScreenView)bindings[14], (NewCommentView)bindings[8], (RelativeLayout)bindings[4], (FloatingGiftImage)bindings[20], (GiftListView)bindings[3], (GridVideoViewContainer)bindings[2], (InputQuickAnnotationScreenView)bindings[12], (TypefaceTextView)bindings[7], (FrameLayout)bindings[1], (NewPostStreamScreenView)bindings[16], (NewPreStreamScreenView)bindings[23], (RelativeLayout)bindings[22], (RecordButtons) bindings[10], (RecordHeaderView)bindings[6], (NewScreenshotTakeScreenView)bindings[17], (NewShareScreenView)bindings[15], (NewStreamInfoScreenView)bindings[19], (NewStreamOptionsScreenView)bindings[11], (FrameLayout)bindings[21]);
        this.rootLayout = (RelativeLayout)bindings[0];
        // Removes the tag the library used to find the root in the layout.
        this.rootLayout.setTag((Object)null);
        // Links this binding to the root view, so the library can look it up from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        // Called outside the synchronized block, so scheduling does not hold the lock.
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
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without keeping the value, so nothing set here changes the
        // views.
        boolean variableSet = true;
        return variableSet;
    }

    static {

        // Portrait order puts btn_resume at 5, right after container, which shifts every later id
        // up by one compared with landscape, up to progress_dialog. Both lists end with
        // pre_stream_screen_view at 23.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.parent, 1);
        viewIndexes.put(R.id.grid_video_view_container, 2);
        viewIndexes.put(R.id.giftListView, 3);
        viewIndexes.put(R.id.container, 4);
        viewIndexes.put(R.id.btn_resume, 5);
        viewIndexes.put(R.id.recordHeader, 6);
        viewIndexes.put(R.id.network_warning, 7);
        viewIndexes.put(R.id.commentView, 8);
        viewIndexes.put(R.id.annotationContainer, 9);
        viewIndexes.put(R.id.recordButtons, 10);
        viewIndexes.put(R.id.stream_options_screen_view, 11);
        viewIndexes.put(R.id.input_quick_annotation_screen_view, 12);
        viewIndexes.put(R.id.annotation_screen_view, 13);
        viewIndexes.put(R.id.co_host_request_screenview, 14);
        viewIndexes.put(R.id.share_stream_screen_view, 15);
        viewIndexes.put(R.id.post_stream_screen_view, 16);
        viewIndexes.put(R.id.screenshot_take_screenview, 17);
        viewIndexes.put(R.id.annotation_placement_screen_view, 18);
        viewIndexes.put(R.id.stream_info_screen_view, 19);
        viewIndexes.put(R.id.floating_gift_image, 20);
        viewIndexes.put(R.id.tutorial_container, 21);
        viewIndexes.put(R.id.progress_dialog, 22);
        viewIndexes.put(R.id.pre_stream_screen_view, 23);
    }
}
