/*
 * Holds the label, optional icon, listener and enabled flag for one button row in a settings list;
 * the listener and enabled fields are inherited from BaseSetting.
 */
package com.dralaro.peeqr.model.setting;

import android.graphics.drawable.Drawable;

public class ButtonSetting extends BaseSetting {
    private String text;
    private Drawable drawable;


    /**
     * Defaults to enabled, with no drawable.
     */
    public ButtonSetting(String text, SettingListener settingListener) {
        this.text = text;
        this.settingListener = settingListener;
        this.enabled = true;
    }

    /**
     * Defaults to enabled, with the given icon.
     */
    public ButtonSetting(String text, SettingListener settingListener, Drawable drawable) {
        this.text = text;
        this.settingListener = settingListener;
        this.enabled = true;
        this.drawable = drawable;
    }

    /**
     * The full form, where the caller chooses the enabled state.
     */
    public ButtonSetting(String text, SettingListener settingListener, boolean enabled, Drawable drawable) {
        this.text = text;
        this.settingListener = settingListener;
        this.enabled = enabled;
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
