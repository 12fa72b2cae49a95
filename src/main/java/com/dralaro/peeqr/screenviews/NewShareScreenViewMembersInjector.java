package com.dralaro.peeqr.screenviews;

import javax.inject.Provider;

import com.dralaro.peeqr.data.AnnotationService;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

/**
 * Dagger members injector for NewShareScreenView. Each injectMembers call reads all five providers
 * and writes seven fields.
 */
public final class NewShareScreenViewMembersInjector implements dagger.MembersInjector<NewShareScreenView> {
  private static final boolean $assertionsDisabled;
  
  private final Provider<UserPreferences> utils;
  
  private final Provider<ApiService> session;
  
  private final Provider<AnnotationService> player;
  
  private final Provider<com.facebook.CallbackManager> facebook;
  
  private final Provider<com.dralaro.peeqr.data.ProfileApi> analytics;
  
  static {
    // Fixed at true, so the null checks on the providers in the constructor never run.
    $assertionsDisabled = true;
  }
  
  public NewShareScreenViewMembersInjector(Provider<UserPreferences> paramProvider1, Provider<ApiService> paramProvider2, Provider<AnnotationService> paramProvider3, Provider<com.facebook.CallbackManager> paramProvider4, Provider<com.dralaro.peeqr.data.ProfileApi> paramProvider5) {
    if (!$assertionsDisabled && paramProvider1 == null)
      throw new AssertionError(); 
    this.utils = paramProvider1;
    if (!$assertionsDisabled && paramProvider2 == null)
      throw new AssertionError(); 
    this.session = paramProvider2;
    if (!$assertionsDisabled && paramProvider3 == null)
      throw new AssertionError(); 
    this.player = paramProvider3;
    if (!$assertionsDisabled && paramProvider4 == null)
      throw new AssertionError(); 
    this.facebook = paramProvider4;
    if (!$assertionsDisabled && paramProvider5 == null)
      throw new AssertionError(); 
    this.analytics = paramProvider5;
  }
  
  public static dagger.MembersInjector<NewShareScreenView> create(Provider<UserPreferences> paramProvider1, Provider<ApiService> paramProvider2, Provider<AnnotationService> paramProvider3, Provider<com.facebook.CallbackManager> paramProvider4, Provider<com.dralaro.peeqr.data.ProfileApi> paramProvider5) {
    return new NewShareScreenViewMembersInjector(paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5);
  }
  
  @Override
  public void injectMembers(NewShareScreenView paramNewShareScreenView) {
    // A null target fails here, before any provider is read.
    if (paramNewShareScreenView == null)
      throw new NullPointerException("Cannot inject members into a null reference"); 
    paramNewShareScreenView.utils = this.utils.get();
    paramNewShareScreenView.apiService = this.session.get();
    paramNewShareScreenView.annotationService = this.player.get();
    // streamSession and shareRepository reuse the utils and session providers. Whether they hold
    // the same instances as utils and session depends on each provider's scope.
    paramNewShareScreenView.streamSession = this.utils.get();
    paramNewShareScreenView.shareRepository = this.session.get();
    paramNewShareScreenView.callbackManager = this.facebook.get();
    paramNewShareScreenView.tracker = this.analytics.get();
  }
}
