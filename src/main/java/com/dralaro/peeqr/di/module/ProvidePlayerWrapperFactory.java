/*
 * Supplies a PlayerDataSource by taking a DefaultTrackSelector from playerProvider and passing it
 * to PlayerModule.createPlayerWrapper. Each get() fetches a selector and wraps it in a new
 * PlayerDataSource, so two wrappers share a selector only if playerProvider returns the same one.
 */
package com.dralaro.peeqr.di.module;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.dralaro.peeqr.player.PlayerDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePlayerWrapperFactory implements Factory<PlayerDataSource> {
  private final PlayerModule module;

  private final Provider<DefaultTrackSelector> playerProvider;

  public ProvidePlayerWrapperFactory(PlayerModule module, Provider<DefaultTrackSelector> playerProvider) {
    assert module != null;
    this.module = module;
    assert playerProvider != null;
    this.playerProvider = playerProvider;
  }

  @Override
  public PlayerDataSource get() {
    return providePlayerWrapper();
  }

  public PlayerDataSource providePlayerWrapper() {
    // A null wrapper from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createPlayerWrapper(playerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayerDataSource> create(
      PlayerModule module, Provider<DefaultTrackSelector> playerProvider) {
    return new ProvidePlayerWrapperFactory(module, playerProvider);
  }
}
