/*
 * Dagger members injector that fills WalletDialog's utils and repository fields from the two
 * providers given at construction; create is a static factory for it.
 */
package com.dralaro.peeqr.dialogs;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletDialogMembersInjector implements MembersInjector<WalletDialog> {
  private final Provider<UserPreferences> utilsProvider;

  private final Provider<ApiService> repositoryProvider;

  public WalletDialogMembersInjector(
      Provider<UserPreferences> utilsProvider,
      Provider<ApiService> repositoryProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is
    // accepted here and fails at injection.
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<WalletDialog> create(
      Provider<UserPreferences> utilsProvider,
      Provider<ApiService> repositoryProvider) {
    return new WalletDialogMembersInjector(utilsProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(WalletDialog instance) {
    if (instance == null) {
      throw new java.lang.NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so what the dialog receives depends on the scope of
    // those bindings.
    instance.utils = utilsProvider.get();
    instance.repository = repositoryProvider.get();
  }
}
