/*
 * Dagger members injector for StaffPicksFragment. injectMembers asks each provider for a value and
 * writes it into the fragment's userSession and historyStore fields, throwing NullPointerException
 * if the fragment is null.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StaffPicksFragmentInjector implements MembersInjector<StaffPicksFragment> {
  private static final boolean assertionsDisabled;
  private final Provider<UserPreferences> sessionProvider;
  private final Provider<ApiService> historyProvider;

  static {
    // This flag is fixed at true, so the AssertionError checks in the constructor never run. A
    // null provider is accepted there and only fails when injectMembers calls get.
    assertionsDisabled = true;
  }

  public StaffPicksFragmentInjector(Provider<UserPreferences> sessionProvider, Provider<ApiService> historyProvider) {
    if (!assertionsDisabled  && sessionProvider == null) throw new AssertionError();
    this.sessionProvider = sessionProvider;
    if (!assertionsDisabled  && historyProvider == null) throw new AssertionError();
    this.historyProvider = historyProvider;
  }

  public static MembersInjector<StaffPicksFragment> create(Provider<UserPreferences> sessionProvider, Provider<ApiService> historyProvider) {
    return new StaffPicksFragmentInjector(sessionProvider, historyProvider);
  }

  @Override
  public void injectMembers(StaffPicksFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userSession = sessionProvider.get();
    instance.historyStore = historyProvider.get();
  }
}
