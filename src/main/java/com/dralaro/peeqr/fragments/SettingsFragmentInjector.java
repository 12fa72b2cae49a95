/*
 * Dagger MembersInjector for SettingsFragment2 that sets its preferences and session fields from
 * two providers on each injectMembers call. create just wraps the constructor.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsFragmentInjector implements MembersInjector<SettingsFragment2> {
  /**
   * This is the constant true, so the constructor's null checks never throw, and a null provider
   * is only noticed when injectMembers calls get.
   */
  private static final boolean ASSERTIONS_DISABLED = true;
  private final Provider<UserApi> preferencesProvider;
  private final Provider<UserPreferences> sessionProvider;
  
  public SettingsFragmentInjector(Provider<UserApi> preferencesProvider, Provider<UserPreferences> sessionProvider)
  {
    if (!ASSERTIONS_DISABLED && preferencesProvider == null) {
      throw new AssertionError();
    }
    this.preferencesProvider = preferencesProvider;
    if (!ASSERTIONS_DISABLED && sessionProvider == null) {
      throw new AssertionError();
    }
    this.sessionProvider = sessionProvider;
  }
  
  public static MembersInjector<SettingsFragment2> create(Provider<UserApi> preferencesProvider, Provider<UserPreferences> sessionProvider)
  {
    return new SettingsFragmentInjector(preferencesProvider, sessionProvider);
  }
  
  @Override
  public void injectMembers(SettingsFragment2 fragment)
  {
    // Rejects a null fragment before touching any provider.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragment.preferences = preferencesProvider.get();
    fragment.session = sessionProvider.get();
  }
}
