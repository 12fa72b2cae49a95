/*
 * Shows Facebook and Twitter link switches for the signed-in user and lets the user link or unlink
 * each account through a confirmation dialog. onCreateView injects dependencies, wires the click
 * listener, pre-checks the switch of the login provider, then has the SocialConnector presenter
 * load the current connections. A Facebook link goes through LoginManager; its result arrives in
 * onActivityResult and is forwarded to the CallbackManager. A Twitter link runs in the auth
 * WebView. The presenter is handed this fragment, and the public show methods set both a switch
 * and the flag that decides whether the next confirm links or unlinks.
 */
package com.dralaro.peeqr.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.api.SocialConnector;
import com.dralaro.peeqr.data.ProfileApi;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.MyConnectionsFragmentBinding;
import com.dralaro.peeqr.dialogs.SocialConnectDialog;
import com.dralaro.peeqr.utils.ToastUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;

import javax.inject.Inject;

public class ConnectedAccountsFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "";
    @Inject
    UserApi dataManager;

    @Inject
    UserPreferences prefs;

    @Inject
    ProfileApi appData;

    @Inject
    LoginManager loginManager;

    @Inject
    CallbackManager callbackManager;

    MyConnectionsFragmentBinding binding;

    SocialConnector presenter;

    /**
     * True once showFacebookConnected runs; onConfirm reads it to choose between starting a
     * Facebook login and unlinking through the presenter.
     */
    private boolean facebookConnected = false;

    /**
     * Set by showTwitterConnected and cleared by showTwitterDisconnected; the Twitter dialog's
     * confirm branch reads it.
     */
    private boolean twitterConnected = false;


    public static Fragment newInstance() {
        return new ConnectedAccountsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first, because prefs, appData and the login managers are read below
        // and in every later callback.
        PeeqrApp.getAppComponent().inject(this);
        binding = MyConnectionsFragmentBinding.inflate(inflater, container, false);
        binding.backButtonArea.setOnClickListener(this);
        binding.connectFbSwitch.setOnClickListener(this);
        binding.connectTwSwitch.setOnClickListener(this);

        // This only reflects the login provider; facebookConnected and twitterConnected stay false
        // until a showFacebookConnected or showTwitterConnected call sets them.
        if(prefs.getLoginWith().equals("fb")) {
            binding.connectFbSwitch.setChecked(true);
        }else if(prefs.getLoginWith().equals("tw")) {
            binding.connectTwSwitch.setChecked(true);
        }

        presenter = new SocialConnector(this, appData, prefs);
        presenter.loadConnections();
        return binding.getRoot();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this point loginManager is null, so showFacebookDisconnected catches the
        // NullPointerException a late call would raise.
        callbackManager = null;
        loginManager = null;
        // The Twitter auth WebView lives in the binding, so it is destroyed together with the
        // view.
        binding.authDialog.webView.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButtonArea:
                hostActivity.onBackPressed();
                break;
            case R.id.connectFbSwitch:
                // A user logged in through Facebook gets a toast here instead of the link dialog,
                // so this screen never unlinks the login provider.
                if(!prefs.getLoginWith().equals("fb")) {
                    SocialConnectDialog fbDialog = new SocialConnectDialog(hostActivity, "Facebook",
                            new SocialConnectDialog.OnSocialConnectListener() {
                                @Override
                                public void onConfirm() {
                                    if (!facebookConnected) {
                                        // The callback is registered on each confirm, just before
                                        // the login starts, so the result that onActivityResult
                                        // forwards reaches the presenter's handler.
                                        loginManager.registerCallback(callbackManager, presenter.facebookCallback());
                                        loginManager.logInWithReadPermissions(ConnectedAccountsFragment.this, new ArrayList<String>());
                                    } else {
                                        showLoading();
                                        presenter.unlinkFacebook();
                                    }
                                }
                            });
                    fbDialog.noOp();
                    fbDialog.show();
                }else{
                    showToast(String.format("You're logged in with %s. Try logging out instead.",
                            "Facebook"));
                }
                break;
            case R.id.connectTwSwitch:
                if(!prefs.getLoginWith().equals("tw")) {
                    SocialConnectDialog twDialog = new SocialConnectDialog(hostActivity, "Twitter",
                            () -> {
                                // Not yet linked: the presenter gets the container and the auth
                                // WebView in which to run the Twitter sign-in.
                                if (!twitterConnected) {
                                presenter.startTwitterAuth(binding.containerFrame, binding.authDialog.webView);
                                } else {
                                    showLoading();
                                    presenter.linkTwitter();
                                }
                            });
                    twDialog.noOp();
                    twDialog.show();
                }else{
                    showToast(String.format("You're logged in with %s. Try logging out instead.",
                            "Twitter"));
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is handled here and not forwarded, so the presenter's Facebook
        // callback never sees it. Any other result goes to callbackManager, which dispatches it to
        // the callback registered in onConfirm.
        if (resultCode == Activity.RESULT_CANCELED) {
            hideLoading();
            Toast.makeText(FacebookSdk.getApplicationContext(),"Cancelled", Toast.LENGTH_SHORT).show();
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void showFacebookDisconnected() {
        // The exception is only logged, so the switch and the flag are still reset even if
        // loginManager was already released.
        try {
            loginManager.logOut();
        } catch (NullPointerException ignored) {
            ignored.printStackTrace();
        }
        binding.connectFbSwitch.setChecked(false);
        facebookConnected = false;
    }

    public void showTwitterDisconnected() {
        binding.connectTwSwitch.setChecked(false);
        twitterConnected = false;
    }

    public void showFacebookConnected() {
        binding.connectFbSwitch.setChecked(true);
        facebookConnected = true;
    }

    public void showTwitterConnected() {
        binding.connectTwSwitch.setChecked(true);
        twitterConnected = true;
    }

    /**
     * Gives any holder of this fragment a way to resolve string resource IDs through the
     * fragment's context.
     */
    public String getStringResource(int stringId) {
        return getString(stringId);
    }

    /**
     * The progress overlay is shown before an unlink or link request and hidden on a cancelled
     * Facebook login. Hiding it in any other case is up to the callers of hideLoading.
     */
    @Override
    public void showLoading() {
        binding.progressDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progressDialog.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(hostActivity, message);
    }

    @Override
    public void showToast(int stringId) {
        ToastUtils.showToast(hostActivity, stringId);
    }
}
