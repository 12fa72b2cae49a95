/*
 * Dagger members injector that fills a WalletFragment's UserApi and UserPreferences fields from
 * two providers. The fragment requests injection at the start of onCreateView, before it builds
 * BalanceLoader and the settings list.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills WalletFragment's package-private userApi and preferences. Sharing the package is what
 * lets this class write them directly.
 */
public final class WalletFragmentMembersInjector implements MembersInjector<WalletFragment> {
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

    public WalletFragmentMembersInjector(Provider<UserApi> appComponentProvider, Provider<UserPreferences> preferencesProvider) {
        if (!assertionsOff && appComponentProvider == null) {
            throw new AssertionError();
        }
        this.appComponentProvider = appComponentProvider;
        if (!assertionsOff && preferencesProvider == null) {
            throw new AssertionError();
        }
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<WalletFragment> create(Provider<UserApi> appComponentProvider, Provider<UserPreferences> preferencesProvider) {
        return new WalletFragmentMembersInjector(appComponentProvider, preferencesProvider);
    }

    @Override
    public void injectMembers(WalletFragment instance) {
        // A null fragment fails with NullPointerException; otherwise each provider's get() runs
        // once per injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userApi = appComponentProvider.get();
        instance.preferences = preferencesProvider.get();
    }
}
