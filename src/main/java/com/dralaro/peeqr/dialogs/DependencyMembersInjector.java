/*
 * Each call to injectMembers copies one UserPreferences and one ApiService from the given
 * Providers into a CommentDialog's utils and repository fields.
 */
package com.dralaro.peeqr.dialogs;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the two injected fields of CommentDialog, the same way WalletDialogMembersInjector fills
 * WalletDialog.
 */
public final class DependencyMembersInjector implements MembersInjector<CommentDialog> {
  private final Provider<UserPreferences> utilsProvider;

  private final Provider<ApiService> repositoryProvider;

  public DependencyMembersInjector(
      Provider<UserPreferences> utilsProvider,
      Provider<ApiService> repositoryProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // at get().
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CommentDialog> create(
      Provider<UserPreferences> utilsProvider,
      Provider<ApiService> repositoryProvider) {
    return new DependencyMembersInjector(utilsProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(CommentDialog instance) {
    if (instance == null) {
      throw new java.lang.NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether two dialogs share an instance depends on each
    // provider's scope.
    instance.utils = utilsProvider.get();
    instance.repository = repositoryProvider.get();
  }
}
