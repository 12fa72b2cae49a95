/*
 * Dagger members injector for CoHostSettingsFragment that sets its userPrefs field from a
 * provider, calling provider.get() on every injection. A null provider is rejected only when
 * assertions are enabled.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CoHostSettingsFragmentMembersInjector
        implements MembersInjector<CoHostSettingsFragment> {
  private final Provider<UserPreferences> prefsProvider;

  public CoHostSettingsFragmentMembersInjector(Provider<UserPreferences> prefsProvider) {
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<CoHostSettingsFragment> create(
      Provider<UserPreferences> prefsProvider) {
    return new CoHostSettingsFragmentMembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(CoHostSettingsFragment instance) {
    // A null fragment always fails here with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    instance.userPrefs = prefsProvider.get();
  }
}
