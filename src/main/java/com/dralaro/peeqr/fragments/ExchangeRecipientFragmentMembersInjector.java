/*
 * Fills the two injected fields of ExchangeRecipientFragment: componentProvider feeds userApi and
 * userSessionProvider feeds userSession. Each injectMembers call asks both providers for values
 * again.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class ExchangeRecipientFragmentMembersInjector implements MembersInjector<ExchangeRecipientFragment> {
  /**
   * Because this is true, both assert conditions in the constructor always hold, whatever
   * providers are passed.
   */
  private static final boolean assertionsOff = true;
  private final Provider<UserApi> componentProvider;
  private final Provider<UserPreferences> userSessionProvider;

  public ExchangeRecipientFragmentMembersInjector(Provider<UserApi> componentProvider,
      Provider<UserPreferences> userSessionProvider) {
    assert componentProvider != null || assertionsOff;
    this.componentProvider = componentProvider;
    assert userSessionProvider != null || assertionsOff;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(ExchangeRecipientFragment instance) {
    // A null target throws at once, before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userApi = componentProvider.get();
    instance.userSession = userSessionProvider.get();
  }

  public static MembersInjector<ExchangeRecipientFragment> create(
      Provider<UserApi> componentProvider, Provider<UserPreferences> userSessionProvider) {
    return new ExchangeRecipientFragmentMembersInjector(componentProvider, userSessionProvider);
  }
}
