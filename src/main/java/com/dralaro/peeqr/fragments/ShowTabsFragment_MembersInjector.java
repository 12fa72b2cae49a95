/*
 * Fills ShowTabsFragment's dataManager, showRepository and session fields from three Dagger
 * providers; onCreateView passes all three to the ChannelAccessApi presenter. Each injectMembers
 * call asks every provider for a value, and a null fragment is rejected with NullPointerException.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShowTabsFragment_MembersInjector implements MembersInjector<ShowTabsFragment> {
  private final Provider<UserApi> dataManagerProvider;
  private final Provider<ApiService> repositoryProvider;
  private final Provider<UserPreferences> sessionProvider;

  public ShowTabsFragment_MembersInjector(Provider<UserApi> dataManagerProvider,
      Provider<ApiService> repositoryProvider, Provider<UserPreferences> sessionProvider) {
    // These null checks only take effect when assertions are enabled; otherwise a null provider is
    // stored and fails at its first get.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<ShowTabsFragment> create(Provider<UserApi> dataManagerProvider,
      Provider<ApiService> repositoryProvider, Provider<UserPreferences> sessionProvider) {
    return new ShowTabsFragment_MembersInjector(dataManagerProvider, repositoryProvider, sessionProvider);
  }

  @Override
  public void injectMembers(ShowTabsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Package-private fields in ShowTabsFragment let this class, in the same package, assign them
    // without setters.
    instance.dataManager = dataManagerProvider.get();
    instance.showRepository = repositoryProvider.get();
    instance.session = sessionProvider.get();
  }
}
