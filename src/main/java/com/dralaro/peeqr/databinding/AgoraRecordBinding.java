/*
 * Declares the typed view fields for the new_agora_record_activity layout and the static inflate
 * entry points that return them. A concrete subclass locates the 23 views and passes them to the
 * protected constructor, which stores each in its matching final field. From then on the
 * references never change, so callers reach each view directly through the binding. Both inflate
 * overloads end in DataBindingUtil.inflate with the same layout id; the shorter one supplies the
 * process-wide default component.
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

/**
 * Base of the broadcaster screen bindings (new_agora_record_activity). The portrait
 * (StreamScreenBinding2) and landscape (LandscapeStreamScreenBinding) variants find the same
 * views in different slots and hand them to this constructor in one fixed order.
 */
public abstract class AgoraRecordBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout annotationContainer;
    @NonNull
    public final com.dralaro.peeqr.screenviews.NewAnnotationPlacementScreenView annotationPlacementView;
    @NonNull
    public final com.dralaro.peeqr.screenviews.NewAnnotationScreenView annotationView;
    @NonNull
    public final android.widget.LinearLayout btnResume;
    @NonNull
    public final com.dralaro.peeqr.screenviews.NewCoHostRequestScreenView coHostRequestView;
    @NonNull
    public final com.dralaro.peeqr.views.NewCommentView commentView;
    @NonNull
    public final android.widget.RelativeLayout touchLayer;
    @NonNull
    public final com.dralaro.peeqr.views.FloatingGiftImage floatingGiftImage;
    @NonNull
    public final com.dralaro.peeqr.views.GiftListView giftView;
    @NonNull
    public final com.dralaro.peeqr.views.GridVideoViewContainer videoContainer;
    @NonNull
    public final com.dralaro.peeqr.screenviews.InputQuickAnnotationScreenView quickAnnotationView;
    @NonNull
    public final com.dralaro.peeqr.views.TypefaceTextView warningText;
    @NonNull
    public final android.widget.FrameLayout previewLayout;
    @NonNull
    public final com.dralaro.peeqr.screenviews.NewPostStreamScreenView summaryView;
    @NonNull
    public final com.dralaro.peeqr.screenviews.NewPreStreamScreenView setupOverlay;
    /**
     * loadingView has the same RelativeLayout type as annotationContainer and touchLayer, and
     * previewLayout and tutorialContainer are both FrameLayout, so these are the fields where an
     * argument in the wrong position still compiles.
     */
    @NonNull
    public final android.widget.RelativeLayout loadingView;
    @NonNull
    public final com.dralaro.peeqr.views.RecordButtons recordButtons;
    @NonNull
    public final com.dralaro.peeqr.views.RecordHeaderView header;
    @NonNull
    public final com.dralaro.peeqr.screenviews.NewScreenshotTakeScreenView screenshotTakeView;
    @NonNull
    public final com.dralaro.peeqr.screenviews.NewShareScreenView shareView;
    @NonNull
    public final com.dralaro.peeqr.screenviews.NewStreamInfoScreenView statsView;
    @NonNull
    public final com.dralaro.peeqr.screenviews.NewStreamOptionsScreenView streamOptionsView;
    @NonNull
    public final android.widget.FrameLayout tutorialContainer;

    /**
     * Arguments are matched to fields purely by position, in the same order as the field
     * declarations; a subclass that passes two views of the same type the other way round builds
     * without error and binds each field to the wrong view.
     */
    protected AgoraRecordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout annotationContainer
        , com.dralaro.peeqr.screenviews.NewAnnotationPlacementScreenView annotationPlacementView
        , com.dralaro.peeqr.screenviews.NewAnnotationScreenView annotationView
        , android.widget.LinearLayout btnResume
        , com.dralaro.peeqr.screenviews.NewCoHostRequestScreenView coHostRequestView
        , com.dralaro.peeqr.views.NewCommentView commentView
        , android.widget.RelativeLayout touchLayer
        , com.dralaro.peeqr.views.FloatingGiftImage floatingGiftImage
        , com.dralaro.peeqr.views.GiftListView giftView
        , com.dralaro.peeqr.views.GridVideoViewContainer videoContainer
        , com.dralaro.peeqr.screenviews.InputQuickAnnotationScreenView quickAnnotationView
        , com.dralaro.peeqr.views.TypefaceTextView warningText
        , android.widget.FrameLayout previewLayout
        , com.dralaro.peeqr.screenviews.NewPostStreamScreenView summaryView
        , com.dralaro.peeqr.screenviews.NewPreStreamScreenView setupOverlay
        , android.widget.RelativeLayout loadingView
        , com.dralaro.peeqr.views.RecordButtons recordButtons
        , com.dralaro.peeqr.views.RecordHeaderView header
        , com.dralaro.peeqr.screenviews.NewScreenshotTakeScreenView screenshotTakeView
        , com.dralaro.peeqr.screenviews.NewShareScreenView shareView
        , com.dralaro.peeqr.screenviews.NewStreamInfoScreenView statsView
        , com.dralaro.peeqr.screenviews.NewStreamOptionsScreenView streamOptionsView
        , android.widget.FrameLayout tutorialContainer
    ) {
        // The base constructor must run first, as Java requires; localFieldCount tells
        // ViewDataBinding how many observable fields the subclass will register for change
        // listening.
        super(bindingComponent, root, localFieldCount);
        // Each assignment fills a final field exactly once, so after construction no view
        // reference can be replaced; pointing a field at another view means building a new
        // binding.
        this.annotationContainer = annotationContainer;
        this.annotationPlacementView = annotationPlacementView;
        this.annotationView = annotationView;
        this.btnResume = btnResume;
        this.coHostRequestView = coHostRequestView;
        this.commentView = commentView;
        this.touchLayer = touchLayer;
        this.floatingGiftImage = floatingGiftImage;
        this.giftView = giftView;
        this.videoContainer = videoContainer;
        this.quickAnnotationView = quickAnnotationView;
        this.warningText = warningText;
        this.previewLayout = previewLayout;
        this.summaryView = summaryView;
        this.setupOverlay = setupOverlay;
        this.loadingView = loadingView;
        this.recordButtons = recordButtons;
        this.header = header;
        this.screenshotTakeView = screenshotTakeView;
        this.shareView = shareView;
        this.statsView = statsView;
        this.streamOptionsView = streamOptionsView;
        this.tutorialContainer = tutorialContainer;
    }

    /**
     * Convenience overload: it takes whatever component was set through
     * DataBindingUtil.setDefaultComponent, which is null if none was set, and otherwise behaves
     * exactly like the four-argument form.
     */
    @NonNull
    public static AgoraRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AgoraRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The concrete class is the variant the mapper picks for the inflated layout.
        return DataBindingUtil.<AgoraRecordBinding>inflate(inflater, R.layout.new_agora_record_activity, root, attachToRoot, bindingComponent);
    }
}
