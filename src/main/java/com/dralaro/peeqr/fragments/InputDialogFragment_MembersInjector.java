/*
 * Dagger MembersInjector that sets an InputDialogFragment's prefs and repository fields from two
 * Providers. The static create is the factory, and injectMembers performs the assignment.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InputDialogFragment_MembersInjector
        implements MembersInjector<InputDialogFragment> {
    private final Provider<UserPreferences> prefs;

    private final Provider<UserApi> repository;

    public InputDialogFragment_MembersInjector(Provider<UserPreferences> prefsProvider,
                                               Provider<UserApi> repositoryProvider) {
        // Asserts only run when assertions are enabled, so a null provider can otherwise be stored
        // and fail only on get.
        assert prefsProvider != null;
        this.prefs = prefsProvider;
        assert repositoryProvider != null;
        this.repository = repositoryProvider;
    }

    public static MembersInjector<InputDialogFragment> create(
            Provider<UserPreferences> prefsProvider, Provider<UserApi> repositoryProvider) {
        return new InputDialogFragment_MembersInjector(prefsProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(InputDialogFragment instance) {
        // A null dialog is refused with a NullPointerException before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both providers are asked again on each call; their bindings decide whether instances are
        // shared.
        instance.prefs = prefs.get();
        instance.repository = repository.get();
    }
}
