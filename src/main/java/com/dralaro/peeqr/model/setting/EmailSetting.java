/*
 * Holds one email row for a settings list: a title, a secondary line, a caption, an icon and the
 * verification status, which is kept as a String rather than a boolean. The listener and enabled
 * flag are inherited from BaseSetting and set by the only constructor, which takes all seven
 * values.
 */
package com.dralaro.peeqr.model.setting;

import android.graphics.drawable.Drawable;

public class EmailSetting extends BaseSetting {
    private String text;
    private String subText;
    private String caption;
    private Drawable drawable;
    private String isEmailVerfied;

    public String getIsEmailVerfied() {
        return isEmailVerfied;
    }

    public void setIsEmailVerfied(String isEmailVerfied) {
        this.isEmailVerfied = isEmailVerfied;
    }

    /**
     * The caption goes through setCaption, while the other fields are assigned directly; both
     * paths store the value unchanged.
     */
    public EmailSetting(String text, String subText, String caption, SettingListener settingListener, boolean enabled, Drawable drawable,  String isEmailVerfied) {
        this.text = text;
        this.subText= subText;
        this.setCaption(caption);
        this.settingListener = settingListener;
        this.enabled = enabled;
        this.drawable = drawable;
        this.isEmailVerfied = isEmailVerfied;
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
