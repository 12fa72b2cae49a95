/*
 * Dagger members injector for UserProfileFragment2. It holds providers for the preferences and the
 * API service and, in injectMembers, assigns one value from each to sessionManager and
 * userRepository. Other fields of the fragment are left untouched.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

import javax.inject.Provider;

public final class UserProfileFragment_MembersInjector implements dagger.MembersInjector<UserProfileFragment2> {
  private final Provider<UserPreferences> sessionManagerProvider;
  private final Provider<ApiService> userRepositoryProvider;

  public UserProfileFragment_MembersInjector(
      Provider<UserPreferences> sessionManagerProvider,
      Provider<ApiService> userRepositoryProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider is stored
    // and fails at get().
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static dagger.MembersInjector<UserProfileFragment2> create(
      Provider<UserPreferences> sessionManagerProvider,
      Provider<ApiService> userRepositoryProvider) {
    return new UserProfileFragment_MembersInjector(sessionManagerProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment2 instance) {
    // A null target is rejected with a NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field writes require these fields to stay non-private and in this package.
    instance.sessionManager = sessionManagerProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }
}
