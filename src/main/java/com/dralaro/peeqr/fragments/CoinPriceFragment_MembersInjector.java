/*
 * Dagger members injector for CoinPriceFragment. It keeps one provider per injected field and, in
 * injectMembers, writes a freshly obtained value into dataManager and sessionManager.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import javax.inject.Provider;

public final class CoinPriceFragment_MembersInjector implements dagger.MembersInjector<CoinPriceFragment> {
  private final Provider<UserApi> dataManagerProvider;
  private final Provider<UserPreferences> sessionManagerProvider;

  public CoinPriceFragment_MembersInjector(
      Provider<UserApi> dataManagerProvider,
      Provider<UserPreferences> sessionManagerProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static dagger.MembersInjector<CoinPriceFragment> create(
      Provider<UserApi> dataManagerProvider,
      Provider<UserPreferences> sessionManagerProvider) {
    return new CoinPriceFragment_MembersInjector(dataManagerProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(CoinPriceFragment instance) {
    // A null target is rejected with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the fields directly, so they must stay non-private and the fragment must stay in
    // this package.
    instance.dataManager = dataManagerProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }
}
