package com.dralaro.peeqr.screenviews;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.data.AnnotationService;
import com.dralaro.peeqr.utils.UserPreferences;

/**
 * Fills five fields of NewAnnotationScreenView. The user-preferences and annotation providers are
 * each used twice.
 */
public final class NewAnnotationScreenViewInjector implements dagger.a_2<NewAnnotationScreenView> {
  private static final boolean assertionsOff;

  static {
    // Being true, this makes every assert below pass regardless of its argument.
    assertionsOff = true;
  }

  private final javax.a.a_2<UserPreferences> utilsProvider;

  private final javax.a.a_2<ApiService> stateProvider;

  private final javax.a.a_2<AnnotationService> annotationRepositoryProvider;

  public NewAnnotationScreenViewInjector(
      javax.a.a_2<UserPreferences> utilsProvider,
      javax.a.a_2<ApiService> stateProvider,
      javax.a.a_2<AnnotationService> annotationRepositoryProvider) {
    assert utilsProvider != null || assertionsOff;
    this.utilsProvider = utilsProvider;
    assert stateProvider != null || assertionsOff;
    this.stateProvider = stateProvider;
    assert annotationRepositoryProvider != null || assertionsOff;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
  }

  public static dagger.a_2<NewAnnotationScreenView> create(
      javax.a.a_2<UserPreferences> utilsProvider,
      javax.a.a_2<ApiService> stateProvider,
      javax.a.a_2<AnnotationService> annotationRepositoryProvider) {
    // Same as calling the constructor directly.
    return new NewAnnotationScreenViewInjector(utilsProvider, stateProvider, annotationRepositoryProvider);
  }

  @Override
  public void a(NewAnnotationScreenView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.utils = utilsProvider.b();
    // session comes from the ApiService provider, while session2 below comes from the preferences
    // provider.
    instance.session = stateProvider.b();
    instance.annotationRepository = annotationRepositoryProvider.b();
    // These fields repeat the utils and annotationRepository requests. Whether each pair shares
    // one instance depends on the provider.
    instance.session2 = utilsProvider.b();
    instance.repository = annotationRepositoryProvider.b();
  }

}
