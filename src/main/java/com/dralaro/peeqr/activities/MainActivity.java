/*
 * Entry activity that injects the user session and API service, then acts on the "cmd" extra of
 * its launch intent. Most commands forward to NewHomeActivity or SettingsActivity and finish;
 * "promote" loads a video through VideoLoader; a missing or unknown command shows the home
 * fragment. playVideo runs an access check for show videos before starting
 * PlaySingleVideoActivity. purchaseVideo reads the coin balance and opens a tier dialog that
 * either buys a ticket or sends the user to the wallet. onStart opens a Branch session with the
 * intent's data URI.
 */
package com.dralaro.peeqr.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.api.VideoLoader;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.dialogs.PurchaseTierDialog;
import com.dralaro.peeqr.dialogs.WalletDialog;
import com.dralaro.peeqr.fragments.HomeFragmentFactory;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.task.CoinsHistoryTask;
import com.dralaro.peeqr.task.PurchaseShowTicketTask;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.ToastUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import io.branch.referral.Branch;

import javax.inject.Inject;

public class MainActivity extends MainActivity2{

    private static final String TAG3 = MainActivity.class.getSimpleName();

    @Inject
    UserPreferences userSession;

    /**
     * Clears any existing task so this becomes the only activity; the forced-logout flag is false,
     * so no notice is shown.
     */
    public static void startMainActivity(Context context) {
        Intent mainActivity = new Intent(context, MainActivity.class);
        mainActivity.putExtra("arg_forced_log_out", false);
        mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(mainActivity);
    }


    @Inject
    ApiService dataComponent;

    VideoLoader playbackPresenter;


