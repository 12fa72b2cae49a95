/*
 * Supplies a FileHelper that AppModule.provideFileHelper builds from the Context returned by
 * contextProvider. The Context is fetched again on every get(), and each call builds a new
 * FileHelper.
 */
package com.dralaro.peeqr.di.module;

import android.content.Context;

import com.dralaro.peeqr.utils.FileHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideFileHelperFactory implements Factory<FileHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvideFileHelperFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileHelper get() {
    return provideFileHelper();
  }

  public FileHelper provideFileHelper() {
    // Only the FileHelper is null-checked here; the Context is passed through without a check.
    return Preconditions.checkNotNull(
        module.provideFileHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileHelper> create(
      AppModule module, Provider<Context> contextProvider) {
    return new ProvideFileHelperFactory(module, contextProvider);
  }
}
