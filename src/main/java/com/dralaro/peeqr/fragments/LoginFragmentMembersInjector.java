/*
 * Fills the six @Inject fields of HomeFragmentFactory, connectivity included, from the providers
 * it is built with. create and the constructor take the providers in the same order. injectMembers
 * must run before the fragment reads any of those fields.
 */
package com.dralaro.peeqr.fragments;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.dralaro.peeqr.data.ProfileApi;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.FileHelper;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginFragmentMembersInjector implements MembersInjector<HomeFragmentFactory> {
  private final Provider<ProfileApi> appDataProvider;
  private final Provider<UserApi> dataManagerProvider;
  private final Provider<UserPreferences> prefsProvider;
  private final Provider<CallbackManager> callbackManagerProvider;
  private final Provider<LoginManager> loginManagerProvider;

  /**
   * Supplies the FileHelper assigned to the fragment's connectivity field.
   */
  private final Provider<FileHelper> connectivityProvider;

  public LoginFragmentMembersInjector(
      Provider<ProfileApi> appDataProvider,
      Provider<UserApi> dataManagerProvider,
      Provider<UserPreferences> prefsProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<LoginManager> loginManagerProvider,
       Provider<FileHelper> connectivityProvider) {
    // These asserts check providers only when Java assertions are enabled. Otherwise a null
    // provider shows up as a NullPointerException at get() in injectMembers.
    assert appDataProvider != null;
    this.appDataProvider = appDataProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert callbackManagerProvider != null;
    this.callbackManagerProvider = callbackManagerProvider;
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
    assert connectivityProvider != null;
    this.connectivityProvider = connectivityProvider;

  }

  /**
   * Static factory that passes its arguments unchanged to the constructor.
   */
  public static MembersInjector<HomeFragmentFactory> create(
      Provider<ProfileApi> appDataProvider,
      Provider<UserApi> dataManagerProvider,
      Provider<UserPreferences> prefsProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<FileHelper> connectivityProvider) {
    return new LoginFragmentMembersInjector(
        appDataProvider,
        dataManagerProvider,
        prefsProvider,
        callbackManagerProvider,
        loginManagerProvider,
        connectivityProvider);
  }

  @Override
  public void injectMembers(HomeFragmentFactory instance) {
    // Rejects a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever its own provider returns on this call; whether values are shared
    // depends on the providers' bindings.
    instance.appData = appDataProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.prefs = prefsProvider.get();
    instance.callbackManager = callbackManagerProvider.get();
    instance.loginManager = loginManagerProvider.get();
    instance.connectivity = connectivityProvider.get();
  }
}
