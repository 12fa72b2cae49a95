/*
 * Runs the app's login screen: a splash animation, then a login form, a no-connection warning or
 * an update prompt. onViewCreated builds the LoginPresenter with this fragment and starts the
 * splash; when the splash ends, presenter.checkNetworkAndResume takes over. The public show and on
 * methods are not called in this file and serve whoever holds the fragment, such as that
 * presenter. Click listeners are attached only as each container is animated in. Facebook results
 * return through onActivityResult to the injected CallbackManager, and onLoginComplete opens the
 * home screen and finishes the host activity.
 */
package com.dralaro.peeqr.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.activities.ResetPasswordActivity;
import com.dralaro.peeqr.activities.SignUpActivity;
import com.dralaro.peeqr.api.LoginPresenter;
import com.dralaro.peeqr.data.ProfileApi;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.LoginFragmentBinding;
import com.dralaro.peeqr.listeners.AnimationEndListener;
import com.dralaro.peeqr.utils.FileHelper;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;

import javax.inject.Inject;

public class HomeFragmentFactory extends BaseFragment implements View.OnClickListener {
    public static final String EMPTY_TEXT = "";

    @Inject
    ProfileApi appData;

    @Inject
    UserApi dataManager;

    @Inject
    UserPreferences prefs;

    @Inject
    CallbackManager callbackManager;

    @Inject
    LoginManager loginManager;

    @Inject
    FileHelper connectivity;

    LoginFragmentBinding binding;

    LoginPresenter presenter;

    /**
     * Taken from the y of UiUtils.getScreenSize; every vertical position in the splash and form
     * animations is a fraction of it.
     */
    int screenWidth;

    /**
     * Set through setAutoLogin and passed to the home screen by onLoginComplete; it stays false if
     * never set.
     */
    boolean autoLogin = false;


