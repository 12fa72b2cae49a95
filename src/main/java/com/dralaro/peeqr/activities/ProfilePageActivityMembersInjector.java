/*
 * Dagger members injector for ProfilePageActivity that, on injectMembers, sets videoCache from its
 * single UserPreferences provider.
 */
package com.dralaro.peeqr.activities;

import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfilePageActivityMembersInjector implements MembersInjector<ProfilePageActivity> {
  private final Provider<UserPreferences> preferencesProvider;

  public ProfilePageActivityMembersInjector(
      Provider<UserPreferences> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ProfilePageActivity> create(
      Provider<UserPreferences> preferencesProvider) {
    return new ProfilePageActivityMembersInjector(preferencesProvider);
  }

  /**
   * A null activity throws before the provider is used.
   */
  @Override
  public void injectMembers(ProfilePageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.videoCache = preferencesProvider.get();
  }
}
