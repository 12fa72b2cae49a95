/*
 * Dagger members injector for PinConfirmationFragment; each injectMembers call takes one get()
 * from each of its two providers.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets prefs and userApi on a PinConfirmationFragment.
 */
public final class PinConfirmationFragmentMembersInjector implements MembersInjector<PinConfirmationFragment> {
    /**
     * Always true, so the constructor's null checks never throw, and a null provider fails only at
     * injectMembers.
     */
    private static final boolean assertionsDisabled = true;
    private final Provider<UserApi> appComponentProvider;
    private final Provider<UserPreferences> prefsProvider;

    /**
     * prefsProvider comes first, the same order create() uses.
     */
    public PinConfirmationFragmentMembersInjector(Provider<UserPreferences> prefsProvider, Provider<UserApi> appComponentProvider) {
        if (!assertionsDisabled && prefsProvider == null) {
            throw new AssertionError();
        }
        this.prefsProvider = prefsProvider;
        if (!assertionsDisabled && appComponentProvider == null) {
            throw new AssertionError();
        }
        this.appComponentProvider = appComponentProvider;
    }

    public static MembersInjector<PinConfirmationFragment> create(Provider<UserPreferences> prefsProvider, Provider<UserApi> appComponentProvider) {
        return new PinConfirmationFragmentMembersInjector(prefsProvider, appComponentProvider);
    }

    @Override
    public void injectMembers(PinConfirmationFragment instance) {
        // A null target is rejected before either provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.prefs = prefsProvider.get();
        // appComponentProvider supplies the UserApi.
        instance.userApi = appComponentProvider.get();

    }
}
