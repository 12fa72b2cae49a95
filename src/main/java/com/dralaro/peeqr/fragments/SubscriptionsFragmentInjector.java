/*
 * Fills SubscriptionsFragment's injected preferences and repository fields from two Dagger
 * providers. create or the constructor keeps the providers, and injectMembers calls get on each
 * one and assigns the result to the fragment's package-visible fields, so those field names must
 * match the ones written here.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SubscriptionsFragmentInjector implements MembersInjector<SubscriptionsFragment> {
  private final Provider<UserPreferences> preferencesProvider;
  private final Provider<ApiService> repositoryProvider;

  public SubscriptionsFragmentInjector(
      Provider<UserPreferences> preferencesProvider, Provider<ApiService> repositoryProvider) {
    // With assertions disabled a null provider is kept, and the failure shows up only when
    // injectMembers calls get on it.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SubscriptionsFragment> create(
      Provider<UserPreferences> preferencesProvider, Provider<ApiService> repositoryProvider) {
    return new SubscriptionsFragmentInjector(preferencesProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(SubscriptionsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.repository = repositoryProvider.get();
  }
}
