/*
 * Supplies an S3UploadApi by handing a Retrofit from retrofitProvider to
 * RetrofitModule.provideFeedService, which creates the interface proxy with retrofit.create. The
 * proxy's calls go to the base URL and through the OkHttpClient of that Retrofit, so the provider
 * decides which host the calls reach.
 */
package com.dralaro.peeqr.di.module;

import com.dralaro.peeqr.data.S3UploadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideFeedServiceFactory implements Factory<S3UploadApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideFeedServiceFactory(RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public S3UploadApi get() {
    // Each call rebuilds the proxy; nothing is cached.
    return provideFeedService();
  }

  public S3UploadApi provideFeedService() {
    return Preconditions.checkNotNull(
        module.provideFeedService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<S3UploadApi> create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new ProvideFeedServiceFactory(module, retrofitProvider);
  }
}
