/*
 * Sets both @Inject fields of a SearchFragment, apiService and prefs, from the two providers given
 * at construction, calling each provider's get() once per injectMembers call. SearchFragment needs
 * both set before it builds its VideoRequests, which its onCreateView ensures by injecting first.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchFragmentMembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserPreferences> prefsProvider;

  public SearchFragmentMembersInjector(
      Provider<ApiService> apiServiceProvider, Provider<UserPreferences> prefsProvider) {
    // The asserts only run with assertions enabled, so otherwise a null provider surfaces as a
    // NullPointerException at injection time.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<ApiService> apiServiceProvider, Provider<UserPreferences> prefsProvider) {
    return new SearchFragmentMembersInjector(apiServiceProvider, prefsProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // A null fragment is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
    instance.prefs = prefsProvider.get();
  }
}
