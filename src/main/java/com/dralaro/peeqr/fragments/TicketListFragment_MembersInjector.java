/*
 * Fills TicketListFragment's dataManager and session fields from two Dagger providers. Each
 * injectMembers call takes one value from each provider's get, and a null fragment is rejected
 * with NullPointerException before either field is set.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TicketListFragment_MembersInjector implements MembersInjector<TicketListFragment> {
  private final Provider<UserApi> dataManagerProvider;
  private final Provider<UserPreferences> sessionProvider;

  public TicketListFragment_MembersInjector(Provider<UserApi> dataManagerProvider,
      Provider<UserPreferences> sessionProvider) {
    // The asserts guard the providers only when assertions are enabled; otherwise a null provider
    // is stored unchecked.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<TicketListFragment> create(
      Provider<UserApi> dataManagerProvider, Provider<UserPreferences> sessionProvider) {
    return new TicketListFragment_MembersInjector(dataManagerProvider, sessionProvider);
  }

  @Override
  public void injectMembers(TicketListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Package-private fields let this class, in the same package, assign them directly.
    instance.dataManager = dataManagerProvider.get();
    instance.session = sessionProvider.get();
  }
}
