/*
 * Dagger MembersInjector that fills FeedbackFragment's four package-private dependency fields. It
 * calls each Provider's get once per injectMembers call. create and the constructor only store the
 * providers, and all the work happens in injectMembers.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.ApiMarker;
import com.dralaro.peeqr.data.ProfileApi;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeedbackFragmentInjector implements MembersInjector<FeedbackFragment> {
  /**
   * This is the constant true, so every null check in the constructor is skipped and a null
   * provider is stored. It fails only later, with a NullPointerException, when injectMembers calls
   * get on it.
   */
  private static final boolean ASSERTIONS_DISABLED = true;
  private final Provider<UserApi> preferencesProvider;
  private final Provider<UserPreferences> sessionProvider;
  private final Provider<ProfileApi> dataManagerProvider;
  private final Provider<ApiMarker> repositoryProvider;
  
  public FeedbackFragmentInjector(Provider<UserApi> preferencesProvider, Provider<UserPreferences> sessionProvider, Provider<ProfileApi> dataManagerProvider, Provider<ApiMarker> repositoryProvider)
  {
    if (!ASSERTIONS_DISABLED && preferencesProvider == null) {
      throw new AssertionError();
    }
    this.preferencesProvider = preferencesProvider;
    if (!ASSERTIONS_DISABLED && sessionProvider == null) {
      throw new AssertionError();
    }
    this.sessionProvider = sessionProvider;
    if (!ASSERTIONS_DISABLED && dataManagerProvider == null) {
      throw new AssertionError();
    }
    this.dataManagerProvider = dataManagerProvider;
    if (!ASSERTIONS_DISABLED && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
  }
  
  public static MembersInjector<FeedbackFragment> create(Provider<UserApi> preferencesProvider, Provider<UserPreferences> sessionProvider, Provider<ProfileApi> dataManagerProvider, Provider<ApiMarker> repositoryProvider)
  {
    return new FeedbackFragmentInjector(preferencesProvider, sessionProvider, dataManagerProvider, repositoryProvider);
  }
  
  @Override
  public void injectMembers(FeedbackFragment fragment)
  {
    // A null fragment is rejected before any provider is asked for a value.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get may return a new instance or a shared one, as the provider's binding decides.
    fragment.preferences = preferencesProvider.get();
    fragment.session = sessionProvider.get();
    fragment.dataManager = dataManagerProvider.get();
    fragment.repository = repositoryProvider.get();
  }
}
