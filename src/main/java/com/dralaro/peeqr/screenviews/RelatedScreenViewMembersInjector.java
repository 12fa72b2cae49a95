/*
 * Dagger members injector for RelatedScreenView with a UserPreferences provider and an ApiService
 * provider. injectMembers throws NullPointerException on a null target. It then assigns the
 * UserPreferences instance to storage and the ApiService instance to locationProvider, with a
 * fresh get() for each.
 */
package com.dralaro.peeqr.screenviews;

import javax.inject.Provider;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

public final class RelatedScreenViewMembersInjector implements dagger.MembersInjector<RelatedScreenView> {
  private static final boolean $assertionsDisabled;
  
  private final Provider<UserPreferences> utils;
  
  private final Provider<ApiService> session;
  
  static {
    // Fixed to true, so the constructor's null checks never throw.
    $assertionsDisabled = true;
  }
  
  public RelatedScreenViewMembersInjector(Provider<UserPreferences> userPreferencesProvider, Provider<ApiService> apiServiceProvider) {
    if (!$assertionsDisabled && userPreferencesProvider == null)
      throw new AssertionError(); 
    this.utils = userPreferencesProvider;
    if (!$assertionsDisabled && apiServiceProvider == null)
      throw new AssertionError(); 
    this.session = apiServiceProvider;
  }
  
  public static dagger.MembersInjector<RelatedScreenView> create(Provider<UserPreferences> userPreferencesProvider, Provider<ApiService> apiServiceProvider) {
    return new RelatedScreenViewMembersInjector(userPreferencesProvider, apiServiceProvider);
  }
  
  @Override
  public void injectMembers(RelatedScreenView instance) {
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference"); 
    instance.storage = this.utils.get();
    instance.locationProvider = this.session.get();
  }
}
