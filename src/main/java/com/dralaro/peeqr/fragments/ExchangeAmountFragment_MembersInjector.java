/*
 * Dagger member injector for ExchangeAmountFragment. It holds one provider for each @Inject field,
 * checks the target is not null, and assigns both fields from their providers in injectMembers.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExchangeAmountFragment_MembersInjector
    implements MembersInjector<ExchangeAmountFragment> {
  private final Provider<UserApi> repositoryProvider;

  private final Provider<UserPreferences> prefsProvider;

  public ExchangeAmountFragment_MembersInjector(
      Provider<UserApi> repositoryProvider, Provider<UserPreferences> prefsProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<ExchangeAmountFragment> create(
      Provider<UserApi> repositoryProvider, Provider<UserPreferences> prefsProvider) {
    return new ExchangeAmountFragment_MembersInjector(repositoryProvider, prefsProvider);
  }

  @Override
  public void injectMembers(ExchangeAmountFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field assignment works because both fields are package-private and this class is in
    // the same package.
    instance.repository = repositoryProvider.get();
    instance.prefs = prefsProvider.get();
  }
}
