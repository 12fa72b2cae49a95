/*
 * Dagger members injector that fills the utils and player fields of an AnnotationScreenView, which
 * initViews then passes to VodAnnotationLoader. The constructor keeps the two providers.
 * injectMembers rejects a null target with NullPointerException and otherwise takes a fresh get()
 * from each provider.
 */
package com.dralaro.peeqr.screenviews;

import javax.inject.Provider;

import com.dralaro.peeqr.data.AnnotationService;
import com.dralaro.peeqr.utils.UserPreferences;

public final class AnnotationScreenViewMembersInjector implements dagger.MembersInjector<AnnotationScreenView> {
  private static final boolean $assertionsDisabled;
  
  private final Provider<UserPreferences> utils;
  
  private final Provider<AnnotationService> player;
  
  static {
    // Fixed to true, so the constructor's AssertionError branches never run and providers are
    // stored as given.
    $assertionsDisabled = true;
  }
  
  public AnnotationScreenViewMembersInjector(Provider<UserPreferences> userPreferencesProvider, Provider<AnnotationService> annotationServiceProvider) {
    if (!$assertionsDisabled && userPreferencesProvider == null)
      throw new AssertionError(); 
    this.utils = userPreferencesProvider;
    if (!$assertionsDisabled && annotationServiceProvider == null)
      throw new AssertionError(); 
    this.player = annotationServiceProvider;
  }
  
  public static dagger.MembersInjector<AnnotationScreenView> create(Provider<UserPreferences> userPreferencesProvider, Provider<AnnotationService> annotationServiceProvider) {
    return new AnnotationScreenViewMembersInjector(userPreferencesProvider, annotationServiceProvider);
  }
  
  @Override
  public void injectMembers(AnnotationScreenView instance) {
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference"); 
    instance.utils = this.utils.get();
    instance.player = this.player.get();
  }
}
