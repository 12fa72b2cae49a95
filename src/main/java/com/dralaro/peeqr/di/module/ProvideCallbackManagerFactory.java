/*
 * Supplies the login CallbackManager from AppModule, which calls CallbackManager.Factory.create().
 * This factory stores nothing, so each get() yields a separate manager, and callbacks registered
 * on one manager are not seen by another.
 */
package com.dralaro.peeqr.di.module;

import com.facebook.CallbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCallbackManagerFactory implements Factory<CallbackManager> {
  private final AppModule module;

  public ProvideCallbackManagerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CallbackManager get() {
    return provideCallbackManager();
  }

  public CallbackManager provideCallbackManager() {
    return Preconditions.checkNotNull(
        module.provideCallbackManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallbackManager> create(AppModule module) {
    return new ProvideCallbackManagerFactory(module);
  }
}
