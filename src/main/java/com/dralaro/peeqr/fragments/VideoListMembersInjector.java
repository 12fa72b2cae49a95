/*
 * Writes a VideoListFragment2's preferences, repository and permissionHelper fields from three
 * providers kept since construction, with create as a static shorthand for the constructor.
 * injectMembers calls get() on each provider, in that order, on every call. When the fragment is
 * null it writes nothing and throws NullPointerException instead.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.FileHelper;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VideoListMembersInjector implements MembersInjector<VideoListFragment2> {

  private final Provider<UserPreferences> preferences;

  private final Provider<ApiService> repository;

  private final Provider<FileHelper> permissionHelper;

  public VideoListMembersInjector(
      Provider<UserPreferences> preferences, Provider<ApiService> repository, Provider<FileHelper> permissionHelper) {
    // These asserts reject null providers only when Java assertions are enabled. Otherwise a null
    // provider surfaces later, when injectMembers calls get() on it.
    assert preferences != null;
    this.preferences = preferences;
    assert repository != null;
    this.repository = repository;
    assert permissionHelper != null;
    this.permissionHelper = permissionHelper;
  }

  public static MembersInjector<VideoListFragment2> create(
      Provider<UserPreferences> preferences,Provider<ApiService> repository, Provider<FileHelper> permissionHelper) {
    return new VideoListMembersInjector(preferences, repository, permissionHelper);
  }

  @Override
  public void injectMembers(VideoListFragment2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferences.get();
    instance.repository = repository.get();
    instance.permissionHelper = permissionHelper.get();
  }
}
