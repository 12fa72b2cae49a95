/*
 * Supplies an ApiMarker by passing a Retrofit from retrofitProvider to
 * RetrofitModule.provideProfileService, which calls retrofit.create(ApiMarker.class). Retrofit
 * accepts only interfaces there and throws IllegalArgumentException otherwise, so such an error
 * shows up on the first get().
 */
package com.dralaro.peeqr.di.module;

import com.dralaro.peeqr.data.ApiMarker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideProfileServiceFactory implements Factory<ApiMarker> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideProfileServiceFactory(RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiMarker get() {
    return provideProfileService();
  }

  public ApiMarker provideProfileService() {
    // Each call fetches a Retrofit and builds a new proxy; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideProfileService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiMarker> create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new ProvideProfileServiceFactory(module, retrofitProvider);
  }
}
