/*
 * Gives typed access to the fourteen views of the button_panel layout through final fields, filled
 * once by a protected constructor that a concrete subclass calls with views it has already
 * located. Twelve fields are ImageView and two are RelativeLayout, so argument order is all that
 * ties most fields to their views. Callers get an instance from either inflate overload; both end
 * in DataBindingUtil.inflate with the button_panel id.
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
 * Base of the record button panel bindings (button_panel). The host and guest variants hand their
 * views to this constructor in one fixed order: background_border, background_red, btnAnnotation,
 * btnCoHost, btnEjectCoHost, btnExpand, btnFlip, btnInfo, btnQuickAnnotation, btnSetting,
 * btnShare, btnSwitchCamera, pulse_effect, three_dots.
 */
public abstract class ButtonPanelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView collapsedBackground;
    @NonNull
    public final android.widget.ImageView expandedBackground;
    @NonNull
    public final android.widget.ImageView btnAnnotation;
    @NonNull
    public final android.widget.RelativeLayout btnCoHost;
    @NonNull
    public final android.widget.ImageView btnEjectCoHost;
    @NonNull
    public final android.widget.RelativeLayout btnExpand;
    @NonNull
    public final android.widget.ImageView btnFlip;
    @NonNull
    public final android.widget.ImageView btnInfo;
    @NonNull
    public final android.widget.ImageView btnQuickAnnotation;
    @NonNull
    public final android.widget.ImageView btnSetting;
    @NonNull
    public final android.widget.ImageView btnShare;
    @NonNull
    public final android.widget.ImageView btnSwitchCamera;
    @NonNull
    public final android.widget.ImageView pulseView;
    @NonNull
    public final android.widget.ImageView expandIcon;

    /**
     * With twelve ImageView parameters, a swapped pair is not caught by the compiler; keep the
     * parameter order identical to the field order whenever a view is added or removed, both here
     * and in every subclass call.
     */
    protected ButtonPanelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView collapsedBackground
        , android.widget.ImageView expandedBackground
        , android.widget.ImageView btnAnnotation
        , android.widget.RelativeLayout btnCoHost
        , android.widget.ImageView btnEjectCoHost
        , android.widget.RelativeLayout btnExpand
        , android.widget.ImageView btnFlip
        , android.widget.ImageView btnInfo
        , android.widget.ImageView btnQuickAnnotation
        , android.widget.ImageView btnSetting
        , android.widget.ImageView btnShare
        , android.widget.ImageView btnSwitchCamera
        , android.widget.ImageView pulseView
        , android.widget.ImageView expandIcon
    ) {
        // localFieldCount is forwarded unchanged; this class registers no observable fields of its
        // own.
        super(bindingComponent, root, localFieldCount);
        this.collapsedBackground = collapsedBackground;
        this.expandedBackground = expandedBackground;
        this.btnAnnotation = btnAnnotation;
        this.btnCoHost = btnCoHost;
        this.btnEjectCoHost = btnEjectCoHost;
        this.btnExpand = btnExpand;
        this.btnFlip = btnFlip;
        this.btnInfo = btnInfo;
        this.btnQuickAnnotation = btnQuickAnnotation;
        this.btnSetting = btnSetting;
        this.btnShare = btnShare;
        this.btnSwitchCamera = btnSwitchCamera;
        this.pulseView = pulseView;
        this.expandIcon = expandIcon;
    }

    /**
     * Uses the default component from DataBindingUtil, which is null when none has been set, and
     * otherwise behaves exactly like the four-argument overload.
     */
    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The returned object is a concrete subclass chosen by DataBindingUtil for the button_panel
     * layout; the declared type guarantees only these fourteen fields.
     */
    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ButtonPanelBinding>inflate(inflater, R.layout.button_panel, root, attachToRoot, bindingComponent);
    }
}
