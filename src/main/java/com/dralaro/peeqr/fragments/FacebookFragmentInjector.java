/*
 * Fills six injectable fields of a LiveStreamFragment from Dagger providers. The constructor, or
 * the static create factory, keeps one provider per dependency. injectMembers then calls get on
 * each provider and writes the result straight into the fragment's package-visible fields, so each
 * injection asks the providers again and any sharing of instances is up to them. Because the
 * fields are assigned directly, the field names and types written here must match those declared
 * on the fragment.
 */
package com.dralaro.peeqr.fragments;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.data.ProfileApi;
import com.dralaro.peeqr.data.S3UploadApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FacebookFragmentInjector implements MembersInjector<LiveStreamFragment> {
  private final Provider<S3UploadApi> configProvider;
  private final Provider<UserPreferences> preferencesProvider;
  private final Provider<ApiService> repositoryProvider;
  private final Provider<LoginManager> loginManagerProvider;
  private final Provider<CallbackManager> callbackManagerProvider;
  private final Provider<ProfileApi> loginHelperProvider;

  public FacebookFragmentInjector(
      Provider<S3UploadApi> configProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ApiService> repositoryProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<ProfileApi> loginHelperProvider) {
    // These asserts only run when assertions are enabled; without them a null provider is stored
    // and only fails later, as a NullPointerException on get inside injectMembers.
    assert configProvider != null;
    this.configProvider = configProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
    assert callbackManagerProvider != null;
    this.callbackManagerProvider = callbackManagerProvider;
    assert loginHelperProvider != null;
    this.loginHelperProvider = loginHelperProvider;
  }

  /**
   * Does the same as the constructor, but returns the MembersInjector interface so callers don't
   * depend on this concrete class.
   */
  public static MembersInjector<LiveStreamFragment> create(
      Provider<S3UploadApi> configProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<ApiService> repositoryProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<ProfileApi> loginHelperProvider) {
    return new FacebookFragmentInjector(
        configProvider,
        preferencesProvider,
        repositoryProvider,
        loginManagerProvider,
        callbackManagerProvider,
        loginHelperProvider);
  }

  @Override
  public void injectMembers(LiveStreamFragment instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are paired by the types the providers supply, not by parameter names: appRepository
    // gets the S3UploadApi from configProvider, and dataManager gets the ProfileApi from
    // loginHelperProvider.
    instance.appRepository = configProvider.get();
    instance.sessionManager = preferencesProvider.get();
    instance.apiService = repositoryProvider.get();
    instance.facebookLoginManager = loginManagerProvider.get();
    instance.facebookCallbackManager = callbackManagerProvider.get();
    instance.dataManager = loginHelperProvider.get();
  }
}