    /**
     * Same launch with the flag set to true, which makes onCreate show the logged-out toast.
     */
    public static void startMainActivityForcedLogout(Context context) {
        Intent mainActivity = new Intent(context, MainActivity.class);
        mainActivity.putExtra("arg_forced_log_out", true);
        mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(mainActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Injection has to run before VideoLoader is built, because the loader receives the
        // injected ApiService and UserPreferences.
        PeeqrApp.getAppComponent().inject(this);

        playbackPresenter = new VideoLoader(this,dataComponent,userSession);

        // Every handled command sets this to false, so only a missing or unknown cmd shows the
        // home fragment.
        boolean shouldShowHomeFragment = true;

        Bundle bundle = getIntent().getExtras();

        String command = null;

        if(bundle!=null){
            command = bundle.getString("cmd");
            // Read only when extras exist; a launch with no extras skips both this notice and the
            // command dispatch.
            boolean forcedLogout = getIntent().getBooleanExtra("arg_forced_log_out",false);

            if(forcedLogout){
                Toast.makeText(this.getApplicationContext(),"You are logged out as your account is being used in another device", Toast.LENGTH_LONG).show();
            }

            if(command != null){
                switch(command){
                    // These branches finish this activity after starting the next one, so back
                    // does not return here.
                    case "new_stream":
                        NewHomeActivity.startWithCommand(this,command,bundle.getString("video_id"));
                        finish();
                        shouldShowHomeFragment = false;
                        break;
                    // Commands that carry no video id forward an empty string instead.
                    case "like": case "tag": case "share": case "gift": case "subscribes": case "messages": case "favourite": case "comment":
                        NewHomeActivity.startWithCommand(this,command,"");
                        finish();
                        shouldShowHomeFragment = false;
                        break;
                    // Unlike the other commands, this one leaves the activity open, without a home
                    // fragment, while the video loads.
                    case "promote":
                        playbackPresenter.loadVideo(bundle.getString("video_id"));
                        shouldShowHomeFragment = false;
                        break;
                    case "redeem":
                        SettingsActivity.startWithRedeemInfo(this,bundle.getString("redeem_number"),bundle.getString("redeem_id"));
                        finish();
                        shouldShowHomeFragment = false;
                        break;
                }
            }
        }

        if(shouldShowHomeFragment)
            onFragmentShown(HomeFragmentFactory.newInstance(),HomeFragmentFactory.EMPTY_TEXT,false);
    }

    @Override
    public void onStart() {
        super.onStart();

        Branch branch = Branch.getInstance();

        // initSession receives the data URI of the current intent; onNewIntent swaps that intent,
        // so a later onStart reads the new link. On success the referring params are only printed;
        // errors are logged.
        branch.initSession((referringParams, error) -> {
            if (error == null) {
                System.out.println("Branch : "+String.valueOf(referringParams));

            } else {
                Logger.logError("MyApp", error.getMessage());

            }
        }, getIntent().getData(), this);
    }

    /**
     * showId must be non-null. Videos with a show id go through the access check. Others play
     * right away unless isRestricted() is true, which refuses playback.
     */
    public void playVideo(Video video){
        if(!video.getShowId().isEmpty()){
            playbackPresenter.checkAccess(video);
        }else{
            if(!userSession.isRestricted()){
                PlaySingleVideoActivity.startPlayer(this, video);
                finish();
            }else{
                Toast.makeText(this,"You can't watch any videos when suspended/banned.",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Even with access granted, the restriction flag is checked again, as on the direct path in
     * playVideo. On denial, the video is refreshed through VideoLoader.
     */
    public void onVideoAccessChecked(boolean access,Video video){
        if(access){
            ToastUtils.show(this, "Loading video...");

            if(!userSession.isRestricted()){
                PlaySingleVideoActivity.startPlayer(this, video);
                finish();
            }else{
                Toast.makeText(this,"You can't watch any videos when suspended/banned.",Toast.LENGTH_SHORT).show();
            }

        }else{
            ToastUtils.show(this, "Your don't have access to the video.");
            playbackPresenter.refreshVideo(video);
        }
    }

    public void purchaseVideo(Video video){

        // The balance arrives as a string, and parseInt throws on non-numeric text. Example: a
        // balance of "120" against a price of 150 takes the else branch, where pressing purchase
        // opens WalletDialog.
        new CoinsHistoryTask("StaffPicksFragment", userSession, new CoinsHistoryTask.CoinsCallback() {
            @Override
            public void onResult(String coins) {

                if(Integer.parseInt(coins)>=video.getTicketTier().getPrice()){

                    PurchaseTierDialog purchaseTierDialog = new PurchaseTierDialog(MainActivity.this, video.getShowDescription().getShowName(), video.getShowDescription().getDescription(),
                            coins, video.getShowDescription().getTicketTier(), video.getShowDescription().getTicketTierId(), video.getTicketTier(),
                            video.getShowDescription().getCoinSpent(), new PurchaseTierDialog.OnPurchaseListener() {
                        @Override
                        public void onPurchase(int tierIndex) {
                            ToastUtils.showLong(MainActivity.this, "Purchasing...");
                            // The tier picked in the dialog is looked up by index in the show
                            // description's tier list; its id and show id go to the purchase task.
                            new PurchaseShowTicketTask("StaffPicksFragment", video.getShowDescription().getTicketTier().get(tierIndex).getId(), video.getShowDescription().getTicketTier().get(tierIndex).getShowId(), userSession, new PurchaseShowTicketTask.PurchaseCallback() {
                                @Override
                                public void onResult(boolean purchase) {
                                    if (purchase) {
                                        // After a successful purchase, access is checked again
                                        // rather than playing directly, so playback still goes
                                        // through the access check.
                                        playbackPresenter.checkAccess(video);
                                    } else {
                                        ToastUtils.show(MainActivity.this, "Purchase failed.");
                                    }
                                }
                            }).execute();
                        }
                    });
                    purchaseTierDialog.show();
                    // Purchase mode is set after show(); it is true only when the balance covers
                    // the price.
                    purchaseTierDialog.setPurchaseMode(true);

                }else{
                    PurchaseTierDialog purchaseTierDialog = new PurchaseTierDialog(MainActivity.this, video.getShowDescription().getShowName(), video.getShowDescription().getDescription(),
                            coins, video.getShowDescription().getTicketTier(), video.getShowDescription().getTicketTierId(), video.getTicketTier(),
                            video.getShowDescription().getCoinSpent(), new PurchaseTierDialog.OnPurchaseListener() {
                        @Override
                        public void onPurchase(int tierIndex) {
                            new WalletDialog(MainActivity.this).show();
                        }
                    });
                    purchaseTierDialog.show();
                    purchaseTierDialog.setPurchaseMode(false);
                }
            }
        }).execute();

    }



    @Override
    public void onNewIntent(Intent intent){
        // Without this, getIntent() keeps returning the first launch intent. onCreate does not run
        // again for this instance, so commands on the new intent are not dispatched.
        this.setIntent(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
