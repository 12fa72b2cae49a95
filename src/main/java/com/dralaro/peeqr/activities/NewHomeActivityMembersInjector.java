/*
 * Dagger members injector for NewHomeActivity. It takes four providers and, on injectMembers, sets
 * settings from the FileHelper provider, prefs from UserPreferences, dataStore from ApiService and
 * startupGate from AppSettings. The constructor order puts the UserPreferences provider before the
 * ApiService provider.
 */
package com.dralaro.peeqr.activities;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.AppSettings;
import com.dralaro.peeqr.utils.FileHelper;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewHomeActivityMembersInjector implements MembersInjector<NewHomeActivity> {
  private final Provider<FileHelper> sessionProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ApiService> dataManagerProvider;

  private final Provider<AppSettings> settingsProvider;

  /**
   * Arguments must come in this exact order, since the four providers have different types and
   * each is stored in its own field.
   */
  public NewHomeActivityMembersInjector(
      Provider<FileHelper> sessionProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ApiService> dataManagerProvider,
      Provider<AppSettings> settingsProvider) {
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<NewHomeActivity> create(
      Provider<FileHelper> sessionProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ApiService> dataManagerProvider,
      Provider<AppSettings> settingsProvider) {
    return new NewHomeActivityMembersInjector(
        sessionProvider, preferencesProvider, dataManagerProvider, settingsProvider);
  }

  /**
   * A null activity throws before any provider is asked for a value.
   */
  @Override
  public void injectMembers(NewHomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settings = sessionProvider.get();
    instance.prefs = preferencesProvider.get();
    instance.dataStore = dataManagerProvider.get();
    instance.startupGate = settingsProvider.get();
  }
}
