/*
 * Supplies the Retrofit from RetrofitModule.createMultipartRetrofit, whose OkHttpClient sets a
 * multipart/form-data Content-Type on each request. Every get() builds a new Retrofit and client,
 * because nothing is stored here.
 */
package com.dralaro.peeqr.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ProvideMultipartRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  public ProvideMultipartRetrofitFactory(RetrofitModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideMultipartRetrofit();
  }

  public Retrofit provideMultipartRetrofit() {
    return Preconditions.checkNotNull(
        module.createMultipartRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as calling the constructor.
   */
  public static Factory<Retrofit> create(RetrofitModule module) {
    return new ProvideMultipartRetrofitFactory(module);
  }
}
