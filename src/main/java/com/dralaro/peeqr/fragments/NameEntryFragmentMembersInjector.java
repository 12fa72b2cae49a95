/*
 * Dagger members injector for NameEntryFragment that fills userPrefs and repository from two
 * providers. Each provider is asked for a value on every injectMembers call.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NameEntryFragmentMembersInjector
        implements MembersInjector<NameEntryFragment> {
  private final Provider<UserPreferences> prefsProvider;
  private final Provider<UserApi> repositoryProvider;

  public NameEntryFragmentMembersInjector(
      Provider<UserPreferences> prefsProvider,
      Provider<UserApi> repositoryProvider) {
    // Null providers are rejected only when assertions are enabled. Otherwise the failure shows up
    // later, at injection.
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<NameEntryFragment> create(
      Provider<UserPreferences> prefsProvider,
      Provider<UserApi> repositoryProvider) {
    return new NameEntryFragmentMembersInjector(prefsProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(NameEntryFragment instance) {
    // A null fragment always throws NullPointerException before either provider is used.
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    // The fields are set in this order: userPrefs, then repository.
    instance.userPrefs = prefsProvider.get();
    instance.repository = repositoryProvider.get();
  }
}
