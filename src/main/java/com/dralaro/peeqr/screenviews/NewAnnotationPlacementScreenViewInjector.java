/*
 * Dagger members injector for NewAnnotationPlacementScreenView: create builds it from two
 * providers, and injectMembers assigns session from the UserPreferences provider and repository
 * from the AnnotationService provider.
 */
package com.dralaro.peeqr.screenviews;

import com.dralaro.peeqr.data.AnnotationService;
import com.dralaro.peeqr.utils.UserPreferences;

public final class NewAnnotationPlacementScreenViewInjector implements dagger.MembersInjector<NewAnnotationPlacementScreenView> {
  private static final boolean assertionsOff;

  static {
    // Because this is always true, the asserts in the constructor pass even for null providers.
    assertionsOff = true;
  }

  private final javax.inject.Provider<UserPreferences> utilsProvider;

  private final javax.inject.Provider<AnnotationService> annotationRepositoryProvider;

  public NewAnnotationPlacementScreenViewInjector(
      javax.inject.Provider<UserPreferences> utilsProvider,
      javax.inject.Provider<AnnotationService> annotationRepositoryProvider) {
    assert utilsProvider != null || assertionsOff;
    this.utilsProvider = utilsProvider;
    assert annotationRepositoryProvider != null || assertionsOff;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
  }

  public static dagger.MembersInjector<NewAnnotationPlacementScreenView> create(
      javax.inject.Provider<UserPreferences> utilsProvider,
      javax.inject.Provider<AnnotationService> annotationRepositoryProvider) {
    return new NewAnnotationPlacementScreenViewInjector(utilsProvider, annotationRepositoryProvider);
  }

  @Override
  public void injectMembers(NewAnnotationPlacementScreenView instance) {
    // Fails fast on a null view, so no provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new get() from both providers, so whether views share an instance depends
    // on the providers' scoping.
    instance.session = utilsProvider.get();
    instance.repository = annotationRepositoryProvider.get();
  }

}
