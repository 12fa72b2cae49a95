/*
 * Dagger members injector for PlaySingleVideoActivity. On injectMembers it sets prefs from the
 * UserPreferences provider and dataStore from the ApiService provider.
 */
package com.dralaro.peeqr.activities;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PlaySingleVideoActivityMembersInjector implements MembersInjector<PlaySingleVideoActivity> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ApiService> dataManagerProvider;

  /**
   * The asserts check for null providers only when Java assertions are enabled.
   */
  public PlaySingleVideoActivityMembersInjector(
      Provider<UserPreferences> preferencesProvider,
      Provider<ApiService> dataManagerProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<PlaySingleVideoActivity> create(
      Provider<UserPreferences> preferencesProvider,
      Provider<ApiService> dataManagerProvider) {
    return new PlaySingleVideoActivityMembersInjector(preferencesProvider, dataManagerProvider);
  }

  /**
   * A null activity throws before either provider is used.
   */
  @Override
  public void injectMembers(PlaySingleVideoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefs = preferencesProvider.get();
    instance.dataStore = dataManagerProvider.get();
  }
}
