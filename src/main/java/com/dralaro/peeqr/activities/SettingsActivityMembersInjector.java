/*
 * Dagger members injector for SettingsActivity. On injectMembers it sets the preferences field
 * from its single UserPreferences provider, and a null activity throws before the provider is
 * used.
 */
package com.dralaro.peeqr.activities;

import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsActivityMembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<UserPreferences> preferencesProvider;

  /**
   * The assert rejects a null provider only when Java assertions are enabled.
   */
  public SettingsActivityMembersInjector(
      Provider<UserPreferences> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<UserPreferences> preferencesProvider) {
    return new SettingsActivityMembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }
}
