/*
 * Supplies a DefaultTrackSelector from PlayerModule.createExoPlayer, which sets up the adaptive
 * track selection factory. A new selector is built on each get(), because this factory keeps none.
 */
package com.dralaro.peeqr.di.module;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideExoPlayerFactory implements Factory<DefaultTrackSelector> {
  private final PlayerModule module;

  public ProvideExoPlayerFactory(PlayerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DefaultTrackSelector get() {
    return provideExoPlayer();
  }

  public DefaultTrackSelector provideExoPlayer() {
    // A null selector throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.createExoPlayer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DefaultTrackSelector> create(PlayerModule module) {
    return new ProvideExoPlayerFactory(module);
  }
}
