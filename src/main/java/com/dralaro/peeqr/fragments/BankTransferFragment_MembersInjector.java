/*
 * Dagger member injector for BankTransferFragment. It holds one provider for each @Inject field
 * and, in injectMembers, assigns each field a value taken from its provider.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BankTransferFragment_MembersInjector implements MembersInjector<BankTransferFragment> {
  private final Provider<UserApi> repositoryProvider;

  private final Provider<UserPreferences> prefsProvider;

  public BankTransferFragment_MembersInjector(
      Provider<UserApi> repositoryProvider, Provider<UserPreferences> prefsProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<BankTransferFragment> create(
      Provider<UserApi> repositoryProvider, Provider<UserPreferences> prefsProvider) {
    return new BankTransferFragment_MembersInjector(repositoryProvider, prefsProvider);
  }

  @Override
  public void injectMembers(BankTransferFragment instance) {
    // Fails fast on a null target, before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field assignment works because both fields are package-private and this class is in
    // the same package.
    instance.repository = repositoryProvider.get();
    instance.prefs = prefsProvider.get();
  }
}
