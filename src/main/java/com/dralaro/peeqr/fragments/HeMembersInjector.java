/*
 * Gives a PearlTabFragment its settings (UserApi) and preferences (UserPreferences) by calling
 * get() on the matching provider in each injectMembers call, with create as a static shorthand for
 * the constructor. Both fields are written only after the null-instance check passes, and the
 * constructor's asserts run only when Java assertions are enabled.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HeMembersInjector implements MembersInjector<PearlTabFragment> {
  private final Provider<UserApi> settings;

  private final Provider<UserPreferences> preferences;

  public HeMembersInjector(Provider<UserApi> settings, Provider<UserPreferences> preferences) {
    assert settings != null;
    this.settings = settings;
    assert preferences != null;
    this.preferences = preferences;
  }

  public static MembersInjector<PearlTabFragment> create(
      Provider<UserApi> settings, Provider<UserPreferences> preferences) {
    return new HeMembersInjector(settings, preferences);
  }

  @Override
  public void injectMembers(PearlTabFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settings = settings.get();
    instance.preferences = preferences.get();
  }
}
