/*
 * Dagger MembersInjector that sets a ChangePasswordFragment's prefs and repository fields from two
 * Providers. The static create is its factory, and injectMembers does the assignment each time it
 * is called.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector
        implements MembersInjector<ChangePasswordFragment> {
    private final Provider<UserPreferences> prefs;

    private final Provider<UserApi> repository;

    public ChangePasswordFragment_MembersInjector(Provider<UserPreferences> prefsProvider,
                                                  Provider<UserApi> repositoryProvider) {
        // Java asserts are only checked when assertions are enabled, so otherwise a null provider
        // is stored as is and only fails when get is called.
        assert prefsProvider != null;
        this.prefs = prefsProvider;
        assert repositoryProvider != null;
        this.repository = repositoryProvider;
    }

    public static MembersInjector<ChangePasswordFragment> create(
            Provider<UserPreferences> prefsProvider, Provider<UserApi> repositoryProvider) {
        return new ChangePasswordFragment_MembersInjector(prefsProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(ChangePasswordFragment instance) {
        // A null target is rejected with a NullPointerException before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks both providers again; whether the values are shared or new depends on how
        // the providers are bound.
        instance.prefs = prefs.get();
        instance.repository = repository.get();
    }
}
