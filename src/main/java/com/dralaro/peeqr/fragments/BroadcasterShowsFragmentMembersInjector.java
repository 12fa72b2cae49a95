/*
 * Dagger members injector for UserSearchFragment. It writes a UserApi into repository,
 * UserPreferences into userPrefs and an ApiService into inviteDataSource. Each injectMembers call
 * takes one value from each of the three providers.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BroadcasterShowsFragmentMembersInjector implements MembersInjector<UserSearchFragment> {
    /**
     * Set to true in the static block, so none of the constructor's null checks can throw.
     */
    private static final boolean assertionsOff;
    private final Provider<UserApi> appComponentProvider;
    private final Provider<UserPreferences> preferencesProvider;
    private final Provider<ApiService> dataManagerProvider;

    static {
        assertionsOff = true;
    }

    /**
     * The nested branches store the three providers in argument order; with the checks disabled
     * every branch reaches its assignment, even for a null provider.
     */
    public BroadcasterShowsFragmentMembersInjector(Provider<UserApi> appComponentProvider, Provider<UserPreferences> preferencesProvider, Provider<ApiService> dataManagerProvider) {
        if (!assertionsOff && appComponentProvider == null) {
            throw new AssertionError();
        } else {
            this.appComponentProvider = appComponentProvider;
            if (!assertionsOff && preferencesProvider == null) {
                throw new AssertionError();
            } else {
                this.preferencesProvider = preferencesProvider;
                if (!assertionsOff && dataManagerProvider == null) {
                    throw new AssertionError();
                } else {
                    this.dataManagerProvider = dataManagerProvider;
                }
            }
        }
    }

    public static MembersInjector<UserSearchFragment> create(Provider<UserApi> appComponentProvider, Provider<UserPreferences> preferencesProvider, Provider<ApiService> dataManagerProvider) {
        return new BroadcasterShowsFragmentMembersInjector(appComponentProvider, preferencesProvider, dataManagerProvider);
    }

    @Override
    public void injectMembers(UserSearchFragment instance) {
        // A null fragment fails with NullPointerException before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.repository = appComponentProvider.get();
            instance.userPrefs = preferencesProvider.get();
            instance.inviteDataSource = dataManagerProvider.get();
        }
    }
}
