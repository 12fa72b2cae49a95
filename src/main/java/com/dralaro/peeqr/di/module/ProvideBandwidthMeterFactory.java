/*
 * Supplies a DefaultBandwidthMeter from PlayerModule.createBandwidthMeter. Because this factory
 * stores no instance, each get() builds a new meter.
 */
package com.dralaro.peeqr.di.module;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBandwidthMeterFactory implements Factory<DefaultBandwidthMeter> {
  private final PlayerModule module;

  public ProvideBandwidthMeterFactory(PlayerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DefaultBandwidthMeter get() {
    return provideBandwidthMeter();
  }

  public DefaultBandwidthMeter provideBandwidthMeter() {
    return Preconditions.checkNotNull(
        module.createBandwidthMeter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor and returns the result as the Factory
   * interface.
   */
  public static Factory<DefaultBandwidthMeter> create(PlayerModule module) {
    return new ProvideBandwidthMeterFactory(module);
  }
}
