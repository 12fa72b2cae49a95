/*
 * Supplies a ProfileApi by passing a Retrofit from retrofitProvider to
 * RetrofitModule.provideChatService, which returns retrofit.create(ProfileApi.class). The service
 * uses the base URL and client of whichever Retrofit the provider yields.
 */
package com.dralaro.peeqr.di.module;

import com.dralaro.peeqr.data.ProfileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideChatServiceFactory implements Factory<ProfileApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideChatServiceFactory(RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApi get() {
    return provideChatService();
  }

  public ProfileApi provideChatService() {
    // The Retrofit is fetched before the module is called, and a null service becomes a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideChatService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileApi> create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new ProvideChatServiceFactory(module, retrofitProvider);
  }
}
