/*
 * Supplies the main API Retrofit from RetrofitModule.createApiRetrofit, whose client marks
 * requests as form-urlencoded. A null result throws NullPointerException, and every get() builds a
 * new Retrofit with its own OkHttpClient.
 */
package com.dralaro.peeqr.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  public ProvideRetrofitFactory(RetrofitModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit();
  }

  public Retrofit provideRetrofit() {
    return Preconditions.checkNotNull(
        module.createApiRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(RetrofitModule module) {
    return new ProvideRetrofitFactory(module);
  }
}
