/*
 * Sets the prefs and tracker fields of an AgoraPlayerFragment from two Dagger providers. The
 * constructor or create stores the providers, and each injectMembers call pulls one value from
 * each.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ContentFragmentMembersInjector implements MembersInjector<AgoraPlayerFragment> {
  private final Provider<UserPreferences> userPrefsProvider;
  private final Provider<ApiService> apiServiceProvider;

  public ContentFragmentMembersInjector(Provider<UserPreferences> userPrefsProvider, Provider<ApiService> apiServiceProvider) {  
    // These asserts only run when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, at its first get().
    assert userPrefsProvider != null;
    this.userPrefsProvider = userPrefsProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<AgoraPlayerFragment> create(Provider<UserPreferences> userPrefsProvider, Provider<ApiService> apiServiceProvider) {  
      return new ContentFragmentMembersInjector(userPrefsProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(AgoraPlayerFragment instance) {  
    // A null target throws before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefs = userPrefsProvider.get();
    instance.tracker = apiServiceProvider.get();
  }

}
