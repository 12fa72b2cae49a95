/*
 * Dagger members injector that fills a ShowListFragment2's UserApi and UserPreferences fields from
 * two providers. The fragment requests injection at the start of onCreateView, before building
 * PurchasedShowApi from those fields.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills ShowListFragment2's userApi and preferences. These fields are package-private, so
 * this class can set them directly because it shares the package.
 */
public final class ShowListFragmentMembersInjector implements MembersInjector<ShowListFragment2> {
    /**
     * Set to true in the static block, so the constructor's null checks never throw and null
     * providers are stored unchanged.
     */
    private static final boolean assertionsOff;
    private final Provider<UserApi> appComponentProvider;
    private final Provider<UserPreferences> preferencesProvider;

    static {
        assertionsOff = true;
    }

    public ShowListFragmentMembersInjector(Provider<UserApi> appComponentProvider, Provider<UserPreferences> preferencesProvider) {
        if (!assertionsOff && appComponentProvider == null) {
            throw new AssertionError();
        }
        this.appComponentProvider = appComponentProvider;
        if (!assertionsOff && preferencesProvider == null) {
            throw new AssertionError();
        }
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<ShowListFragment2> create(Provider<UserApi> appComponentProvider, Provider<UserPreferences> preferencesProvider) {
        return new ShowListFragmentMembersInjector(appComponentProvider, preferencesProvider);
    }

    @Override
    public void injectMembers(ShowListFragment2 instance) {
        // A null fragment fails with NullPointerException; otherwise each provider's get() is
        // called once per injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.userApi = appComponentProvider.get();
            instance.preferences = preferencesProvider.get();
        }
    }
}
