/*
 * Fills VideoFeedFragment's injected preferences and repository fields from two Dagger providers.
 * create or the constructor stores the providers, and each injectMembers call takes a value from
 * both and writes it into the fragment's package-visible fields, so those field names must stay in
 * step with the ones here.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VideoFeedFragmentInjector implements MembersInjector<VideoFeedFragment> {
  private final Provider<UserPreferences> preferencesProvider;
  private final Provider<ApiService> repositoryProvider;

  public VideoFeedFragmentInjector(
      Provider<UserPreferences> preferencesProvider, Provider<ApiService> repositoryProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails later,
    // when get is called on it.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<VideoFeedFragment> create(
      Provider<UserPreferences> preferencesProvider, Provider<ApiService> repositoryProvider) {
    return new VideoFeedFragmentInjector(preferencesProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(VideoFeedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.repository = repositoryProvider.get();
  }
}
