/*
 * Supplies UserPreferences by taking an AuthPreferences from storeProvider and passing it to
 * AppModule.provideSessionManager. AppSettings is built from an AuthPreferences too, so the two
 * objects see the same stored values only when their store providers return the same
 * AuthPreferences.
 */
package com.dralaro.peeqr.di.module;

import com.dralaro.peeqr.prefs.AuthPreferences;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSessionManagerFactory implements Factory<UserPreferences> {
  private final AppModule module;

  private final Provider<AuthPreferences> storeProvider;

  public ProvideSessionManagerFactory(AppModule module, Provider<AuthPreferences> storeProvider) {
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public UserPreferences get() {
    return provideSessionManager();
  }

  public UserPreferences provideSessionManager() {
    // storeProvider.get() runs on each call, so a new store is built every time unless that
    // provider caches one.
    return Preconditions.checkNotNull(
        module.provideSessionManager(storeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserPreferences> create(
      AppModule module, Provider<AuthPreferences> storeProvider) {
    return new ProvideSessionManagerFactory(module, storeProvider);
  }
}
