package com.dralaro.peeqr.model.setting;

/**
 * A row of the settings list. Rows are enabled unless a constructor or setEnabled says otherwise;
 * a disabled row is greyed out and not clickable.
 */
public abstract class BaseSetting {
    protected SettingListener settingListener;
    protected boolean enabled = true;

    public SettingListener getSettingListener() {
        return settingListener;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public interface SettingListener {
        void OnSettingClicked();
    }
}
