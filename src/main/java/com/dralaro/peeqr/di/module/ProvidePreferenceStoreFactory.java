/*
 * Supplies AuthPreferences, the store that AppModule's UserPreferences and AppSettings methods
 * take as input, by building it from the Context that contextProvider returns. Nothing is cached
 * here, so each get() constructs a separate AuthPreferences over that Context.
 */
package com.dralaro.peeqr.di.module;

import android.content.Context;

import com.dralaro.peeqr.prefs.AuthPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePreferenceStoreFactory implements Factory<AuthPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvidePreferenceStoreFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthPreferences get() {
    return providePreferenceStore();
  }

  public AuthPreferences providePreferenceStore() {
    // contextProvider.get() runs first, so a failing Context provider stops the call before any
    // AuthPreferences is built.
    return Preconditions.checkNotNull(
        module.providePreferenceStore(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthPreferences> create(
      AppModule module, Provider<Context> contextProvider) {
    return new ProvidePreferenceStoreFactory(module, contextProvider);
  }
}
