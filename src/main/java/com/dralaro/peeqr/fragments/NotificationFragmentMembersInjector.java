/*
 * Sets NotificationFragment's preferences and apiService fields from two Dagger Provider instances
 * when injectMembers runs, so the fragment gets its dependencies without constructor arguments.
 * The constructor and create take the providers in preferences-then-apiService order, unlike the
 * other injectors here.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationFragmentMembersInjector
    implements MembersInjector<NotificationFragment> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<UserApi> apiServiceProvider;

  public NotificationFragmentMembersInjector(
      Provider<UserPreferences> preferencesProvider,
      Provider<UserApi> apiServiceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails at get().
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<NotificationFragment> create(
      Provider<UserPreferences> preferencesProvider,
      Provider<UserApi> apiServiceProvider) {
    return new NotificationFragmentMembersInjector(
        preferencesProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether instances are shared depends on their
    // bindings.
    instance.preferences = preferencesProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

}
