/*
 * Dagger members injector for GiftView. On each injectMembers call it sets the userPreferences
 * field from a provider. It throws NullPointerException for a null instance.
 */
package com.dralaro.peeqr.views;

import com.dralaro.peeqr.utils.UserPreferences;

public final class GiftViewMembersInjector implements dagger.MembersInjector<GiftView> {
  private final javax.inject.Provider<UserPreferences> helperProvider;

  public GiftViewMembersInjector(javax.inject.Provider<UserPreferences> helperProvider) {
    // The assert only runs when assertions are enabled. Otherwise a null provider fails later, in
    // injectMembers.
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  public static dagger.MembersInjector<GiftView> create(javax.inject.Provider<UserPreferences> helperProvider) {
    return new GiftViewMembersInjector(helperProvider);
  }

  @Override
  public void injectMembers(GiftView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userPreferences = helperProvider.get();
  }
}
