/*
 * Dagger members injector that fills four fields of a ChannelEditFragment, taking one get() from
 * each of its four Providers on every injectMembers call.
 */
package com.dralaro.peeqr.fragments;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.data.S3UploadApi;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseFragmentMembersInjector implements MembersInjector<ChannelEditFragment> {
    /**
     * Always true, so none of the constructor's null checks can throw; a null provider is stored
     * and only fails with NullPointerException when injectMembers calls get() on it.
     */
    private static final boolean assertionsDisabled = true;
    private final Provider<ApiService> trackerProvider;

    private final Provider<UserApi> appComponentProvider;

    private final Provider<S3UploadApi> componentProvider;
    private final Provider<UserPreferences> prefsProvider;

    /**
     * The parameter order differs from both the field order and the injection order; create()
     * passes the parameters through unchanged.
     */
    public BaseFragmentMembersInjector(Provider<S3UploadApi> componentProvider, Provider<UserPreferences> prefsProvider, Provider<ApiService> trackerProvider,
                                       Provider<UserApi> appComponentProvider) {
        if (!assertionsDisabled && componentProvider == null) {
            throw new AssertionError();
        }
        this.componentProvider = componentProvider;
        if (!assertionsDisabled && prefsProvider == null) {
            throw new AssertionError();
        }
        this.prefsProvider = prefsProvider;
        if (!assertionsDisabled && trackerProvider == null) {
            throw new AssertionError();
        }
        this.trackerProvider = trackerProvider;
        if (!assertionsDisabled && appComponentProvider == null) {
            throw new AssertionError();
        }
        this.appComponentProvider = appComponentProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor.
     */
    public static MembersInjector<ChannelEditFragment> create(Provider<S3UploadApi> componentProvider, Provider<UserPreferences> prefsProvider, Provider<ApiService> trackerProvider,
                                                              Provider<UserApi> appComponentProvider) {
        return new BaseFragmentMembersInjector(componentProvider, prefsProvider, trackerProvider, appComponentProvider);
    }

    @Override
    public void injectMembers(ChannelEditFragment instance) {
        // Rejects a null target before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Provider names differ from target fields: componentProvider feeds showRepository,
        // trackerProvider feeds apiService, and appComponentProvider feeds channelRepository.
        instance.showRepository = componentProvider.get();
        // userSession comes from the prefs provider.
        instance.userSession = prefsProvider.get();
        instance.apiService = trackerProvider.get();
        instance.channelRepository = appComponentProvider.get();
    }
}
