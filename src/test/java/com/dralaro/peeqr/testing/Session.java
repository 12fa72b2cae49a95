package com.dralaro.peeqr.testing;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.MainActivity;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.di.module.RetrofitModule;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import retrofit2.Response;

/**
 * Signing in for a test: an account made through the server's registration route (as the app's
 * sign-up sends it), then signed in through the real sign-in screen.
 */
public final class Session {

    private static int count;

    /** The account of the last sign-up: e-mail and password (as typed); see profile(). */
    public static String email;
    public static String password;

    private Session() {
    }

    /** Signs up a fresh account and signs in with it; returns the home screen then started. */
    public static NewHomeActivity signIn(Backend backend) {
        signUp();
        pushToken("push-" + email);
        MainActivity main = startApp();
        typeAndSignIn(main, email, password);
        Intent home = awaitStarted(main);
        return Robolectric.buildActivity(NewHomeActivity.class, home).setup().get();
    }

    /** Registers a new account as SignUpRepository does (the password goes out as its MD5 hash). */
    public static void signUp() {
        count++;
        String name = "user" + System.nanoTime() % 100000 + count;
        email = name + "@example.com";
        password = "secret" + count;
        try {
            Response<Object> response = api().register(name, md5(password), md5(password), email)
                    .execute();
            if (!response.isSuccessful()) {
                throw new AssertionError("sign-up refused: " + response.errorBody().string());
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The profile the server holds for the signed-up account. */
    public static JsonObject profile(Backend backend) {
        return backend.server.store.userByField("email", email);
    }

    /** Starts the app and waits for its sign-in form. */
    public static MainActivity startApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        Backend.await(() -> signInForm(main).getView().findViewById(R.id.btn_sign_in).hasOnClickListeners());
        return main;
    }

    public static void typeAndSignIn(MainActivity main, String email, String password) {
        android.view.View screen = signInForm(main).getView();
        ((EditText) screen.findViewById(R.id.et_email)).setText(email);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        screen.findViewById(R.id.btn_sign_in).performClick();
    }

    public static Fragment signInForm(MainActivity main) {
        return main.getCurrentFragment();
    }

    /** Waits until the activity starts another of the app's activities and returns its intent. */
    public static Intent awaitStarted(android.app.Activity from) {
        Intent[] next = new Intent[1];
        Backend.await(() -> {
            for (Intent i; (i = Shadows.shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    /**
     * The device's push registration token, stored where Google Play services leaves it for
     * FirebaseInstanceId (which can't reach Google here): the preferences its token store holds
     * (the store is static, so it may still hold an earlier test's preferences).
     */
    public static void pushToken(String token) {
        com.google.firebase.iid.FirebaseInstanceId iid = com.google.firebase.iid.FirebaseInstanceId.getInstance();
        String senderId = com.google.firebase.iid.zzai.zza(com.google.firebase.FirebaseApp.getInstance());
        String appVersion = new com.google.firebase.iid.zzai(RuntimeEnvironment.getApplication()).zzb();
        String entry = "{\"token\":\"" + token + "\",\"appVersion\":\"" + appVersion
                + "\",\"timestamp\":" + System.currentTimeMillis() + "}";
        tokenStore(iid).edit().putString("|T|" + senderId + "|*", entry).commit();
    }

    private static android.content.SharedPreferences tokenStore(Object iid) {
        try {
            for (java.lang.reflect.Field field : iid.getClass().getDeclaredFields()) {
                if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object store = field.get(null);
                for (java.lang.reflect.Field prefs : field.getType().getDeclaredFields()) {
                    if (prefs.getType() == android.content.SharedPreferences.class) {
                        prefs.setAccessible(true);
                        return (android.content.SharedPreferences) prefs.get(store);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no token store");
    }

    public static UserApi api() {
        RetrofitModule module = new RetrofitModule();
        return module.provideAuthService(module.createApiRetrofit());
    }

    private static String md5(String text) {
        return com.dralaro.peeqr.utils.UiUtils.md5Hash(text);
    }
}
