/*
 * Supplies the app-wide objects: the Context, the preference stores built on it, the login
 * CallbackManager and LoginManager, and a FileHelper. Each method builds its result only from its
 * parameters, so an AuthPreferences must exist before UserPreferences or AppSettings can be made.
 */
package com.dralaro.peeqr.di.module;

import android.content.Context;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.prefs.AuthPreferences;
import com.dralaro.peeqr.utils.AppSettings;
import com.dralaro.peeqr.utils.FileHelper;
import com.dralaro.peeqr.utils.UserPreferences;

public class AppModule {

    Context provideContext() {
        // Reads the static appContext of PeeqrApp; if it is still null, ProvideContextFactory's
        // null check throws.
        return PeeqrApp.appContext;
    }

    AuthPreferences providePreferenceStore(Context context) {
        return new AuthPreferences(context);
    }

    UserPreferences provideSessionManager(AuthPreferences store) {
        return new UserPreferences(store);
    }

    AppSettings provideNetworkHelper(AuthPreferences store) {
        return new AppSettings(store);
    }

    CallbackManager provideCallbackManager() {
        return CallbackManager.Factory.create();
    }

    LoginManager provideLoginManager() {
        return LoginManager.getInstance();
    }

    FileHelper provideFileHelper(Context context){
        return new FileHelper(context);
    }
}
