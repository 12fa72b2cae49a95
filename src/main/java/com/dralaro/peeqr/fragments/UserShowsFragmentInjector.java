/*
 * Dagger MembersInjector for UserShowsFragment that sets session and showRepository from their
 * providers each time injectMembers runs. The constructor and create only store the providers.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserShowsFragmentInjector implements MembersInjector<UserShowsFragment> {
  /**
   * This is the constant true, so the constructor's null checks never run, and a null provider
   * only surfaces as a NullPointerException at get.
   */
  private static final boolean ASSERTIONS_DISABLED = true;
  private final Provider<UserPreferences> sessionProvider;
  private final Provider<ApiService> showRepositoryProvider;
  
  public UserShowsFragmentInjector(Provider<UserPreferences> sessionProvider, Provider<ApiService> showRepositoryProvider)
  {
    if (!ASSERTIONS_DISABLED && sessionProvider == null) {
      throw new AssertionError();
    }
    this.sessionProvider = sessionProvider;
    if (!ASSERTIONS_DISABLED && showRepositoryProvider == null) {
      throw new AssertionError();
    }
    this.showRepositoryProvider = showRepositoryProvider;
  }
  
  public static MembersInjector<UserShowsFragment> create(Provider<UserPreferences> sessionProvider, Provider<ApiService> showRepositoryProvider)
  {
    return new UserShowsFragmentInjector(sessionProvider, showRepositoryProvider);
  }
  
  @Override
  public void injectMembers(UserShowsFragment fragment)
  {
    // Fails fast on a null fragment, before either provider is asked for a value.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragment.session = sessionProvider.get();
    // showRepository is an ApiService, which onCreateView passes on to ShowsRepository.
    fragment.showRepository = showRepositoryProvider.get();
  }
}
