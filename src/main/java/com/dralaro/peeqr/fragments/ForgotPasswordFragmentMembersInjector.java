/*
 * Fills the @Inject UserApi field of a ForgotPasswordFragment from the provider given at
 * construction, calling provider.get() once per injectMembers call.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.UserApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ForgotPasswordFragmentMembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<UserApi> provider;

  public ForgotPasswordFragmentMembersInjector(Provider<UserApi> provider) {
    // The assert only fires when the JVM runs with assertions enabled; otherwise a null provider
    // fails with a NullPointerException at injection time.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(Provider<UserApi> provider) {
      return new ForgotPasswordFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = provider.get();
  }
}
