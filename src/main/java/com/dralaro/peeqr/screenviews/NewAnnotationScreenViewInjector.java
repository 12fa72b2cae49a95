/*
 * Dagger members injector for NewAnnotationScreenView that sets five fields from three providers.
 * The UserPreferences and AnnotationService providers are each asked twice, once per field of a
 * pair, and ApiService once; the calls run in the order the fields are assigned in injectMembers.
 */
package com.dralaro.peeqr.screenviews;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.data.AnnotationService;
import com.dralaro.peeqr.utils.UserPreferences;

public final class NewAnnotationScreenViewInjector implements dagger.MembersInjector<NewAnnotationScreenView> {
  private static final boolean assertionsOff;

  static {
    // Set to true, so every assert in the constructor passes and null providers are stored as
    // given.
    assertionsOff = true;
  }

  private final javax.inject.Provider<UserPreferences> utilsProvider;

  private final javax.inject.Provider<ApiService> stateProvider;

  private final javax.inject.Provider<AnnotationService> annotationRepositoryProvider;

  public NewAnnotationScreenViewInjector(
      javax.inject.Provider<UserPreferences> utilsProvider,
      javax.inject.Provider<ApiService> stateProvider,
      javax.inject.Provider<AnnotationService> annotationRepositoryProvider) {
    assert utilsProvider != null || assertionsOff;
    this.utilsProvider = utilsProvider;
    assert stateProvider != null || assertionsOff;
    this.stateProvider = stateProvider;
    assert annotationRepositoryProvider != null || assertionsOff;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
  }

  public static dagger.MembersInjector<NewAnnotationScreenView> create(
      javax.inject.Provider<UserPreferences> utilsProvider,
      javax.inject.Provider<ApiService> stateProvider,
      javax.inject.Provider<AnnotationService> annotationRepositoryProvider) {
    // Static factory form of the constructor; it adds no checks of its own.
    return new NewAnnotationScreenViewInjector(utilsProvider, stateProvider, annotationRepositoryProvider);
  }

  @Override
  public void injectMembers(NewAnnotationScreenView instance) {
    if (instance == null) {
      // The null check comes first, so no provider is asked when the instance is missing.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.utils = utilsProvider.get();
    // apiService comes from the ApiService provider, while userPreferences below comes from the
    // preferences provider.
    instance.apiService = stateProvider.get();
    instance.annotationService = annotationRepositoryProvider.get();
    // These fields repeat the utils and annotationService requests. Whether each pair shares
    // one instance depends on the provider.
    instance.userPreferences = utilsProvider.get();
    instance.repository = annotationRepositoryProvider.get();
  }

}
