/*
 * Fills the injectable fields of a NewCoHostRequestScreenView from three Providers stored at
 * construction. create and the constructor only store the providers. Each injectMembers call then
 * asks them for values, requesting UserPreferences and ApiService twice, once for each field that
 * holds them.
 */
package com.dralaro.peeqr.screenviews;

import com.dralaro.peeqr.data.AnnotationService;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.utils.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewCoHostRequestScreenView_MembersInjector
        implements MembersInjector<NewCoHostRequestScreenView> {
    private final Provider<UserPreferences> userPreferencesProvider;

    private final Provider<ApiService> appRepositoryProvider;

    private final Provider<AnnotationService> networkRepositoryProvider;

    @Override
    public void injectMembers(NewCoHostRequestScreenView instance) {
        // A null target fails here, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The target's fields are written directly, so they must be visible from this package.
        instance.utils = userPreferencesProvider.get();
        instance.apiService = appRepositoryProvider.get();
        instance.annotationService = networkRepositoryProvider.get();
        // userPreferences and repository call get() again on the providers used for preferences and
        // apiService. Whether they receive the same object depends on how each provider is scoped.
        instance.userPreferences = userPreferencesProvider.get();
        instance.repository = appRepositoryProvider.get();
    }

    /**
     * Static factory that gives the same result as calling the constructor with the three
     * providers.
     */
    public static MembersInjector<NewCoHostRequestScreenView> create(
            Provider<UserPreferences> userPreferencesProvider,
            Provider<ApiService> appRepositoryProvider,
            Provider<AnnotationService> networkRepositoryProvider) {
        return new NewCoHostRequestScreenView_MembersInjector(
                userPreferencesProvider, appRepositoryProvider, networkRepositoryProvider);
    }

    public NewCoHostRequestScreenView_MembersInjector(
            Provider<UserPreferences> userPreferencesProvider,
            Provider<ApiService> appRepositoryProvider,
            Provider<AnnotationService> networkRepositoryProvider) {
        // assert checks only when assertions are enabled at run time; otherwise a null provider is
        // stored as given and fails at its first get().
        assert userPreferencesProvider != null;
        this.userPreferencesProvider = userPreferencesProvider;
        assert appRepositoryProvider != null;
        this.appRepositoryProvider = appRepositoryProvider;
        assert networkRepositoryProvider != null;
        this.networkRepositoryProvider = networkRepositoryProvider;
    }

}
