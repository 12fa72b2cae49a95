/*
 * Supplies ExoPlayer's DataSource.Factory by fetching a Context and a DefaultBandwidthMeter from
 * their providers and passing both to PlayerModule.createDataSourceFactory. The meter reaches both
 * the default factory and its inner HTTP factory, so HTTP read speed is measured by whichever
 * meter the provider hands out. Each get() builds new factories.
 */
package com.dralaro.peeqr.di.module;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideDataSourceFactory implements Factory<DataSource.Factory> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  /**
   * Whether consecutive get() calls share one meter depends only on what this provider returns;
   * ProvideBandwidthMeterFactory on its own returns a new meter each time.
   */
  private final Provider<DefaultBandwidthMeter> bandwidthMeterProvider;

  public ProvideDataSourceFactory(
      PlayerModule module,
      Provider<Context> contextProvider,
      Provider<DefaultBandwidthMeter> bandwidthMeterProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert bandwidthMeterProvider != null;
    this.bandwidthMeterProvider = bandwidthMeterProvider;
  }

  @Override
  public DataSource.Factory get() {
    return provideDataSourceFactory();
  }

  public DataSource.Factory provideDataSourceFactory() {
    return Preconditions.checkNotNull(
        module.createDataSourceFactory(contextProvider.get(), bandwidthMeterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataSource.Factory> create(
      PlayerModule module,
      Provider<Context> contextProvider,
      Provider<DefaultBandwidthMeter> bandwidthMeterProvider) {
    return new ProvideDataSourceFactory(module, contextProvider, bandwidthMeterProvider);
  }
}
