package com.dralaro.peeqr.screenviews;

import javax.inject.Provider;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

/**
 * Sets utils and session on SlidingScreenView, with one get() call per field each time it is
 * invoked.
 */
public final class SlidingScreenViewMembersInjector implements dagger.MembersInjector<SlidingScreenView> {
  private static final boolean $assertionsDisabled;
  
  private final Provider<UserPreferences> utils;
  
  private final Provider<ApiService> session;
  
  static {
    // Always true, so the null checks on the providers are skipped and the providers are stored as
    // given.
    $assertionsDisabled = true;
  }
  
  public SlidingScreenViewMembersInjector(Provider<UserPreferences> paramProvider, Provider<ApiService> paramProvider1) {
    if (!$assertionsDisabled && paramProvider == null)
      throw new AssertionError(); 
    this.utils = paramProvider;
    if (!$assertionsDisabled && paramProvider1 == null)
      throw new AssertionError(); 
    this.session = paramProvider1;
  }
  
  public static dagger.MembersInjector<SlidingScreenView> create(Provider<UserPreferences> paramProvider, Provider<ApiService> paramProvider1) {
    return new SlidingScreenViewMembersInjector(paramProvider, paramProvider1);
  }
  
  @Override
  public void injectMembers(SlidingScreenView paramSlidingScreenView) {
    // A null target throws here, before either provider is read.
    if (paramSlidingScreenView == null)
      throw new NullPointerException("Cannot inject members into a null reference"); 
    paramSlidingScreenView.utils = this.utils.get();
    paramSlidingScreenView.session = this.session.get();
  }
}
