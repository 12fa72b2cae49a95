/*
 * Dagger MembersInjector for PearlExchangeFragment. create or the constructor stores one provider
 * for each field, and injectMembers calls get() on each provider once per injection and stores the
 * results on the given fragment.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the two injected fields of PearlExchangeFragment. sessionProvider supplies the field named
 * userApi. The providers are checked for null only when assertions are enabled.
 */
public final class PearlExchangeFragmentMembersInjector implements MembersInjector<PearlExchangeFragment> {
  private final Provider<UserApi> sessionProvider;
  private final Provider<UserPreferences> preferencesProvider;

  public PearlExchangeFragmentMembersInjector(
      Provider<UserApi> sessionProvider, Provider<UserPreferences> preferencesProvider) {

    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PearlExchangeFragment> create(
      Provider<UserApi> sessionProvider, Provider<UserPreferences> preferencesProvider) {
    return new PearlExchangeFragmentMembersInjector(sessionProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PearlExchangeFragment instance) {
    // A null fragment fails with NullPointerException before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // userApi is set before preferences, so the providers are called in that order.
    instance.userApi = sessionProvider.get();

    instance.preferences = preferencesProvider.get();
  }

}
