/*
 * Dagger members injector for HistoryFragment. injectMembers calls get on each provider and
 * assigns the results to userSession and historyStore; a null fragment is rejected with
 * NullPointerException.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HistoryFragmentInjector implements MembersInjector<HistoryFragment> {
  private static final boolean assertionsDisabled;
  private final Provider<UserPreferences> sessionProvider;
  private final Provider<ApiService> historyProvider;

  static {
    // Because this is true, the constructor's null checks are skipped. A null provider is stored
    // as given and only fails with NullPointerException when injectMembers calls get on it.
    assertionsDisabled = true;
  }

  public HistoryFragmentInjector(Provider<UserPreferences> sessionProvider, Provider<ApiService> historyProvider) {
    if (!assertionsDisabled  && sessionProvider == null) throw new AssertionError();
    this.sessionProvider = sessionProvider;
    if (!assertionsDisabled  && historyProvider == null) throw new AssertionError();
    this.historyProvider = historyProvider;
  }

  public static MembersInjector<HistoryFragment> create(Provider<UserPreferences> sessionProvider, Provider<ApiService> historyProvider) {
    return new HistoryFragmentInjector(sessionProvider, historyProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userSession = sessionProvider.get();
    instance.historyStore = historyProvider.get();
  }
}
