/*
 * Fills the five @Inject fields of ConnectedAccountsFragment from the providers it is built with.
 * create and the constructor are equivalent ways to build it. injectMembers must run before the
 * fragment reads any of those fields.
 */
package com.dralaro.peeqr.fragments;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.data.ProfileApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConnectedAccountsFragmentMembersInjector implements MembersInjector<ConnectedAccountsFragment> {
  private final Provider<UserApi> dataManagerProvider;
  private final Provider<UserPreferences> prefsProvider;
  private final Provider<ProfileApi> appDataProvider;
  private final Provider<LoginManager> loginManagerProvider;
  private final Provider<CallbackManager> callbackManagerProvider;

  /**
   * These asserts reject null providers only when Java assertions are enabled. Otherwise a null
   * provider fails later, at get() in injectMembers.
   */
  public ConnectedAccountsFragmentMembersInjector(
      Provider<UserApi> dataManagerProvider,
      Provider<UserPreferences> prefsProvider,
      Provider<ProfileApi> appDataProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<CallbackManager> callbackManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert appDataProvider != null;
    this.appDataProvider = appDataProvider;
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
    assert callbackManagerProvider != null;
    this.callbackManagerProvider = callbackManagerProvider;
  }

  /**
   * Static factory that passes its arguments unchanged and in the same order to the constructor.
   */
  public static MembersInjector<ConnectedAccountsFragment> create(
      Provider<UserApi> dataManagerProvider,
      Provider<UserPreferences> prefsProvider,
      Provider<ProfileApi> appDataProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<CallbackManager> callbackManagerProvider) {
    return new ConnectedAccountsFragmentMembersInjector(
        dataManagerProvider, prefsProvider, appDataProvider, loginManagerProvider, callbackManagerProvider);
  }

  @Override
  public void injectMembers(ConnectedAccountsFragment instance) {
    // A null target fails at once with a message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever its provider returns on this call; whether that is a shared or a
    // new instance depends on the provider's binding.
    instance.dataManager = dataManagerProvider.get();
    instance.prefs = prefsProvider.get();
    instance.appData = appDataProvider.get();
    instance.loginManager = loginManagerProvider.get();
    instance.callbackManager = callbackManagerProvider.get();
  }
}
