package com.dralaro.peeqr.model.setting;

/**
 * Settings row with an icon (drawable resource id) and a label.
 */
public class ImageSetting extends BaseSetting {
    private String text;
    private int imgId;

    public ImageSetting(String text, int imgId, SettingListener settingListener) {
        this.text = text;
        this.imgId = imgId;
        this.settingListener = settingListener;
    }

    public String getText() {
        return text;
    }

    public int getImgId() {
        return imgId;
    }
}
