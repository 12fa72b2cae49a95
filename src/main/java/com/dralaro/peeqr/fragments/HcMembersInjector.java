/*
 * Sets a CoinPearlTabFragment's settings field to a UserApi and its preferences field to a
 * UserPreferences, each taken from its provider on every injectMembers call. The constructor's
 * asserts check the providers for null only when Java assertions are enabled. A null fragment
 * passed to injectMembers throws NullPointerException before anything is written.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HcMembersInjector implements MembersInjector<CoinPearlTabFragment> {
  private final Provider<UserApi> settings;

  private final Provider<UserPreferences> preferences;

  public HcMembersInjector(Provider<UserApi> settings, Provider<UserPreferences> preferences) {
    assert settings != null;
    this.settings = settings;
    assert preferences != null;
    this.preferences = preferences;
  }

  public static MembersInjector<CoinPearlTabFragment> create(
      Provider<UserApi> settings, Provider<UserPreferences> preferences) {
    return new HcMembersInjector(settings, preferences);
  }

  @Override
  public void injectMembers(CoinPearlTabFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settings = settings.get();
    instance.preferences = preferences.get();
  }
}
