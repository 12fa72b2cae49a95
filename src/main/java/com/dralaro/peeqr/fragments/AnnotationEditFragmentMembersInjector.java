/*
 * Fills AnnotationEditFragment's package-visible preferences and repository fields from two
 * providers, calling get() on each provider for every injectMembers call. The constructor's
 * non-null checks are asserts, so they only run when assertions are enabled.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.AnnotationService;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AnnotationEditFragmentMembersInjector
    implements MembersInjector<AnnotationEditFragment> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<AnnotationService> repositoryProvider;

  public AnnotationEditFragmentMembersInjector(
      Provider<UserPreferences> preferencesProvider,
      Provider<AnnotationService> repositoryProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AnnotationEditFragment> create(
      Provider<UserPreferences> preferencesProvider,
      Provider<AnnotationService> repositoryProvider) {
    return new AnnotationEditFragmentMembersInjector(preferencesProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(AnnotationEditFragment instance) {
    // A null target fails with NullPointerException before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.repository = repositoryProvider.get();
  }
}
