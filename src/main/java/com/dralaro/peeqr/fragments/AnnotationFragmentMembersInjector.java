/*
 * Fills an AnnotationFragment's userPrefs and annotationStore fields from two providers supplied
 * at construction, with create as a static shorthand for the constructor. injectMembers calls each
 * provider's get() on every call, so whether the fragment receives a shared object or a fresh one
 * depends on how those providers are bound.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.AnnotationService;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AnnotationFragmentMembersInjector implements MembersInjector<AnnotationFragment> {
  private final Provider<UserPreferences> preferences;

  private final Provider<AnnotationService> settings;

  public AnnotationFragmentMembersInjector(
      Provider<UserPreferences> preferences, Provider<AnnotationService> settings) {
    assert preferences != null;
    this.preferences = preferences;
    assert settings != null;
    this.settings = settings;
  }

  public static MembersInjector<AnnotationFragment> create(
      Provider<UserPreferences> preferences, Provider<AnnotationService> settings) {
    return new AnnotationFragmentMembersInjector(preferences, settings);
  }

  @Override
  public void injectMembers(AnnotationFragment instance) {
    // A null fragment fails at once with NullPointerException, before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userPrefs = preferences.get();
    instance.annotationStore = settings.get();
  }
}
