/*
 * Dagger MembersInjector that sets the single @Inject field prefs of MirrorDialogFragment, calling
 * the provider's get() once per injectMembers call.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MirrorDialogFragmentMembersInjector
    implements MembersInjector<MirrorDialogFragment> {
  private final Provider<UserPreferences> prefsProvider;

  public MirrorDialogFragmentMembersInjector(Provider<UserPreferences> prefsProvider) {
    // Checked only when Java assertions are enabled.
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<MirrorDialogFragment> create(
      Provider<UserPreferences> prefsProvider) {
    return new MirrorDialogFragmentMembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(MirrorDialogFragment instance) {
    // A null dialog is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefs = prefsProvider.get();
  }
}
