/*
 * Dagger MembersInjector that sets SignUpFragment's preferences field from one provider each time
 * injectMembers runs.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.UserApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SignUpFragmentInjector implements MembersInjector<SignUpFragment> {
  /**
   * This is always true, so the constructor's null check is skipped and a null provider fails only
   * at get.
   */
  private static final boolean ASSERTIONS_DISABLED = true;
  private final Provider<UserApi> preferencesProvider;
  
  public SignUpFragmentInjector(Provider<UserApi> preferencesProvider)
  {
    if (!ASSERTIONS_DISABLED && preferencesProvider == null) {
      throw new AssertionError();
    }
    this.preferencesProvider = preferencesProvider;
  }
  
  public static MembersInjector<SignUpFragment> create(Provider<UserApi> preferencesProvider)
  {
    return new SignUpFragmentInjector(preferencesProvider);
  }
  
  @Override
  public void injectMembers(SignUpFragment fragment)
  {
    // A null fragment throws before the provider is used.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragment.preferences = preferencesProvider.get();
  }
}
