/*
 * Fills ShowListFragment's dataManager, showRepository and session fields from three Dagger
 * providers. Every injectMembers call takes a value from each provider's get, and a null fragment
 * is rejected with NullPointerException before any field is touched.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShowListFragment_MembersInjector implements MembersInjector<ShowListFragment> {
  private final Provider<UserApi> dataManagerProvider;
  private final Provider<ApiService> repositoryProvider;
  private final Provider<UserPreferences> sessionProvider;

  public ShowListFragment_MembersInjector(Provider<UserApi> dataManagerProvider,
      Provider<ApiService> repositoryProvider, Provider<UserPreferences> sessionProvider) {
    // The asserts run only when assertions are enabled; with them off, a null provider is kept and
    // only fails when get is called on it.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<ShowListFragment> create(Provider<UserApi> dataManagerProvider,
      Provider<ApiService> repositoryProvider, Provider<UserPreferences> sessionProvider) {
    return new ShowListFragment_MembersInjector(dataManagerProvider, repositoryProvider, sessionProvider);
  }

  @Override
  public void injectMembers(ShowListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These fields are package-private in ShowListFragment, which is why this class, in the same
    // package, can assign them directly.
    instance.dataManager = dataManagerProvider.get();
    instance.showRepository = repositoryProvider.get();
    instance.session = sessionProvider.get();
  }
}
