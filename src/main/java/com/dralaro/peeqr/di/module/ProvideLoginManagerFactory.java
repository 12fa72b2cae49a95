/*
 * Supplies the LoginManager from AppModule, which returns LoginManager.getInstance(). Unlike the
 * CallbackManager factory, every get() therefore hands back the same shared login manager.
 */
package com.dralaro.peeqr.di.module;

import com.facebook.login.LoginManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLoginManagerFactory implements Factory<LoginManager> {
  private final AppModule module;

  public ProvideLoginManagerFactory(AppModule module) {
    // With assertions disabled a null module is stored and the failure moves to the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginManager get() {
    return provideLoginManager();
  }

  /**
   * Hands back whatever LoginManager.getInstance() returns; a null result throws NullPointerException here rather than
   * in the caller.
   */
  public LoginManager provideLoginManager() {
    return Preconditions.checkNotNull(
        module.provideLoginManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginManager> create(AppModule module) {
    return new ProvideLoginManagerFactory(module);
  }
}
