/*
 * Fills the two @Inject fields of NotificationSettingsFragment, dataManager and prefs, from the
 * providers it is built with.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationSettingsFragmentMembersInjector implements MembersInjector<NotificationSettingsFragment> {
  private final Provider<UserApi> dataManagerProvider;
  private final Provider<UserPreferences> prefsProvider;

  public NotificationSettingsFragmentMembersInjector(
      Provider<UserApi> dataManagerProvider,
      Provider<UserPreferences> prefsProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails at get() in
    // injectMembers.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<NotificationSettingsFragment> create(
      Provider<UserApi> dataManagerProvider,
      Provider<UserPreferences> prefsProvider) {
    return new NotificationSettingsFragmentMembersInjector(
        dataManagerProvider, prefsProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsFragment instance) {
    // A null target throws before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
    instance.prefs = prefsProvider.get();
  }
}
