/*
 * Dagger MembersInjector that fills the two injected fields of StaffPicksFragment2. create or the
 * constructor stores a UserPreferences provider and an ApiService provider, and injectMembers
 * calls get() on each once per fragment, setting preferences and then videoService. A null
 * fragment fails with NullPointerException before any provider is called; the provider null checks
 * are assert statements and run only when assertions are enabled.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StaffPicksFragmentMembersInjector implements MembersInjector<StaffPicksFragment2> {
  private final Provider<UserPreferences> preferencesProvider;
  private final Provider<ApiService> serviceProvider;

  public StaffPicksFragmentMembersInjector(
      Provider<UserPreferences> preferencesProvider, Provider<ApiService> serviceProvider) {

    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<StaffPicksFragment2> create(
      Provider<UserPreferences> preferencesProvider, Provider<ApiService> serviceProvider) {
    return new StaffPicksFragmentMembersInjector(preferencesProvider, serviceProvider);
  }

  @Override
  public void injectMembers(StaffPicksFragment2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.preferences = preferencesProvider.get();

    instance.videoService = serviceProvider.get();
  }

}
