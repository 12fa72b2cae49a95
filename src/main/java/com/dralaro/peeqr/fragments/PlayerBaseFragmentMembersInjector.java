/*
 * Dagger members injector that fills six fields of a PlayVideoFragment, taking one get() from each
 * Provider per injectMembers call. The field names do not match the types they receive, so the
 * mapping is set out in injectMembers.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.data.ProfileApi;
import com.dralaro.peeqr.player.PlayerDataSource;
import com.dralaro.peeqr.utils.FileHelper;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PlayerBaseFragmentMembersInjector implements MembersInjector<PlayVideoFragment> {
    /**
     * Always true, so the six null checks in the constructor never throw; a null provider shows up
     * as a NullPointerException in injectMembers.
     */
    private static final boolean assertionsDisabled = true;
    private final Provider<ApiService> apiServiceProvider;
    /**
     * ExoPlayer's DataSource.Factory, written fully qualified.
     */
    private final Provider<com.google.android.exoplayer2.upstream.DataSource.Factory> dataSourceFactoryProvider;
    private final Provider<ProfileApi> profileApiProvider;
    private final Provider<FileHelper> fileHelperProvider;
    private final Provider<PlayerDataSource> playerDataSourceProvider;
    private final Provider<UserPreferences> userPreferencesProvider;

    /**
     * Every parameter has a distinct type, so a caller that passes them out of order fails to
     * compile instead of injecting the wrong object.
     */
    public PlayerBaseFragmentMembersInjector(Provider<FileHelper> fileHelperProvider,
                                             Provider<ProfileApi> profileApiProvider,
                                             Provider<PlayerDataSource> playerDataSourceProvider,
                                             Provider<com.google.android.exoplayer2.upstream.DataSource.Factory> dataSourceFactoryProvider,
                                             Provider<ApiService> apiServiceProvider,
                                             Provider<UserPreferences> userPreferencesProvider) {
        if (!assertionsDisabled && fileHelperProvider == null) {
            throw new AssertionError();
        }
        this.fileHelperProvider = fileHelperProvider;
        if (!assertionsDisabled && profileApiProvider == null) {
            throw new AssertionError();
        }
        this.profileApiProvider = profileApiProvider;
        if (!assertionsDisabled && playerDataSourceProvider == null) {
            throw new AssertionError();
        }
        this.playerDataSourceProvider = playerDataSourceProvider;
        if (!assertionsDisabled && dataSourceFactoryProvider == null) {
            throw new AssertionError();
        }
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        if (!assertionsDisabled && apiServiceProvider == null) {
            throw new AssertionError();
        }
        this.apiServiceProvider = apiServiceProvider;
        if (!assertionsDisabled && userPreferencesProvider == null) {
            throw new AssertionError();
        }
        this.userPreferencesProvider = userPreferencesProvider;
    }

    /**
     * Same parameter order as the constructor.
     */
    public static MembersInjector<PlayVideoFragment> create(Provider<FileHelper> fileHelperProvider,
                                                            Provider<ProfileApi> profileApiProvider,
                                                            Provider<PlayerDataSource> playerDataSourceProvider,
                                                            Provider<com.google.android.exoplayer2.upstream.DataSource.Factory> dataSourceFactoryProvider,
                                                            Provider<ApiService> apiServiceProvider,
                                                            Provider<UserPreferences> userPreferencesProvider) {
        return new PlayerBaseFragmentMembersInjector(fileHelperProvider, profileApiProvider, playerDataSourceProvider, dataSourceFactoryProvider, apiServiceProvider, userPreferencesProvider);
    }

    @Override
    public void injectMembers(PlayVideoFragment instance) {
        // A null target is rejected before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // permissions receives the FileHelper, and dataHelper receives the ProfileApi.
        instance.permissions = fileHelperProvider.get();
        instance.dataHelper = profileApiProvider.get();
        // playerListener receives the PlayerDataSource.
        instance.playerListener = playerDataSourceProvider.get();
        instance.dataSourceFactory = dataSourceFactoryProvider.get();
        // dataManager receives the ApiService, and authUtils receives the UserPreferences.
        instance.dataManager = apiServiceProvider.get();
        instance.authUtils = userPreferencesProvider.get();
    }
}
