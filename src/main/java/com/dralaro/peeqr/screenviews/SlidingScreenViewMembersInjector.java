/*
 * Dagger members injector for SlidingScreenView with UserPreferences and ApiService providers.
 * injectMembers throws NullPointerException on a null target, then sets utils and session from a
 * fresh get() on their providers.
 */
package com.dralaro.peeqr.screenviews;

import javax.inject.Provider;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

public final class SlidingScreenViewMembersInjector implements dagger.MembersInjector<SlidingScreenView> {
  private static final boolean $assertionsDisabled;
  
  private final Provider<UserPreferences> utils;
  
  private final Provider<ApiService> session;
  
  static {
    // Fixed to true, so the constructor's null checks never throw.
    $assertionsDisabled = true;
  }
  
  public SlidingScreenViewMembersInjector(Provider<UserPreferences> userPreferencesProvider, Provider<ApiService> apiServiceProvider) {
    if (!$assertionsDisabled && userPreferencesProvider == null)
      throw new AssertionError(); 
    this.utils = userPreferencesProvider;
    if (!$assertionsDisabled && apiServiceProvider == null)
      throw new AssertionError(); 
    this.session = apiServiceProvider;
  }
  
  public static dagger.MembersInjector<SlidingScreenView> create(Provider<UserPreferences> userPreferencesProvider, Provider<ApiService> apiServiceProvider) {
    return new SlidingScreenViewMembersInjector(userPreferencesProvider, apiServiceProvider);
  }
  
  @Override
  public void injectMembers(SlidingScreenView instance) {
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference"); 
    instance.utils = this.utils.get();
    instance.session = this.session.get();
  }
}
