/*
 * Supplies a UserApi by taking a Retrofit from retrofitProvider and passing it to
 * RetrofitModule.provideAuthService. Nothing is cached, so every get() fetches a Retrofit and
 * calls the module again.
 */
package com.dralaro.peeqr.di.module;

import com.dralaro.peeqr.data.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideApiServiceFactory implements Factory<UserApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideApiServiceFactory(RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    // assert only checks when assertions are enabled; otherwise a null is stored and fails with a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    return provideApiService();
  }

  public UserApi provideApiService() {
    return Preconditions.checkNotNull(
        module.provideAuthService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserApi> create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new ProvideApiServiceFactory(module, retrofitProvider);
  }
}
