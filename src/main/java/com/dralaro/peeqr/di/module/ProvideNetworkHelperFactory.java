/*
 * Supplies an AppSettings by taking an AuthPreferences from storeProvider and passing it to
 * AppModule.provideNetworkHelper. AppSettings and UserPreferences are both built on an
 * AuthPreferences, and they share one store only if both providers hand out the same instance.
 */
package com.dralaro.peeqr.di.module;

import com.dralaro.peeqr.prefs.AuthPreferences;
import com.dralaro.peeqr.utils.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideNetworkHelperFactory implements Factory<AppSettings> {
  private final AppModule module;

  private final Provider<AuthPreferences> storeProvider;

  public ProvideNetworkHelperFactory(AppModule module, Provider<AuthPreferences> storeProvider) {
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public AppSettings get() {
    return provideNetworkHelper();
  }

  public AppSettings provideNetworkHelper() {
    // The store is fetched again before each module call.
    return Preconditions.checkNotNull(
        module.provideNetworkHelper(storeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppSettings> create(
      AppModule module, Provider<AuthPreferences> storeProvider) {
    return new ProvideNetworkHelperFactory(module, storeProvider);
  }
}
