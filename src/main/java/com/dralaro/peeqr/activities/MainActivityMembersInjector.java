/*
 * Dagger members injector for MainActivity. It keeps two providers and, on injectMembers, assigns
 * the ApiService value to dataComponent and the UserPreferences value to userSession.
 */
package com.dralaro.peeqr.activities;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ApiService> dataManagerProvider;

  private final Provider<UserPreferences> preferencesProvider;

  /**
   * The asserts check the providers only when Java assertions are enabled.
   */
  public MainActivityMembersInjector(
      Provider<ApiService> dataManagerProvider,
      Provider<UserPreferences> preferencesProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ApiService> dataManagerProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new MainActivityMembersInjector(dataManagerProvider, preferencesProvider);
  }

  /**
   * A null activity throws before either provider's get is called.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataComponent = dataManagerProvider.get();
    instance.userSession = preferencesProvider.get();
  }
}
