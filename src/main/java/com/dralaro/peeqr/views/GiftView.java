/*
 * Shows a bottom panel of gift pages and a coin balance; tapping a gift opens either a send dialog
 * or a not-enough-coins dialog. The constructor inflates the layout, sizes the panel, builds a
 * GiftPresenter around this view and starts loading. Each addGifts call then adds one page to the
 * pager and restyles the tab dots. initGift must run before a gift is tapped or the panel is
 * hidden, because it supplies the video id, the profile and the coins listener that those paths
 * use. The coins field, set by setCoinsCount or addCoins, decides whether a gift is affordable.
 */
package com.dralaro.peeqr.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.api.GiftPresenter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.GiftDialogBinding;
import com.dralaro.peeqr.dialogs.GiftDialog;
import com.dralaro.peeqr.dialogs.InsufficientCoinsDialog;
import com.dralaro.peeqr.dialogs.WalletDialog;
import com.dralaro.peeqr.fragments.PlayVideoFragment;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.screenviews.AnimatedScreenView;
import com.dralaro.peeqr.screenviews.RecordingListView;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import app.network.model.GiftItem;

import java.util.ArrayList;

import javax.inject.Inject;

public class GiftView extends AnimatedScreenView implements View.OnClickListener {

    GiftDialogBinding binding;

    Context context;

    ActionCallback listener;

    @Inject
    UserPreferences userPreferences;

    GiftPresenter presenter;

    PlayVideoFragment.CoinsListener coinsListener;

    /**
     * Mirrors the panel's visibility: showGift sets it true and hideGift sets it false.
     */
    boolean showing = false;
    public void setDismissOffset(int dismissOffset) {
        this.dismissOffset = dismissOffset;
    }

    /**
     * Added to the panel height in getDismissHeight.
     */
    int dismissOffset = 0;

    public void setExpandOffset(int expandOffset) {
        this.expandOffset = expandOffset;
    }

    int expandOffset = 0;

    android.support.v4.view.PagerAdapter pagerAdapter;

    Activity activity;

    UserProfile userProfile;

    String videoId;

    public void getData(){
        presenter.loadGiftsAndCoins();
    }

    /**
     * Stores the playback context and passes the coins listener and the comment listener to the
     * presenter.
     */
    public void initGift(Activity activity, UserPreferences userPreferences,
                          ApiService apiService, String videoId,
                          UserProfile userProfile, String streamId,
                          PlayVideoFragment.CoinsListener giftSendListener,
                          PlayVideoFragment.CommentListener commentListener){
        this.activity = activity;
        this.userProfile = userProfile;
        this.videoId = videoId;
        Logger.log("GiftException4", String.valueOf(coinsListener == null));
        // The field is assigned before setListeners reads it, so the presenter receives
        // giftSendListener.
        this.coinsListener = giftSendListener;
        presenter.setListeners(coinsListener, commentListener);
    }

    public PlayVideoFragment.CoinsListener getGiftSendListener() {
        return coinsListener;
    }

    public void setClickEnable(boolean z){
        binding.btnGiftExpandCollapse.setClickable(z);
    }

    int initialPage = 1;

    /**
     * Holds one RecordingListView per addGifts call; the pager adapter reads its pages straight
     * from this list.
     */
    ArrayList<RecordingListView> screens = new ArrayList<>();

    /**
     * Panel height in pixels, kept so that getDismissHeight can use it.
     */
    float height;

    public GiftView(Context context, AttributeSet attrs) {

        super(context, attrs);

        this.context = context;

        // Injection must run before the presenter is built below, because userPreferences is
        // filled in only here.
        PeeqrApp.getAppComponent().inject(this);

        showing = false;

        binding = GiftDialogBinding.inflate(LayoutInflater.from(context), this, true);

        binding.btnGiftExpandCollapse.setOnClickListener(this);

        binding.coinBackground.setOnClickListener(this);

        binding.closeGift.setOnClickListener(this);

        // Portrait sizing uses 40% of the screen height, e.g. a 2000 px tall screen gives an 800
        // px panel.
        height = (int)(UiUtils.getScreenSize(context).y * 0.4);

        binding.giftLayout.getLayoutParams().height = (int) height;

        presenter = new GiftPresenter(this, userPreferences);

        // The adapter must exist before getData starts loading, so any page added later has a
        // pager to go into.
        setupPager();

        getData();
    }

    public void addGifts(ArrayList<GiftItem> gifts){

        RecordingListView screen = new RecordingListView(context);

        screen.setItems(gifts);

        screen.setListener((gift_id, price, imageUrl, giftName) -> {

            // While a swipe is in progress the tap is dropped.
            if(swiped) return;

            // The price arrives as a string and must parse as an integer. With 30 coins, a gift
            // priced "50" opens the insufficient dialog and one priced "30" opens the send dialog.
            if (coins < Integer.parseInt(price)){
                new InsufficientCoinsDialog(context, coins + "").show();
            } else {
                // The sender name comes from userProfile, so initGift must have supplied one.
                new GiftDialog(context,
                        presenter,
                        videoId,
                        userProfile.getName_display(),
                        giftName,
                        price,
                        gift_id,
                        imageUrl).show();
            }
        });

        screens.add(screen);

        // The dots are rebuilt after the data changes, so they are restyled straight after the
        // notify.
        pagerAdapter.notifyDataSetChanged();

        styleTabDots();

    }

