/*
 * Sets the prefs and apiService fields of a RecordHeaderView from two providers, asking each
 * provider again on every injectMembers call.
 */
package com.dralaro.peeqr.views;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordHeaderViewMembersInjector implements MembersInjector<RecordHeaderView> {
  private final Provider<UserPreferences> utilsProvider;

  private final Provider<ApiService> repositoryProvider;

  public RecordHeaderViewMembersInjector(
      Provider<UserPreferences> utilsProvider,
      Provider<ApiService> repositoryProvider) {
    // These asserts check only when Java assertions are enabled.
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RecordHeaderView> create(
      Provider<UserPreferences> utilsProvider,
      Provider<ApiService> repositoryProvider) {
    return new RecordHeaderViewMembersInjector(utilsProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(RecordHeaderView instance) {
    // A null instance fails at once with a message instead of at the first field write.
    if (instance == null) {
      throw new java.lang.NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so they must be visible from this package.
    instance.prefs = utilsProvider.get();
    instance.apiService = repositoryProvider.get();
  }
}
