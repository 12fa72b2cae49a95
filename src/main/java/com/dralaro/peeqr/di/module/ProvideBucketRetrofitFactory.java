/*
 * Supplies the Retrofit built by RetrofitModule.createBucketRetrofit, and
 * Preconditions.checkNotNull rejects a null result. Each get() builds a new Retrofit and, with it,
 * a new OkHttpClient.
 */
package com.dralaro.peeqr.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ProvideBucketRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  public ProvideBucketRetrofitFactory(RetrofitModule module) {
    // With assertions disabled a null module passes here and fails later in provideBucketRetrofit.
    assert module != null;
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideBucketRetrofit();
  }

  public Retrofit provideBucketRetrofit() {
    return Preconditions.checkNotNull(
        module.createBucketRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(RetrofitModule module) {
    return new ProvideBucketRetrofitFactory(module);
  }
}
