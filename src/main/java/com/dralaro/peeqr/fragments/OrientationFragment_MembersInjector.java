/*
 * Dagger MembersInjector that sets an OrientationFragment's prefs field from one Provider. The
 * static create builds it, and injectMembers assigns the field.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrientationFragment_MembersInjector
        implements MembersInjector<OrientationFragment> {
    private final Provider<UserPreferences> prefs;

    public OrientationFragment_MembersInjector(Provider<UserPreferences> prefsProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails later, on get.
        assert prefsProvider != null;
        this.prefs = prefsProvider;
    }

    public static MembersInjector<OrientationFragment> create(
            Provider<UserPreferences> prefsProvider) {
        return new OrientationFragment_MembersInjector(prefsProvider);
    }

    @Override
    public void injectMembers(OrientationFragment instance) {
        // A null fragment gives a NullPointerException and prefs is not read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.prefs = prefs.get();
    }
}
