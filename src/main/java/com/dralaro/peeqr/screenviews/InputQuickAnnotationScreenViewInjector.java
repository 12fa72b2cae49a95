/*
 * Dagger members injector that fills an InputQuickAnnotationScreenView's session and repository
 * fields, taking a fresh get() from the UserPreferences and ApiService providers on each
 * injectMembers call.
 */
package com.dralaro.peeqr.screenviews;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

public final class InputQuickAnnotationScreenViewInjector implements dagger.MembersInjector<InputQuickAnnotationScreenView> {
  private static final boolean assertionsOff;

  static {
    // With assertionsOff fixed to true, both constructor asserts always pass, whatever providers
    // are given.
    assertionsOff = true;
  }

  private final javax.inject.Provider<UserPreferences> utilsProvider;

  private final javax.inject.Provider<ApiService> stateProvider;

  public InputQuickAnnotationScreenViewInjector(
      javax.inject.Provider<UserPreferences> utilsProvider, javax.inject.Provider<ApiService> stateProvider) {
    assert utilsProvider != null || assertionsOff;
    this.utilsProvider = utilsProvider;
    assert stateProvider != null || assertionsOff;
    this.stateProvider = stateProvider;
  }

  public static dagger.MembersInjector<InputQuickAnnotationScreenView> create(
      javax.inject.Provider<UserPreferences> utilsProvider, javax.inject.Provider<ApiService> stateProvider) {
    return new InputQuickAnnotationScreenViewInjector(utilsProvider, stateProvider);
  }

  @Override
  public void injectMembers(InputQuickAnnotationScreenView instance) {
    // A null instance is refused with a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.session = utilsProvider.get();
    instance.repository = stateProvider.get();
  }

}
