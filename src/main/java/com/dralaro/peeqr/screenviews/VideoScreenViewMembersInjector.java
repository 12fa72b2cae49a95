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
    // Always true, so the constructor stores null providers without complaint. A null one then
    // throws only when injectMembers calls get().
    $assertionsDisabled = true;
  }
  
  public VideoScreenViewMembersInjector(Provider<UserPreferences> paramProvider1, Provider<ApiService> paramProvider2, Provider<AnnotationService> paramProvider3) {
    if (!$assertionsDisabled && paramProvider1 == null)
      throw new AssertionError(); 
    this.utils = paramProvider1;
    if (!$assertionsDisabled && paramProvider2 == null)
      throw new AssertionError(); 
    this.session = paramProvider2;
    if (!$assertionsDisabled && paramProvider3 == null)
      throw new AssertionError(); 
    this.player = paramProvider3;
  }
  
  public static dagger.MembersInjector<VideoScreenView> create(Provider<UserPreferences> paramProvider1, Provider<ApiService> paramProvider2, Provider<AnnotationService> paramProvider3) {
    return new VideoScreenViewMembersInjector(paramProvider1, paramProvider2, paramProvider3);
  }
  
  @Override
  public void injectMembers(VideoScreenView paramVideoScreenView) {
    // A null target is rejected before any provider is asked for an instance.
    if (paramVideoScreenView == null)
      throw new NullPointerException("Cannot inject members into a null reference"); 
    paramVideoScreenView.utils = this.utils.get();
    paramVideoScreenView.apiService = this.session.get();
    paramVideoScreenView.annotationService = this.player.get();
  }
}
