/*
 * Holds a labelled on/off row for a settings list. It keeps its own SwitchSettingListener, which
 * receives the new boolean, alongside whatever listener BaseSetting holds.
 */
package com.dralaro.peeqr.model.setting;

public class SwitchSetting extends BaseSetting {
    private String text;
    private boolean value;
    SwitchSettingListener switchSettingListener;

    /**
     * Does not touch enabled, so the row keeps BaseSetting's default for it.
     */
    public SwitchSetting(String text, boolean value, SwitchSettingListener switchSettingListener) {
        this.text = text;
        this.value = value;
        this.switchSettingListener = switchSettingListener;
    }

    /**
     * Sets the enabled state through the inherited setEnabled instead of assigning the field.
     */
    public SwitchSetting(String text, boolean value, SwitchSettingListener switchSettingListener, boolean enable) {
        this.text = text;
        this.value = value;
        this.switchSettingListener = switchSettingListener;
        setEnabled(enable);

    }

    public SwitchSettingListener getSwitchSettingListener() {
        return switchSettingListener;
    }

    public void setSwitchSettingListener(SwitchSettingListener switchSettingListener) {
        this.switchSettingListener = switchSettingListener;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    /**
     * Callback that takes the switch's new value.
     */
    public interface SwitchSettingListener {
        void OnSwitchChanged(boolean val);
    }
}
