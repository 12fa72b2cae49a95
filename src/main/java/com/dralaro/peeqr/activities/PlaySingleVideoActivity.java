/*
 * Plays one Video in a floating window that can be dragged down to dismiss, with in-app billing
 * connected for purchases made while watching. onCreate restores the video and its list index from
 * saved state or the launch intent, injects dependencies, has VideoPurchasePresenter load wallet
 * products, and connects BillingManager. Consumable and non-consumable purchases are then
 * validated by the presenter before a PlayVideoFragment is shown. setSkus and queryProducts hand
 * the product ids to BillingManager as consumable SKUs. finish returns the index and the
 * fragment's current video to a caller that used startPlayerForResult, and onDestroy clears and
 * disposes the shared BillingManager.
 */
package com.dralaro.peeqr.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import app.network.model.Product;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.api.VideoPurchasePresenter;
import com.dralaro.peeqr.billing.BillingManager;
import com.dralaro.peeqr.billing.Purchase;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.fragments.BaseFragment;
import com.dralaro.peeqr.fragments.DefaultPlayerFragment;
import com.dralaro.peeqr.fragments.PlayVideoFragment;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PlaySingleVideoActivity extends FloatingFragmentActivity{

    private static final String TAG4 = "PlaySingleVideoActivity";
    private Video video;
    /**
     * Measured in onCreate; its height sets both the drag threshold in handleDragEnd and the
     * slide-out distance in animateWindowPosition.
     */
    private Point screenSize2;

    @Inject
    UserPreferences prefs;


    @Inject
    ApiService dataStore;
    /**
     * The caller's list position, 0 when started through startPlayer; finish sends it back so the
     * caller knows which item to update.
     */
    int videoIndex;

    /**
     * Set to this in onCreate and passed to BillingManager.setup.
     */
    PlaySingleVideoActivity selfRef;

    PlayVideoFragment videoFragment;

    VideoPurchasePresenter playbackController;

    /**
     * Replaced by queryProducts with the ids taken from skuList.
     */
    List<String> productIds =new ArrayList<>();
    List<Product> skuList = new ArrayList<>();


    public interface IntegerCallback {
        public void onIntegerReceived(Integer integer);
    }

    /**
     * notifyInteger forwards only while this is set; getCurrentFragmentTag sets it back to null.
     */
    private IntegerCallback integerListener;

    public void setIntegerListener(IntegerCallback listener){
        this.integerListener = listener;
    }

    public void getCurrentFragmentTag(){
        //clear listener
        integerListener = null;
    }


    public List<String> getProductIds() {
        return productIds;
    }

    public void setProductIds(List<String> productIds) {
        this.productIds = productIds;
    }

    /**
     * Returns videoFragment.getCurrentTime(), or an empty string before the fragment exists.
     */
    public String getFragmentTag(){
        return videoFragment!=null?videoFragment.getCurrentTime():"";
    }

    public static void startPlayer(Activity from, Video video) {
        Intent playerScreen = new Intent(from, PlaySingleVideoActivity.class);
        playerScreen.putExtra("video-item", video);
        from.startActivity(playerScreen);
        from.overridePendingTransition(R.anim.fade_in, R.anim.slide_out_to_top);
    }

    /**
     * Request code 1; the result is the index and video that finish puts in the result intent.
     */
    public static void startPlayerForResult(BaseFragment from, Video video, int position) {
        Intent playerScreen = new Intent(from.getHostActivity(), PlaySingleVideoActivity.class);
        playerScreen.putExtra("video-item", video);
        playerScreen.putExtra("video-index", position);
        from.startActivityForResult(playerScreen, 1);
        from.getHostActivity().overridePendingTransition(R.anim.fade_in, R.anim.slide_out_to_top);
    }



    /**
     * Runs when a drag ends. With a 1920 px screen the threshold is 960: a 1000 px drag slides the
     * window out, while 900 px snaps it back to 0 over 200 ms.
     */
    public void handleDragEnd(){
        if(mainFragmentVisible){
            // dragged past half the screen: slide out, otherwise snap back
            if(binding.getRoot().getTranslationY()>(screenSize2.y/2)) {
                animateWindowPosition();
            }else{
                binding.getRoot().animate().translationY(0).setDuration(200);
            }
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Both values are saved so the same video and index come back after the activity is
        // recreated.
        outState.putInt("video-index", videoIndex);
        outState.putParcelable("video-item", video);
        super.onSaveInstanceState(outState);
    }

    @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        video = savedInstanceState.getParcelable("video-item");
        videoIndex = savedInstanceState.getInt("video-index");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the launch intent, so a recreated activity keeps the
        // values it saved.
        if(savedInstanceState!=null){
            video = savedInstanceState.getParcelable("video-item");
            videoIndex = savedInstanceState.getInt("video-index", 0);
        }else {
            video = getIntent().getParcelableExtra("video-item");
            videoIndex = getIntent().getIntExtra("video-index", 0);
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        PeeqrApp.getAppComponent().inject(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        selfRef = this;

        playbackController = new VideoPurchasePresenter(this, prefs, dataStore);

        playbackController.loadWalletProducts();

        // The listener is set before setup() so callbacks raised during setup reach it; only the
        // two purchase callbacks act, and both hand the purchase to the presenter for validation.
        BillingManager.getInstance().setBillingListener(new BillingManager.BillingListener() {
            @Override
            public void onSetupSucceeded() {

            }

            @Override
            public void onSetupFailed(int resultCode, String message) {

            }

            @Override
            public void onSubscriptionPurchase(Purchase purchase, boolean success) {

            }

            @Override
            public void onConsumed(String sku) {

            }

            @Override
            public void onInventoryLoaded() {

            }

            @Override
            public void onInventoryFailed(int resultCode, String message) {

            }

            @Override
            public void onPurchaseFailed(int resultCode, String message) {

            }

            @Override
            public void onConsumeFailed(int resultCode, String message) {

            }

            @Override
            public void onConsumablePurchase(Purchase purchase) {
                playbackController.validatePurchase(purchase);
            }

            @Override
            public void onNonConsumablePurchase(Purchase purchase) {
                playbackController.validatePurchase(purchase);
            }
        });

        BillingManager.getInstance().setup(selfRef);

        screenSize2 = UiUtils.getScreenSize(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Mode 2 is used when the video user's id equals prefs.getUserId(); otherwise mode 1.
        if(video.getUser().getId().equals(prefs.getUserId())) {
            videoFragment = PlayVideoFragment.newInstance(2, video);
        }else{
            videoFragment = PlayVideoFragment.newInstance(1, video);
        }
        // onTrack opens the page for the given tag, and onTrackStart runs the same end-of-drag
        // check as handleDragEnd.
        videoFragment.setTrackListener(new PlayVideoFragment.TrackListener() {
            @Override
            public void onTrack(String tag) {
                openPage(tag);
            }

            @Override
            public void onTrackStart() {
                handleDragEnd();
            }
        });
        // Shown under DefaultPlayerFragment.TAG and not added to the back stack.
        onFragmentShown(videoFragment, DefaultPlayerFragment.TAG, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Lets the fragment react to back first; the event is still passed to super afterwards.
        if(keyCode == KeyEvent.KEYCODE_BACK && videoFragment !=null)
            videoFragment.handleBackPress();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish(){
        // If videoFragment is null, the NullPointerException is caught, no result is set and the
        // activity still finishes.
        try {
            Intent resultData = new Intent();
            resultData.putExtra("video-index", videoIndex);
            resultData.putExtra("video-item", videoFragment.getVideo());
            setResult(Activity.RESULT_OK, resultData);
        }catch (NullPointerException e){}
        super.finish();
    }

    /**
     * animate the window position
     */
    @Override
    public void animateWindowPosition(){
        // Slides the whole window down by the screen height over 200 ms, with this activity
        // listening for the end of the animation.
        binding.getRoot().animate()
                .translationY(screenSize2.y)
                .setDuration(200)
                .setListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the fragment in the container first, then to BillingManager for its
        // purchase flows.
        getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        BillingManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Replaces the stored products; queryProducts later turns them into SKU ids.
     */
    public void setSkus(List<Product> products){
        skuList.clear();
        skuList.addAll(products);
    }

    public void queryProducts(){

        // This local list shadows the skuList field; ids are read from this.skuList. For example,
        // two stored products give two ids, which become the consumable SKUs and the new
        // productIds.
        List<String> skuList = new ArrayList<>();

        Logger.log("ProductId", "" + this.skuList.size() );

        for(Product product:this.skuList){
            skuList.add(product.getProductId());
            Logger.log("ProductId", product.getProductId());
        }

        BillingManager.getInstance().setConsumableSkus(skuList, null);

        setProductIds(skuList);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Does nothing when no listener is set.
     */
    public void notifyInteger(Integer integer){

        if(integerListener!=null){

            integerListener.onIntegerReceived(integer);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listener before disposing of the shared BillingManager, so no callback
        // reaches this activity after it is destroyed.
        BillingManager.getInstance().clearListener();
        BillingManager.getInstance().dispose();
    }
}
