/*
 * Dagger MembersInjector that sets the two @Inject fields of HashtagsFragment, dataManager and
 * prefs, from their providers. Each injectMembers call asks each provider once, so whether
 * fragments share the same objects depends on how those providers are scoped.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HashtagsFragmentMembersInjector implements MembersInjector<HashtagsFragment> {
  private final Provider<UserApi> dataManagerProvider;
  private final Provider<UserPreferences> prefsProvider;

  public HashtagsFragmentMembersInjector(
      Provider<UserApi> dataManagerProvider, Provider<UserPreferences> prefsProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider shows up
    // later as a NullPointerException in injectMembers.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<HashtagsFragment> create(
      Provider<UserApi> dataManagerProvider, Provider<UserPreferences> prefsProvider) {
    return new HashtagsFragmentMembersInjector(dataManagerProvider, prefsProvider);
  }

  @Override
  public void injectMembers(HashtagsFragment instance) {
    // A null fragment is rejected before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
    instance.prefs = prefsProvider.get();
  }
}
