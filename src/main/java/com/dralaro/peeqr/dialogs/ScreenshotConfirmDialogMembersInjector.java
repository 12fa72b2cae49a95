/*
 * Fills the three injected fields of a ScreenshotConfirmDialog from Dagger providers. create
 * builds an injector from the providers. injectMembers takes one value from each provider per call
 * and assigns it directly to the dialog's package-private fields.
 */
package com.dralaro.peeqr.dialogs;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.data.S3UploadApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScreenshotConfirmDialogMembersInjector implements MembersInjector<ScreenshotConfirmDialog> {
  private final Provider<ApiService> repositoryProvider;

  private final Provider<UserPreferences> sessionProvider;

  private final Provider<S3UploadApi> mediaProvider;

  public ScreenshotConfirmDialogMembersInjector(
      Provider<ApiService> repositoryProvider,
      Provider<UserPreferences> sessionProvider,
      Provider<S3UploadApi> mediaProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider fails
    // later, in injectMembers.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert mediaProvider != null;
    this.mediaProvider = mediaProvider;
  }

  public static MembersInjector<ScreenshotConfirmDialog> create(
      Provider<ApiService> repositoryProvider,
      Provider<UserPreferences> sessionProvider,
      Provider<S3UploadApi> mediaProvider) {
    return new ScreenshotConfirmDialogMembersInjector(
        repositoryProvider, sessionProvider, mediaProvider);
  }

  @Override
  public void injectMembers(ScreenshotConfirmDialog instance) {
    // Rejects a null dialog with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get is called on every injection, so whether instances are shared depends on
    // the provider's scope.
    instance.repository = repositoryProvider.get();
    instance.session = sessionProvider.get();
    instance.mediaRepository = mediaProvider.get();
  }
}
