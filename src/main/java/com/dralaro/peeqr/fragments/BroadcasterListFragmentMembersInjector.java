/*
 * Dagger members injector that fills a BroadcasterListFragment's UserApi and UserPreferences
 * fields from two providers each time injectMembers runs. The fragment requests injection at the
 * start of onCreateView, so both fields are set before it builds BroadcasterApi2.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills BroadcasterListFragment's userApi and preferences. These fields are package-private,
 * so this same-package class can write them directly.
 */
public final class BroadcasterListFragmentMembersInjector implements MembersInjector<BroadcasterListFragment> {
    /**
     * Set to true in the static block, so the constructor's null checks never throw and null
     * providers are stored as given.
     */
    private static final boolean assertionsOff;
    private final Provider<UserApi> appComponentProvider;
    private final Provider<UserPreferences> preferencesProvider;

    static {
        assertionsOff = true;
    }

    public BroadcasterListFragmentMembersInjector(Provider<UserApi> appComponentProvider, Provider<UserPreferences> preferencesProvider) {
        if (!assertionsOff && appComponentProvider == null) {
            throw new AssertionError();
        }
        this.appComponentProvider = appComponentProvider;
        if (!assertionsOff && preferencesProvider == null) {
            throw new AssertionError();
        }
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<BroadcasterListFragment> create(Provider<UserApi> appComponentProvider, Provider<UserPreferences> preferencesProvider) {
        return new BroadcasterListFragmentMembersInjector(appComponentProvider, preferencesProvider);
    }

    @Override
    public void injectMembers(BroadcasterListFragment instance) {
        // A null fragment fails with NullPointerException; otherwise each provider's get() is
        // called once per injection and the results are written straight into the fields.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.userApi = appComponentProvider.get();
            instance.preferences = preferencesProvider.get();
        }
    }
}
