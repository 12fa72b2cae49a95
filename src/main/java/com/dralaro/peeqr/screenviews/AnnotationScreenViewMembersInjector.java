package com.dralaro.peeqr.screenviews;

import javax.inject.Provider;

import com.dralaro.peeqr.data.AnnotationService;
import com.dralaro.peeqr.utils.UserPreferences;

/**
 * Sets utils and player on AnnotationScreenView. initViews hands both to VodAnnotationLoader right
 * after injection, so they must be filled by then.
 */
public final class AnnotationScreenViewMembersInjector implements dagger.MembersInjector<AnnotationScreenView> {
  private static final boolean $assertionsDisabled;
  
  private final Provider<UserPreferences> utils;
  
  private final Provider<AnnotationService> player;
  
  static {
    // Always true, so the constructor's null checks never fire.
    $assertionsDisabled = true;
  }
  
  public AnnotationScreenViewMembersInjector(Provider<UserPreferences> paramProvider, Provider<AnnotationService> paramProvider1) {
    if (!$assertionsDisabled && paramProvider == null)
      throw new AssertionError(); 
    this.utils = paramProvider;
    if (!$assertionsDisabled && paramProvider1 == null)
      throw new AssertionError(); 
    this.player = paramProvider1;
  }
  
  public static dagger.MembersInjector<AnnotationScreenView> create(Provider<UserPreferences> paramProvider, Provider<AnnotationService> paramProvider1) {
    return new AnnotationScreenViewMembersInjector(paramProvider, paramProvider1);
  }
  
  @Override
  public void injectMembers(AnnotationScreenView paramAnnotationScreenView) {
    // A null target throws here, before either provider is read.
    if (paramAnnotationScreenView == null)
      throw new NullPointerException("Cannot inject members into a null reference"); 
    paramAnnotationScreenView.utils = this.utils.get();
    paramAnnotationScreenView.player = this.player.get();
  }
}
