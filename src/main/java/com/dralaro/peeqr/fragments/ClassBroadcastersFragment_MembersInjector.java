/*
 * Dagger MembersInjector that sets a ClassBroadcastersFragment's repository and prefs fields from
 * two Providers. The static create builds it, and injectMembers assigns both fields on every call.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ClassBroadcastersFragment_MembersInjector
        implements MembersInjector<ClassBroadcastersFragment> {
    private final Provider<UserApi> repository;

    private final Provider<UserPreferences> prefs;

    public ClassBroadcastersFragment_MembersInjector(Provider<UserApi> repositoryProvider,
                                                     Provider<UserPreferences> prefsProvider) {
        // Asserts only run when assertions are enabled; otherwise a null provider is kept and
        // fails later in injectMembers.
        assert repositoryProvider != null;
        this.repository = repositoryProvider;
        assert prefsProvider != null;
        this.prefs = prefsProvider;
    }

    public static MembersInjector<ClassBroadcastersFragment> create(
            Provider<UserApi> repositoryProvider, Provider<UserPreferences> prefsProvider) {
        return new ClassBroadcastersFragment_MembersInjector(repositoryProvider, prefsProvider);
    }

    @Override
    public void injectMembers(ClassBroadcastersFragment instance) {
        // A null fragment is refused with a NullPointerException before either provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call fetches from the providers again; sharing of the returned objects depends on
        // their bindings.
        instance.repository = repository.get();
        instance.prefs = prefs.get();
    }
}
