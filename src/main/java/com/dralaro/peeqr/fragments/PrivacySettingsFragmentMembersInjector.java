/*
 * Dagger members injector for PrivacySettingsFragment; each injectMembers call takes one get()
 * from each of its three providers, with appComponentProvider supplying the UserApi.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.FileHelper;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets userApi, prefs and permissionHelper on a PrivacySettingsFragment.
 */
public final class PrivacySettingsFragmentMembersInjector implements MembersInjector<PrivacySettingsFragment> {
    /**
     * Always true, so the null checks below never throw; a null provider fails at injectMembers
     * instead.
     */
    private static final boolean assertionsDisabled = true;
    private final Provider<UserApi> appComponentProvider;
    private final Provider<FileHelper> fileHelperProvider;
    private final Provider<UserPreferences> prefsProvider;

    /**
     * The parameter order is UserApi, prefs, FileHelper, the same as in create().
     */
    public PrivacySettingsFragmentMembersInjector(Provider<UserApi> appComponentProvider, Provider<UserPreferences> prefsProvider, Provider<FileHelper> fileHelperProvider) {
        if (!assertionsDisabled && appComponentProvider == null) {
            throw new AssertionError();
        }
        this.appComponentProvider = appComponentProvider;
        if (!assertionsDisabled && prefsProvider == null) {
            throw new AssertionError();
        }
        this.prefsProvider = prefsProvider;
        if (!assertionsDisabled && fileHelperProvider == null) {
            throw new AssertionError();
        }
        this.fileHelperProvider = fileHelperProvider;
    }

    public static MembersInjector<PrivacySettingsFragment> create(Provider<UserApi> appComponentProvider, Provider<UserPreferences> prefsProvider, Provider<FileHelper> fileHelperProvider) {
        return new PrivacySettingsFragmentMembersInjector(appComponentProvider, prefsProvider, fileHelperProvider);
    }

    @Override
    public void injectMembers(PrivacySettingsFragment instance) {
        // A null target is rejected before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userApi = appComponentProvider.get();
        instance.prefs = prefsProvider.get();
        // The FileHelper becomes permissionHelper, which checkLocationPermission uses.
        instance.permissionHelper = fileHelperProvider.get();
    }
}
