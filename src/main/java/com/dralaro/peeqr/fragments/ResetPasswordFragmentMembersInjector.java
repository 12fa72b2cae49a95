/*
 * Fills the @Inject UserApi field of a ResetPasswordFragment from the provider given at
 * construction, calling provider.get() once per injectMembers call.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.UserApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ResetPasswordFragmentMembersInjector implements MembersInjector<ResetPasswordFragment> {
  private final Provider<UserApi> provider;

  public ResetPasswordFragmentMembersInjector(Provider<UserApi> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ResetPasswordFragment> create(Provider<UserApi> provider) {
      return new ResetPasswordFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = provider.get();
  }
}
