/*
 * Dagger members injector for ProfilePageFragment. It is built through create from four providers
 * and, in injectMembers, copies one value from each provider into the matching field: dataManager,
 * sessionManager, userRepository and userDataStore. The target fields are package-private, so the
 * fragment and this injector must stay in the same package.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.ProfileApi;
import com.dralaro.peeqr.data.S3UploadApi;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import javax.inject.Provider;

public final class ProfilePageFragment_MembersInjector implements dagger.MembersInjector<ProfilePageFragment> {
  private final Provider<UserApi> dataManagerProvider;
  private final Provider<UserPreferences> sessionManagerProvider;
  private final Provider<S3UploadApi> userRepositoryProvider;
  private final Provider<ProfileApi> userDataStoreProvider;

  public ProfilePageFragment_MembersInjector(
      Provider<UserApi> dataManagerProvider,
      Provider<UserPreferences> sessionManagerProvider,
      Provider<S3UploadApi> userRepositoryProvider,
      Provider<ProfileApi> userDataStoreProvider) {
    // These asserts only run when JVM assertions are enabled, so by default a null provider is
    // accepted here.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert userDataStoreProvider != null;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  /**
   * Static factory that only forwards the providers to the constructor.
   */
  public static dagger.MembersInjector<ProfilePageFragment> create(
      Provider<UserApi> dataManagerProvider,
      Provider<UserPreferences> sessionManagerProvider,
      Provider<S3UploadApi> userRepositoryProvider,
      Provider<ProfileApi> userDataStoreProvider) {
    return new ProfilePageFragment_MembersInjector(
        dataManagerProvider,
        sessionManagerProvider,
        userRepositoryProvider,
        userDataStoreProvider);
  }

  @Override
  public void injectMembers(ProfilePageFragment instance) {
    // A null target is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried on every injection, so whether instances are shared depends on how
    // the providers are scoped.
    instance.dataManager = dataManagerProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.userDataStore = userDataStoreProvider.get();
  }
}
