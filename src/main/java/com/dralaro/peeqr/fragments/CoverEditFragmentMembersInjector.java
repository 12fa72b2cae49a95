/*
 * Fills CoverEditFragment's three package-visible fields from providers, calling get() on each
 * provider for every injectMembers call. The names do not line up one to one: sessionProvider
 * fills sessionStore, and presenterProvider fills the field also named presenterProvider. The
 * constructor's non-null checks are asserts and only run when assertions are enabled.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.ProfileApi;
import com.dralaro.peeqr.data.S3UploadApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CoverEditFragmentMembersInjector
    implements MembersInjector<CoverEditFragment> {
  private final Provider<ProfileApi> presenterProvider;

  private final Provider<S3UploadApi> sessionProvider;

  private final Provider<UserPreferences> preferencesProvider;

  public CoverEditFragmentMembersInjector(
      Provider<ProfileApi> presenterProvider,
      Provider<S3UploadApi> sessionProvider,
      Provider<UserPreferences> preferencesProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CoverEditFragment> create(
      Provider<ProfileApi> presenterProvider,
      Provider<S3UploadApi> sessionProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new CoverEditFragmentMembersInjector(
        presenterProvider, sessionProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(CoverEditFragment instance) {
    // A null target throws before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterProvider = presenterProvider.get();
    instance.sessionStore = sessionProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
