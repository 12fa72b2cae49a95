/*
 * Dagger members injector for AgoraRecordActivity. It keeps four providers and, on each
 * injectMembers call, takes one value from each provider and assigns it to the matching activity
 * field. The create factory and the constructor take the providers in the same order.
 */
package com.dralaro.peeqr.activities;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.AppSettings;
import com.dralaro.peeqr.utils.FileHelper;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * FileHelper goes to fileHelper, ApiService to apiService, UserPreferences to
 * userPreferences and AppSettings to appSettings.
 */
public final class AgoraRecordActivityMembersInjector implements MembersInjector<AgoraRecordActivity> {
  private final Provider<FileHelper> sessionProvider;

  private final Provider<ApiService> dataManagerProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<AppSettings> settingsProvider;

  /**
   * The asserts run only when Java assertions are enabled; otherwise a null provider goes
   * unnoticed until injectMembers calls get on it.
   */
  public AgoraRecordActivityMembersInjector(
      Provider<FileHelper> sessionProvider,
      Provider<ApiService> dataManagerProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<AppSettings> settingsProvider) {
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<AgoraRecordActivity> create(
      Provider<FileHelper> sessionProvider,
      Provider<ApiService> dataManagerProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<AppSettings> settingsProvider) {
    return new AgoraRecordActivityMembersInjector(
        sessionProvider, dataManagerProvider, preferencesProvider, settingsProvider);
  }

  /**
   * A null activity is rejected before any provider is touched, so no get call happens in that
   * case.
   */
  @Override
  public void injectMembers(AgoraRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fileHelper = sessionProvider.get();
    instance.apiService = dataManagerProvider.get();
    instance.userPreferences = preferencesProvider.get();
    instance.appSettings = settingsProvider.get();
  }
}
