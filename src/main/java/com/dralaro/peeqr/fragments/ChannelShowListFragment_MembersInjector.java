/*
 * Fills ChannelShowListFragment's dataManager and session fields from two Dagger providers. Each
 * injectMembers call takes one value from each provider's get, and a null fragment is rejected
 * with NullPointerException before any field is set.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChannelShowListFragment_MembersInjector implements MembersInjector<ChannelShowListFragment> {
  private final Provider<UserApi> dataManagerProvider;
  private final Provider<UserPreferences> sessionProvider;

  public ChannelShowListFragment_MembersInjector(Provider<UserApi> dataManagerProvider,
      Provider<UserPreferences> sessionProvider) {
    // These asserts only check the providers when the JVM has assertions enabled; with assertions
    // off, a null provider is stored as is.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<ChannelShowListFragment> create(Provider<UserApi> dataManagerProvider,
      Provider<UserPreferences> sessionProvider) {
    return new ChannelShowListFragment_MembersInjector(dataManagerProvider, sessionProvider);
  }

  @Override
  public void injectMembers(ChannelShowListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are package-private, which lets this class assign them directly from the same
    // package.
    instance.dataManager = dataManagerProvider.get();
    instance.session = sessionProvider.get();
  }
}
