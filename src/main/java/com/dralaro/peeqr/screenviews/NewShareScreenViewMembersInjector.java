/*
 * Dagger members injector that fills seven fields of a NewShareScreenView from five providers. Two
 * providers each feed two fields: UserPreferences supplies utils and streamSession, and ApiService
 * supplies apiService and shareRepository, each through its own get() call. The other fields
 * receive the AnnotationService, the Facebook CallbackManager and the ProfileApi. A null target
 * makes injectMembers throw NullPointerException.
 */
package com.dralaro.peeqr.screenviews;

import javax.inject.Provider;

import com.dralaro.peeqr.data.AnnotationService;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

public final class NewShareScreenViewMembersInjector implements dagger.MembersInjector<NewShareScreenView> {
  private static final boolean $assertionsDisabled;
  
  private final Provider<UserPreferences> utils;
  
  private final Provider<ApiService> session;
  
  private final Provider<AnnotationService> player;
  
  private final Provider<com.facebook.CallbackManager> facebook;
  
  private final Provider<com.dralaro.peeqr.data.ProfileApi> analytics;
  
  static {
    // Fixed to true, so none of the constructor's null checks throw.
    $assertionsDisabled = true;
  }
  
  public NewShareScreenViewMembersInjector(Provider<UserPreferences> userPreferencesProvider, Provider<ApiService> apiServiceProvider, Provider<AnnotationService> annotationServiceProvider, Provider<com.facebook.CallbackManager> callbackManagerProvider, Provider<com.dralaro.peeqr.data.ProfileApi> profileApiProvider) {
    if (!$assertionsDisabled && userPreferencesProvider == null)
      throw new AssertionError(); 
    this.utils = userPreferencesProvider;
    if (!$assertionsDisabled && apiServiceProvider == null)
      throw new AssertionError(); 
    this.session = apiServiceProvider;
    if (!$assertionsDisabled && annotationServiceProvider == null)
      throw new AssertionError(); 
    this.player = annotationServiceProvider;
    if (!$assertionsDisabled && callbackManagerProvider == null)
      throw new AssertionError(); 
    this.facebook = callbackManagerProvider;
    if (!$assertionsDisabled && profileApiProvider == null)
      throw new AssertionError(); 
    this.analytics = profileApiProvider;
  }
  
  public static dagger.MembersInjector<NewShareScreenView> create(Provider<UserPreferences> userPreferencesProvider, Provider<ApiService> apiServiceProvider, Provider<AnnotationService> annotationServiceProvider, Provider<com.facebook.CallbackManager> callbackManagerProvider, Provider<com.dralaro.peeqr.data.ProfileApi> profileApiProvider) {
    return new NewShareScreenViewMembersInjector(userPreferencesProvider, apiServiceProvider, annotationServiceProvider, callbackManagerProvider, profileApiProvider);
  }
  
  @Override
  public void injectMembers(NewShareScreenView instance) {
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference"); 
    instance.utils = this.utils.get();
    instance.apiService = this.session.get();
    instance.annotationService = this.player.get();
    // Second get() on the UserPreferences provider. Whether streamSession is the same instance as
    // utils depends on how that provider is scoped.
    instance.streamSession = this.utils.get();
    // Second get() on the ApiService provider, with the same scoping caveat as streamSession.
    instance.shareRepository = this.session.get();
    instance.callbackManager = this.facebook.get();
    instance.tracker = this.analytics.get();
  }
}
