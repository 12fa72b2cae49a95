/*
 * Dagger MembersInjector that sets a PhotoSelectFragment's prefs field from one Provider. The
 * static create is its factory, and injectMembers assigns the field.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhotoSelectFragment_MembersInjector
        implements MembersInjector<PhotoSelectFragment> {
    private final Provider<UserPreferences> prefs;

    public PhotoSelectFragment_MembersInjector(Provider<UserPreferences> prefsProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails later, on get.
        assert prefsProvider != null;
        this.prefs = prefsProvider;
    }

    public static MembersInjector<PhotoSelectFragment> create(
            Provider<UserPreferences> prefsProvider) {
        return new PhotoSelectFragment_MembersInjector(prefsProvider);
    }

    @Override
    public void injectMembers(PhotoSelectFragment instance) {
        // A null fragment gives a NullPointerException and the provider is not used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.prefs = prefs.get();
    }
}
