/*
 * Dagger members injector that fills ConversionView's session and delegate fields from two
 * providers. create builds the injector. injectMembers calls get on each provider once per
 * instance, so the providers' scoping decides whether instances are shared.
 */
package com.dralaro.peeqr.views;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

public final class ConversionViewMembersInjector implements dagger.MembersInjector<ConversionView> {
  private final javax.inject.Provider<UserPreferences> helperProvider;

  private final javax.inject.Provider<ApiService> sessionProvider;

  public ConversionViewMembersInjector(
      javax.inject.Provider<UserPreferences> helperProvider,
      javax.inject.Provider<ApiService> sessionProvider) {
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static dagger.MembersInjector<ConversionView> create(
      javax.inject.Provider<UserPreferences> helperProvider,
      javax.inject.Provider<ApiService> sessionProvider) {
    return new ConversionViewMembersInjector(helperProvider, sessionProvider);
  }

  @Override
  public void injectMembers(ConversionView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The UserPreferences provider feeds session, and the ApiService provider feeds delegate.
    instance.session = helperProvider.get();
    instance.delegate = sessionProvider.get();
  }
}
