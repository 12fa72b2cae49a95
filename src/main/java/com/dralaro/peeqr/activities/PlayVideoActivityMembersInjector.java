/*
 * Dagger members injector for PlayVideoActivity. On injectMembers it fills playlistStore from the
 * AppSettings provider, videoCache from the UserPreferences provider and playbackConfig from the
 * ApiService provider. Both the constructor and create take the providers in the order settings,
 * preferences, data.
 */
package com.dralaro.peeqr.activities;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.AppSettings;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PlayVideoActivityMembersInjector implements MembersInjector<PlayVideoActivity> {
  private final Provider<AppSettings> settingsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<ApiService> dataManagerProvider;

  /**
   * The asserts reject null providers only when Java assertions are enabled.
   */
  public PlayVideoActivityMembersInjector(
      Provider<AppSettings> settingsProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ApiService> dataManagerProvider) {
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<PlayVideoActivity> create(
      Provider<AppSettings> settingsProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ApiService> dataManagerProvider) {
    return new PlayVideoActivityMembersInjector(
        settingsProvider, preferencesProvider, dataManagerProvider);
  }

  /**
   * A null activity throws before any provider is read.
   */
  @Override
  public void injectMembers(PlayVideoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.playlistStore = settingsProvider.get();
    instance.videoCache = preferencesProvider.get();
    instance.playbackConfig = dataManagerProvider.get();
  }
}
