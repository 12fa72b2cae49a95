/*
 * Holds a header row for a settings list with a title, a secondary line, an optional caption and
 * icon, plus the listener and enabled flag inherited from BaseSetting.
 */
package com.dralaro.peeqr.model.setting;

import android.graphics.drawable.Drawable;

public class HeaderSetting extends BaseSetting {
    private String text;
    private String subText;
    private String caption;
    private Drawable drawable;

    /**
     * The short form leaves the caption and drawable null and marks the header enabled.
     */
    public HeaderSetting(String text, String subText, SettingListener settingListener) {
        this.text = text;
        this.subText= subText;
        this.settingListener = settingListener;
        this.enabled = true;
    }

    /**
     * The full form, where the caller supplies the caption, the icon and the enabled state.
     */
    public HeaderSetting(String text, String subText, String caption, SettingListener settingListener, boolean enabled, Drawable drawable) {
        this.text = text;
        this.subText= subText;
        this.setCaption(caption);
        this.settingListener = settingListener;
        this.enabled = enabled;
        this.drawable = drawable;
    }


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

}
