/*
 * Implements dagger.MembersInjector for VideoListFragment3, writing one value from each provider
 * into its package-private session and dataManager fields. Because the fields are declared on the
 * abstract class, this injector fills them for any subclass instance passed in. It shares the
 * fragment's package so that it can assign those non-public fields.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

import javax.inject.Provider;

public final class VideoListFragment_MembersInjector2 implements dagger.MembersInjector<VideoListFragment3> {
  private final Provider<UserPreferences> sessionProvider;
  private final Provider<ApiService> dataManagerProvider;
  
  public VideoListFragment_MembersInjector2(Provider<UserPreferences> sessionProvider, Provider<ApiService> dataManagerProvider) {  
    // These asserts only run when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails at get().
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static dagger.MembersInjector<VideoListFragment3> create(Provider<UserPreferences> sessionProvider, Provider<ApiService> dataManagerProvider) {  
      return new VideoListFragment_MembersInjector2(sessionProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(VideoListFragment3 instance) {  
    // A null fragment is rejected with a message before either provider is called.
    if (instance == null) {    
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called anew on each injection. Whether the same object comes back depends on the
    // provider's scope.
    instance.session = sessionProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }

}