    public void setLandscape(){
        Logger.log("setLandscape", "called");
        Logger.log("setLandscape", (int)(UiUtils.getScreenSize(context).x*0.25) + "");
        // Landscape height is a quarter of the screen width, e.g. 2000 px wide gives 500 px; every
        // page then lists its items horizontally.
        height = (int)(UiUtils.getScreenSize(context).x*0.25);
        binding.giftLayout.getLayoutParams().height = (int) height;
        for (RecordingListView list: screens) list.setHorizontal();
        pagerAdapter.notifyDataSetChanged();
        styleTabDots();
    }

    public void setPortrait(){
        Logger.log("setLandscape2", "called");
        Logger.log("setLandscape2", (int)(UiUtils.getScreenSize(context).y*0.4) + "");
        height = (int)(UiUtils.getScreenSize(context).y*0.4);
        binding.giftLayout.getLayoutParams().height = (int) height;
        for (RecordingListView list: screens) list.setVertical();
        pagerAdapter.notifyDataSetChanged();
        styleTabDots();
    }


    int coins = 0;

    /**
     * Updates both the count used for affordability checks and the label.
     */
    public void setCoinsCount(int count){
        coins = count;
        binding.tvCoin.setText(coins + "");
    }

    /**
     * Adds to the number shown on screen rather than to the field, e.g. a label of "40" plus 10
     * gives 50 in both. If the label does not parse, neither value changes.
     */
    public void addCoins(int coins){
        try {
            this.coins = coins + Integer.parseInt(binding.tvCoin.getText().toString());
            binding.tvCoin.setText(String.valueOf(this.coins));

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    public void setupPager() {

        pagerAdapter = new android.support.v4.view.PagerAdapter() {

            @Override
            public int getCount() {
                return screens.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            // Pages are the RecordingListView instances held in screens, added to and removed from
            // the container as the pager needs them rather than built again.
            @Override public Object instantiateItem(final ViewGroup container, int position) {
                Logger.log("ScreenviewPos",position + "");
                RecordingListView screenView = screens.get(position);
                container.addView(screenView);
                return screenView;
            }

        };

        // With autoRefresh true, the dots follow the adapter and are rebuilt on each data change.
        binding.tabDots.setupWithViewPager(binding.pager, true);

        binding.pager.setAdapter(pagerAdapter);

        styleTabDots();
    }

    /**
     * The dot tabs are rebuilt whenever the adapter changes, so this must run after each change.
     */
    private void styleTabDots() {

        // Right margin in pixels between neighbouring dots.
        int margin = 5;
        for(int i = 0; i < binding.tabDots.getTabCount(); i++) {
            // The tab strip is the TabLayout's first child, and each dot is one of its children.
            View tab = ((ViewGroup) binding.tabDots.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(0, 0, margin, 0);
            tab.requestLayout();
        }

        LinearLayout tabStrip = ((LinearLayout) binding.tabDots.getChildAt(0));

        // The tab dots swallow touches, so pages change only by swiping
        for(int i=0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }

    }

    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close_gift:
                hideGift();
                break;
            case R.id.coinBackground:
                new WalletDialog(activity).show();
                break;


        }
    }

    /**
     * Hides the keyboard, marks the panel hidden and notifies the coins listener; coinsListener
     * comes from initGift and must be set by this point.
     */
    public void hideGift(){
        Logger.log("Animate1", String.valueOf(binding.btnGiftExpandCollapse.getTranslationY()));
        Logger.log("Animate1", "2");
        UiUtils.hideKeyboard(context, getRootView());
        showing = false;
        setVisibility(GONE);
        coinsListener.onNoCoins();

    }

    public boolean isShowing() {
        return showing;
    }

    public void showGift(){
        Logger.log("Animate1", String.valueOf(binding.btnGiftExpandCollapse.getTranslationY()));

        Logger.log("Animate1", "4");
        showing = true;
        setVisibility(VISIBLE);

    }

    /**
     * While true, gift taps are ignored.
     */
    boolean swiped = false;

    public void setSwiped(boolean b) {
        this.swiped = b;
    }

    /**
     * Adds the offset to the panel height, e.g. an 800 px panel with dismissOffset 100 gives 900.
     */
    public float getDismissHeight(){
        return height + dismissOffset;
    }

    /**
     * A null leaves the label as it is. Only the label changes, so the coins field used for the
     * affordability check keeps its old value.
     */
    public void setCurrentCoins(Integer coins) {
        if (coins != null){
            binding.tvCoin.setText(coins.toString());
        }
    }

}
