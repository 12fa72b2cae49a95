/*
 * The constructor stores each provider, and create is a static factory that builds the injector
 * the same way. injectMembers throws NullPointerException on a null target before assigning any
 * field.
 */
package com.dralaro.peeqr.screenviews;

import javax.inject.Provider;

import com.dralaro.peeqr.data.AnnotationService;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

/**
 * Fills utils, apiService and annotationService on a VideoScreenView from three providers, with a
 * fresh get() call per field on every injection.
 */
public final class VideoScreenViewMembersInjector implements dagger.MembersInjector<VideoScreenView> {
  private static final boolean $assertionsDisabled;
  
  private final Provider<UserPreferences> utils;
  
  private final Provider<ApiService> session;
  
  private final Provider<AnnotationService> player;
  
  static {
    // Fixed to true, so the constructor's AssertionError branches never run.
    $assertionsDisabled = true;
  }
  
  public VideoScreenViewMembersInjector(Provider<UserPreferences> userPreferencesProvider, Provider<ApiService> apiServiceProvider, Provider<AnnotationService> annotationServiceProvider) {
    if (!$assertionsDisabled && userPreferencesProvider == null)
      throw new AssertionError(); 
    this.utils = userPreferencesProvider;
    if (!$assertionsDisabled && apiServiceProvider == null)
      throw new AssertionError(); 
    this.session = apiServiceProvider;
    if (!$assertionsDisabled && annotationServiceProvider == null)
      throw new AssertionError(); 
    this.player = annotationServiceProvider;
  }
  
  public static dagger.MembersInjector<VideoScreenView> create(Provider<UserPreferences> userPreferencesProvider, Provider<ApiService> apiServiceProvider, Provider<AnnotationService> annotationServiceProvider) {
    return new VideoScreenViewMembersInjector(userPreferencesProvider, apiServiceProvider, annotationServiceProvider);
  }
  
  @Override
  public void injectMembers(VideoScreenView instance) {
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference"); 
    instance.utils = this.utils.get();
    instance.apiService = this.session.get();
    instance.annotationService = this.player.get();
  }
}
