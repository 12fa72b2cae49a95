/*
 * Fills a VideoListFragment's userSession and apiService fields from two providers, calling get on
 * each provider once per injection.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

public final class VideoListFragment_MembersInjector implements dagger.MembersInjector<VideoListFragment> {
  private final javax.inject.Provider<UserPreferences> userSession;

  private final javax.inject.Provider<ApiService> apiService;

  public VideoListFragment_MembersInjector(
      javax.inject.Provider<UserPreferences> userSession, javax.inject.Provider<ApiService> apiService) {
    // These asserts run only when Java assertions are enabled.
    assert userSession != null;
    this.userSession = userSession;
    assert apiService != null;
    this.apiService = apiService;
  }

  public static dagger.MembersInjector<VideoListFragment> create(
      javax.inject.Provider<UserPreferences> userSession, javax.inject.Provider<ApiService> apiService) {
    return new VideoListFragment_MembersInjector(userSession, apiService);
  }

  @Override
  public void injectMembers(VideoListFragment instance) {
    // A null fragment is rejected with NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userSession = userSession.get();
    instance.apiService = apiService.get();
  }
}
