package com.dralaro.peeqr.di.module;

import com.facebook.login.j;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLoginManagerFactory implements Factory<j> {
  private final AppModule module;

  public ProvideLoginManagerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public j get() {
    return provideLoginManager();
  }

  /**
   * Hands back whatever j.a() returns; a null result throws NullPointerException here rather than
   * in the caller.
   */
  public j provideLoginManager() {
    return Preconditions.checkNotNull(
        module.provideLoginManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<j> create(AppModule module) {
    return new ProvideLoginManagerFactory(module);
  }
}
