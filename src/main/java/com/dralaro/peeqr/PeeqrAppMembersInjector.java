/*
 * Fills the two injected fields of PeeqrApp, its UserPreferences and AppSettings, from the
 * providers given at construction; create is a static factory for the same constructor. Each
 * injectMembers call asks each provider once, so the provider decides whether the app gets a
 * shared object or a fresh one.
 */
package com.dralaro.peeqr;

import com.dralaro.peeqr.utils.AppSettings;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PeeqrAppMembersInjector implements MembersInjector<PeeqrApp> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public PeeqrAppMembersInjector(
      Provider<UserPreferences> userPreferencesProvider, Provider<AppSettings> appSettingsProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<PeeqrApp> create(
      Provider<UserPreferences> userPreferencesProvider, Provider<AppSettings> appSettingsProvider) {
    return new PeeqrAppMembersInjector(userPreferencesProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(PeeqrApp instance) {
    // A null target is refused with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userPreferences = userPreferencesProvider.get();
    instance.appSettings = appSettingsProvider.get();
  }
}
