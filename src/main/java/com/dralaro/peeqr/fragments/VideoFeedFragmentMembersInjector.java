/*
 * Sets the userPrefs and apiService fields of a VideoFeedFragment2 from two Dagger providers. The
 * constructor or create stores them, and each injectMembers call pulls one value from each
 * provider.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VideoFeedFragmentMembersInjector implements MembersInjector<VideoFeedFragment2> {
  private final Provider<UserPreferences> userPrefsProvider;
  private final Provider<ApiService> apiServiceProvider;

  public VideoFeedFragmentMembersInjector(Provider<UserPreferences> userPrefsProvider, Provider<ApiService> apiServiceProvider) {  
    // These asserts only run when Java assertions are enabled. Otherwise a null provider is stored
    // and fails at its first get().
    assert userPrefsProvider != null;
    this.userPrefsProvider = userPrefsProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<VideoFeedFragment2> create(Provider<UserPreferences> userPrefsProvider, Provider<ApiService> apiServiceProvider) {  
      return new VideoFeedFragmentMembersInjector(userPrefsProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(VideoFeedFragment2 instance) {  
    // A null target throws before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userPrefs = userPrefsProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

}
