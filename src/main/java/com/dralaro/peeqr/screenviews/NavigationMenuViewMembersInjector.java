/*
 * Dagger members injector for NavigationMenuView that holds a single UserPreferences provider.
 * injectMembers throws NullPointerException for a null target and otherwise sets utils from a
 * fresh provider get().
 */
package com.dralaro.peeqr.screenviews;

import javax.inject.Provider;

import com.dralaro.peeqr.utils.UserPreferences;

public final class NavigationMenuViewMembersInjector implements dagger.MembersInjector<NavigationMenuView> {
  private static final boolean $assertionsDisabled;
  
  private final Provider<UserPreferences> utils;
  
  static {
    // Fixed to true, so the constructor's null check never throws.
    $assertionsDisabled = true;
  }
  
  public NavigationMenuViewMembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    if (!$assertionsDisabled && userPreferencesProvider == null)
      throw new AssertionError(); 
    this.utils = userPreferencesProvider;
  }
  
  public static dagger.MembersInjector<NavigationMenuView> create(Provider<UserPreferences> userPreferencesProvider) {
    return new NavigationMenuViewMembersInjector(userPreferencesProvider);
  }
  
  @Override
  public void injectMembers(NavigationMenuView instance) {
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference"); 
    instance.utils = this.utils.get();
  }
}