    public static Fragment newInstance() {
        return new HomeFragmentFactory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PeeqrApp.getAppComponent().inject(this);
        binding = LoginFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter is created before the splash starts, so it exists by the time the end
        // listener calls it.
        presenter = new LoginPresenter(this, dataManager, prefs, appData);

        if(prefs.getCurrency().equals(""))
            prefs.setCurrency("");

        // Must be set before runSplashAnimation, which uses it for the logo's travel distance.
        screenWidth = UiUtils.getScreenSize(hostActivity).y;
        runSplashAnimation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, including a cancelled one, goes to the CallbackManager, which dispatches
        // it to the Facebook callback registered on the last btn_facebook click.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    void runSplashAnimation() {
        // Both containers are hidden first, so a retry restarts from a bare splash.
        binding.loginOptionsContainer.setVisibility(View.GONE);
        binding.warningContainer.setVisibility(View.GONE);
        AnimatorSet showLogoSet = new AnimatorSet();
        // The logo travels to screenWidth / 2.8, truncated to int: for 1400 that is 500.
        ObjectAnimator elevateLogo = ObjectAnimator.ofFloat(binding.peeqrLogo, "",
                0, (int) (screenWidth / 2.8));
        ObjectAnimator logoAlpha = ObjectAnimator.ofFloat(binding.peeqrLogo, "alpha", 0, 1);
        binding.versionNumber.setVisibility(View.VISIBLE);
        binding.versionNumber.setText("2.2.1");
        ObjectAnimator versionAlpha = ObjectAnimator.ofFloat(binding.versionNumber, "alpha", 0, 1);
        showLogoSet.playTogether(elevateLogo, logoAlpha, versionAlpha);

        // The logo fades in, then blinks a few times before the presenter continues
        AnimatorSet logoSpinSet = new AnimatorSet();
        ObjectAnimator rotateLogo = ObjectAnimator.ofFloat(binding.peeqrLogo, "alpha", 1, 0);
        rotateLogo.setRepeatMode(ObjectAnimator.REVERSE);
        // Nine repeats make ten passes. With REVERSE the even passes run 0 to 1, so the tenth pass
        // leaves the logo fully visible.
        rotateLogo.setRepeatCount(9);
        logoSpinSet.playSequentially(showLogoSet, rotateLogo);

        // This is set on the inner set only, so each of its three animators takes 900 ms while the
        // blink keeps the default animator duration.
        showLogoSet.setDuration(900);
        logoSpinSet.start();
        // The end listener hands control to the presenter once the last blink pass finishes.
        logoSpinSet.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                presenter.checkNetworkAndResume();
            }
        });
    }

    /**
     * Listeners are attached only here, so the form's buttons do nothing until this runs. The
     * biases 0.75 and 0.25 start the form three quarters down and place the anchor a quarter down.
     */
    public void showLoginForm() {
        animateFormIn(binding.loginOptionsContainer, 0.75f, 0.25f);
        binding.linkSignUp.setOnClickListener(this);
        binding.linkForgotPassword.setOnClickListener(this);
        binding.btnSignIn.setOnClickListener(this);
        binding.btnFacebook.setOnClickListener(this);
        binding.btnTwitter.setOnClickListener(this);
        binding.termOfUseText.setOnClickListener(this);
        binding.privacyPolicyText.setOnClickListener(this);

    }

    /**
     * Uses the same slide-in with a higher start. btnRetry reruns the splash, which asks the
     * presenter to check the network again.
     */
    public void showNoConnection() {
        animateFormIn(binding.warningContainer, 0.65f, 0.45f);
        binding.btnRetry.setOnClickListener(this);
    }

    /**
     * Fades the login form out and slides in the version container with its download button.
     */
    public void onPreconditionFailed() {
        hideLoading();
        binding.loginOptionsContainer.animate().alpha(0);
        animateFormIn(binding.versionContainer, 0.65f, 0.45f);
        binding.btnDownload.setOnClickListener(this);
    }

    public void showEmptyEmailError() {
        binding.etEmail.setError(getString(R.string.email_is_required));
    }

    public void showEmptyPasswordError() {
        binding.etPassword.setError(getString(R.string.password_required));
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    /**
     * Subscribes to the broadcast topic, opens the home screen with the autoLogin flag, then
     * finishes the host activity; a missing host is ignored.
     */
    public void onLoginComplete() {

        //subscribe Broadcast
        FirebaseMessaging.getInstance().subscribeToTopic("/topics/peeqrbroadcast");

        Logger.log("isautologin" , "" + autoLogin);
        NewHomeActivity.startHomeWithLocation(hostActivity, autoLogin);
        try {
            getHostActivity().finish();
        } catch (NullPointerException ignored) {
        }

    }

    //--------------------------------------------------------------------------------
    // Private methods
    //--------------------------------------------------------------------------------

    private void animateFormIn(View formToShow, float anchorBias, float logoBias) {
        // The anchor marks the split: the logo slides up until its bottom edge rests on the
        // anchor, and the form slides from its start to just below it. Example with screenWidth
        // 1600, anchorBias 0.75 and logoBias 0.25: the anchor sits at 400, and the form starts at
        // 1200 and ends at 400 plus spacing_normal.
        binding.anchor.setY(screenWidth * logoBias);
        binding.peeqrLogo.animate()
                .y(binding.anchor.getY() - binding.peeqrLogo.getHeight())
                .setDuration(700);
        ObjectAnimator hideVersion = ObjectAnimator
                .ofFloat(binding.versionNumber, "alpha", 1, 0);
        hideVersion.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Set to GONE once the fade ends, so the hidden version label stops taking layout
                // space.
                binding.versionNumber.setVisibility(View.GONE);
            }
        });
        hideVersion.start();
        formToShow.setVisibility(View.VISIBLE);
        formToShow.setY(screenWidth * anchorBias);
        formToShow.setAlpha(0);
        formToShow.animate()
                .y(binding.anchor.getY() +
                        getResources().getDimensionPixelSize(R.dimen.spacing_normal))
                .alpha(1)
                .setDuration(700);
    }

    //--------------------------------------------------------------------------------
    // View.OnClickListener methods
    //--------------------------------------------------------------------------------

    @Override
    public void onClick(View view) {
        // Each case fires only once showLoginForm, showNoConnection or onPreconditionFailed has
        // attached its listener.
        switch (view.getId()) {
            case R.id.btn_retry:
                runSplashAnimation();
                break;
            case R.id.btnDownload:
                // Any failure to open the store listing, such as no app to handle the view intent,
                // shows a toast instead of crashing.
                try{
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.dralaro.peeqr")));
                }catch (Exception e){
                    Toast.makeText(FacebookSdk.getApplicationContext(), "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
                break;
            case R.id.link_sign_up:
                SignUpActivity.start(hostActivity);
                break;
            case R.id.link_forgot_password:
                ResetPasswordActivity.start(hostActivity);
                break;
            case R.id.btn_sign_in:
                UiUtils.hideKeyboard(getContext(), binding.btnSignIn);
                // The email is trimmed but the password is not, so leading or trailing spaces in a
                // password change its hash.
                String userEmail = binding.etEmail.getText().toString().trim();
                // An empty field stays empty so that the presenter's required-password check sees it
                String password = binding.etPassword.length() == 0 ? "" : UiUtils.md5Hash(binding.etPassword.getText().toString());
                presenter.loginWithEmail(userEmail, password);
                break;

            case R.id.txtTermOfUse:
                openTermsOfUse();
                break;
            case R.id.txtPrivacyPolice:
                openPrivacyPolicy();
                break;
            case R.id.btn_facebook:
                // The callback is registered on each click before the login starts, so the result
                // that onActivityResult forwards reaches the presenter.
                loginManager.registerCallback(callbackManager,
                        presenter.getFacebookCallback());
                loginManager.logInWithReadPermissions(this, new ArrayList<String>());
                break;
            case R.id.btn_twitter:
                // The presenter runs the Twitter login inside the auth WebView placed in
                // containerFrame.
                presenter.startTwitterLogin(binding.containerFrame, binding.authDialog.webView);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the Facebook managers and destroys the auth WebView together with the view that
        // holds it.
        callbackManager = null;
        loginManager = null;
        binding.authDialog.webView.destroy();
    }

    private void openTermsOfUse() {
        hostActivity.onFragmentShown(WebViewFragment
                        .newInstance(getString(R.string.term_of_use_url)),
                WebViewFragment.TAG, true);
    }

    private void openPrivacyPolicy() {
        hostActivity.onFragmentShown(WebViewFragment
                        .newInstance(getString(R.string.privacy_policy_url)),
                WebViewFragment.TAG, true);
    }

    public String resolveString(int resId) {
        return getString(resId);
    }

    public void onTwitterLoginDenied() {
        showToast(R.string.cancel_login);
    }

    public void recreateActivity() {
        hostActivity.recreate();
    }

    public void onCodeReceived() {
        // Passes null to setLoginWith before showing PIN confirmation, so the stored login
        // provider is cleared first.
        prefs.setLoginWith(null);
        hostActivity.onFragmentPermissionResult(PinConfirmationFragment.newInstance(),
                PinConfirmationFragment.TAG, true, null);
    }

    public void showInvalidEmailError() {
        binding.etEmail.setError(getString(R.string.email_not_valid));
    }
}
