/*
 * Fills DiscoverFragment's preferences and settingsRepository fields from two providers, calling
 * get() on each provider for every injectMembers call. The constructor's non-null checks are
 * asserts, so they only run when assertions are enabled.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DiscoverFragmentMembersInjector implements MembersInjector<DiscoverFragment> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ApiService> settingsProvider;

  public DiscoverFragmentMembersInjector(
      Provider<UserPreferences> preferencesProvider, Provider<ApiService> settingsProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<DiscoverFragment> create(
      Provider<UserPreferences> preferencesProvider, Provider<ApiService> settingsProvider) {
    return new DiscoverFragmentMembersInjector(preferencesProvider, settingsProvider);
  }

  @Override
  public void injectMembers(DiscoverFragment instance) {
    // A null target throws before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.settingsRepository = settingsProvider.get();
  }
}
