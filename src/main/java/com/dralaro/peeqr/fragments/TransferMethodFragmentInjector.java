/*
 * Dagger members injector for TransferMethodFragment. injectMembers fills paymentRepo and
 * userSession by calling get on the matching provider, and throws NullPointerException when handed
 * a null fragment.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransferMethodFragmentInjector implements MembersInjector<TransferMethodFragment> {
  private static final boolean assertionsDisabled;
  private final Provider<UserApi> paymentRepoProvider;
  private final Provider<UserPreferences> userSessionProvider;

  static {
    // Set to true once, so both null checks in the constructor are skipped. A null provider only
    // shows up later, as a NullPointerException when injectMembers calls get on it.
    assertionsDisabled = true;
  }

  public TransferMethodFragmentInjector(Provider<UserApi> paymentRepoProvider, Provider<UserPreferences> userSessionProvider) {
    if (!assertionsDisabled  && paymentRepoProvider == null) throw new AssertionError();
    this.paymentRepoProvider = paymentRepoProvider;
    if (!assertionsDisabled  && userSessionProvider == null) throw new AssertionError();
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<TransferMethodFragment> create(Provider<UserApi> paymentRepoProvider, Provider<UserPreferences> userSessionProvider) {
    return new TransferMethodFragmentInjector(paymentRepoProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(TransferMethodFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.paymentRepo = paymentRepoProvider.get();
    instance.userSession = userSessionProvider.get();
  }
}
