package com.dralaro.peeqr.screenviews;

import javax.inject.Provider;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

/**
 * Fills RelatedScreenView.storage from the UserPreferences provider and locationProvider from the
 * ApiService provider. The field names differ from the provider names.
 */
public final class RelatedScreenViewMembersInjector implements dagger.MembersInjector<RelatedScreenView> {
  private static final boolean $assertionsDisabled;
  
  private final Provider<UserPreferences> utils;
  
  private final Provider<ApiService> session;
  
  static {
    // Always true, so a null provider passes the constructor unchecked.
    $assertionsDisabled = true;
  }
  
  public RelatedScreenViewMembersInjector(Provider<UserPreferences> paramProvider, Provider<ApiService> paramProvider1) {
    if (!$assertionsDisabled && paramProvider == null)
      throw new AssertionError(); 
    this.utils = paramProvider;
    if (!$assertionsDisabled && paramProvider1 == null)
      throw new AssertionError(); 
    this.session = paramProvider1;
  }
  
  public static dagger.MembersInjector<RelatedScreenView> create(Provider<UserPreferences> paramProvider, Provider<ApiService> paramProvider1) {
    return new RelatedScreenViewMembersInjector(paramProvider, paramProvider1);
  }
  
  @Override
  public void injectMembers(RelatedScreenView paramRelatedScreenView) {
    // A null target throws here, before either provider is read.
    if (paramRelatedScreenView == null)
      throw new NullPointerException("Cannot inject members into a null reference"); 
    paramRelatedScreenView.storage = this.utils.get();
    paramRelatedScreenView.locationProvider = this.session.get();
  }
}
