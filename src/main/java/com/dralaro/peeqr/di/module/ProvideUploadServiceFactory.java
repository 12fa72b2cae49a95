/*
 * Supplies an ApiService by passing a Retrofit from retrofitProvider to
 * RetrofitModule.provideUploadService, which returns retrofit.create(ApiService.class). The
 * service's base URL, Content-Type header and response handling all come from the Retrofit that
 * the provider gives.
 */
package com.dralaro.peeqr.di.module;

import com.dralaro.peeqr.data.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideUploadServiceFactory implements Factory<ApiService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideUploadServiceFactory(RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideUploadService();
  }

  public ApiService provideUploadService() {
    // A null service throws NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNull(
        module.provideUploadService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new ProvideUploadServiceFactory(module, retrofitProvider);
  }
}
