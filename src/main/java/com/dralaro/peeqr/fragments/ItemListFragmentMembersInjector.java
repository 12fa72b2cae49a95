/*
 * Sets ItemListFragment's apiService and preferences fields from two Dagger Provider instances
 * when injectMembers runs, so the fragment gets its dependencies without constructor arguments.
 * create is a static factory taking the same two providers as the constructor.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ItemListFragmentMembersInjector implements MembersInjector<ItemListFragment> {
  private final Provider<UserApi> apiServiceProvider;

  private final Provider<UserPreferences> preferencesProvider;

  public ItemListFragmentMembersInjector(
      Provider<UserApi> apiServiceProvider, Provider<UserPreferences> preferencesProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails at get().
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ItemListFragment> create(
      Provider<UserApi> apiServiceProvider, Provider<UserPreferences> preferencesProvider) {
    return new ItemListFragmentMembersInjector(apiServiceProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ItemListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether instances are shared depends on their
    // bindings.
    instance.apiService = apiServiceProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
