package com.dralaro.peeqr.screenviews;

import javax.inject.Provider;

import com.dralaro.peeqr.utils.UserPreferences;

/**
 * Sets NavigationMenuView.utils from a single provider on each injection.
 */
public final class NavigationMenuViewMembersInjector implements dagger.MembersInjector<NavigationMenuView> {
  private static final boolean $assertionsDisabled;
  
  private final Provider<UserPreferences> utils;
  
  static {
    // Always true, so the constructor never checks the provider for null.
    $assertionsDisabled = true;
  }
  
  public NavigationMenuViewMembersInjector(Provider<UserPreferences> paramProvider) {
    if (!$assertionsDisabled && paramProvider == null)
      throw new AssertionError(); 
    this.utils = paramProvider;
  }
  
  public static dagger.MembersInjector<NavigationMenuView> create(Provider<UserPreferences> paramProvider) {
    return new NavigationMenuViewMembersInjector(paramProvider);
  }
  
  @Override
  public void injectMembers(NavigationMenuView paramNavigationMenuView) {
    // A null target throws here, before the provider is read.
    if (paramNavigationMenuView == null)
      throw new NullPointerException("Cannot inject members into a null reference"); 
    paramNavigationMenuView.utils = this.utils.get();
  }
}
