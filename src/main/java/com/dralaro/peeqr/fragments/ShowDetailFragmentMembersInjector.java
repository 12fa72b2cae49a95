package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShowDetailFragmentMembersInjector implements MembersInjector<ShowDetailFragment> {
  private final Provider<UserPreferences> userPrefsProvider;
  private final Provider<ApiService> apiServiceProvider;

  public ShowDetailFragmentMembersInjector(Provider<UserPreferences> userPrefsProvider, Provider<ApiService> apiServiceProvider) {  
    assert userPrefsProvider != null;
    this.userPrefsProvider = userPrefsProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ShowDetailFragment> create(Provider<UserPreferences> userPrefsProvider, Provider<ApiService> apiServiceProvider) {  
      return new ShowDetailFragmentMembersInjector(userPrefsProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(ShowDetailFragment instance) {  
    // Fails at once on null, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection pulls from the providers; whether instances are shared depends on how the
    // providers are scoped.
    instance.userPrefs = userPrefsProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

}
