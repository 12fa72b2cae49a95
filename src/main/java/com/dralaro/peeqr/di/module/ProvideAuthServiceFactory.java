/*
 * Supplies an AnnotationService by handing a Retrofit from retrofitProvider to
 * RetrofitModule.provideApiService, which calls retrofit.create on the AnnotationService
 * interface. Each get() repeats the whole call, and nothing is kept between calls.
 */
package com.dralaro.peeqr.di.module;

import com.dralaro.peeqr.data.AnnotationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideAuthServiceFactory implements Factory<AnnotationService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideAuthServiceFactory(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnnotationService get() {
    return provideAuthService();
  }

  public AnnotationService provideAuthService() {
    // If the module returns null, this throws NullPointerException with the message below, so
    // callers never receive a null service.
    return Preconditions.checkNotNull(
        module.provideApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnnotationService> create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new ProvideAuthServiceFactory(module, retrofitProvider);
  }
}
