/*
 * Runs the home screen. It has four tab fragments that the bottom nav bar switches between, a
 * strip showing conversion status fed by a "merge_status" broadcast, and routing for a launch
 * command carried in the intent. onCreate injects dependencies, builds the binding and the tab
 * fragments, shows the update popup once, and applies the restriction state from
 * prefs.getUserStatus(). It then acts on the "cmd" and "location-permission" extras.
 * statusReceiver is registered in onResume and unregistered in onPause, so merge updates are
 * handled only while the screen is in front. Starting a stream needs permissions requested with
 * code 567, and location uses code 568; onRequestPermissionsResult tells them apart by that code.
 */
package com.dralaro.peeqr.activities;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.api.HomeVideoLoader;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.MainScreenBinding;
import com.dralaro.peeqr.dialogs.PopupDialog;
import com.dralaro.peeqr.dialogs.PurchaseTierDialog;
import com.dralaro.peeqr.dialogs.WalletDialog;
import com.dralaro.peeqr.fragments.DiscoverFragment;
import com.dralaro.peeqr.fragments.NotificationFragment;
import com.dralaro.peeqr.fragments.ProfilePageFragment;
import com.dralaro.peeqr.fragments.VideoFeedFragment;
import com.dralaro.peeqr.model.ConversionModel;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.task.CoinsHistoryTask;
import com.dralaro.peeqr.task.PurchaseShowTicketTask;
import com.dralaro.peeqr.utils.AppSettings;
import com.dralaro.peeqr.utils.FileHelper;
import com.dralaro.peeqr.utils.ToastUtils;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.dralaro.peeqr.views.BottomNavBar;
import com.dralaro.peeqr.views.ConversionView;

import java.util.List;

import javax.inject.Inject;

/**
 * Gets bottom-nav callbacks (onTabSelected, onTabReselected, onStreamClicked) and implements the
 * fragment host callbacks inherited from FragmentHostActivity.
 */
public class NewHomeActivity extends FragmentHostActivity implements BottomNavBar.BottomNavListener {

    @Inject
    UserPreferences prefs;
    @Inject
    ApiService dataStore;

    /**
     * Built in onCreate rather than injected, because its constructor takes this activity plus the
     * injected prefs and dataStore; it stays null until injection has run.
     */
    HomeVideoLoader videoRouter;

    @Inject
    FileHelper settings;

    @Inject
    AppSettings startupGate;

    /**
     * Inflated in onCreate before any other step reads it; every view access in this class goes
     * through it.
     */
    MainScreenBinding binding;
    VideoFeedFragment favouritesFragment;
    DiscoverFragment exploreFragment;
    NotificationFragment notificationsFragment;
    /**
     * Holds the ProfilePageFragment instance that selectTab shows for position 3.
     */
    ProfilePageFragment messagesFragment;


    /**
     * Set in onCreate and used by both the tab switching in replaceFragment and the replace
     * transactions in onFragmentPermissionResult.
     */
    FragmentManager fragmentManager;
    /**
     * Tag of the tab fragment that replaceFragment showed last; the empty string means no tab has
     * been shown yet, which skips the hide step.
     */
    private String currentFragmentTag = "";
    /**
     * Runs the delayed openNotifications call; onPause clears every pending message on it, so a
     * switch still queued when the screen pauses never runs.
     */
    Handler handler=new Handler();

    /**
     * Opens the home page.
     *
     * @param from the calling activity
     */
    public static void startHome(Activity from) {

        // "suspend" is always false from this entry point.
        Intent home = new Intent(from, NewHomeActivity.class);
        home.putExtra("suspend", false);
        from.startActivity(home);
        from.overridePendingTransition(R.anim.fade_in, R.anim.slide_out_to_top);
    }


    /**
     * clearStack is stored under "location-permission"; onCreate asks for location only when this
     * extra is false.
     */
    public static void startHomeWithLocation(Activity from, boolean clearStack) {
        Intent home = new Intent(from, NewHomeActivity.class);
        home.putExtra("suspend", false);
        home.putExtra("location-permission", clearStack);
        from.startActivity(home);
        from.overridePendingTransition(R.anim.fade_in, R.anim.slide_out_to_top);
    }

    /**
     * NEW_TASK lets a non-activity Context start the screen, and CLEAR_TASK replaces any existing
     * task; onCreate reads command and video_id back out.
     */
    public static void startWithCommand(Context from, String command, String video_id) {
        Intent home = new Intent(from, NewHomeActivity.class);
        home.putExtra("cmd", command);
        home.putExtra("video_id",video_id);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        from.startActivity(home);

    }

    /**
     * Shows the progress view and the purchasing text together; hideLoading hides the same pair.
     */
    public void showLoading(){
        binding.progressDialog.setVisibility(View.VISIBLE);
        binding.purchasingText.setVisibility(View.VISIBLE);
    }

    public void hideLoading(){
        binding.progressDialog.setVisibility(View.GONE);
        binding.purchasingText.setVisibility(View.GONE);
    }

    public static void showSuspended(Context from) {
        ToastUtils.showLongToast(from, "You have been suspended.");
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.bottomNavBar.stopUpdates();
        // Registered on the application context in onResume, so it is unregistered on that same
        // context; each pause undoes the registration from the matching resume.
        getApplicationContext().unregisterReceiver(statusReceiver);
        // A null token removes all callbacks and messages, including the 500 ms openNotifications
        // post from onCreate.
        handler.removeCallbacksAndMessages(null);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before videoRouter is built, since prefs and dataStore are passed into its
        // constructor.
        PeeqrApp.getAppComponent().inject(this);
        videoRouter = new HomeVideoLoader(this, prefs, dataStore);


        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        binding.bottomNavBar.setListener(this);
        // The close control only pauses the conversion view; visibility changes go through
        // toggleConversionView.
        binding.closeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                binding.conversionView.pause();
            }
        });
        // Each change in the conversion view re-runs toggleConversionView so its height and the
        // close control match its new mode and contents.
        binding.conversionView.setListener(new ConversionView.ConversionListener() {
            @Override
            public void onChanged() {
                toggleConversionView();
            }
        });
        fragmentManager = getSupportFragmentManager();

        // selectTab and reloadTab use these fields, so they are created before any tab can be
        // selected, including the default tab chosen next.
        favouritesFragment = (VideoFeedFragment) VideoFeedFragment.newInstance();
        exploreFragment = (DiscoverFragment) DiscoverFragment.newInstance();
        notificationsFragment = NotificationFragment.newInstance();
        messagesFragment = (ProfilePageFragment) ProfilePageFragment.newInstance();

        binding.bottomNavBar.selectDefaultTab();
        if (startupGate.isActive()) {
            handleStartupGate();
        }

        // The popup shows only once per set flag, which is cleared right after show(); dismissing
        // it makes videoRouter load the live video.
        if (prefs.isShowUpdatePopUp()) {
            PopupDialog dialog = new PopupDialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    videoRouter.loadLiveVideo();
                }
            });
            dialog.show();


            prefs.setShowUpdatePopUp(false);
        }


        // Status 0 hides the overlay block. Any other value enables canSuspend; 1 shows the
        // suspended overlay, and 2 hides the bottom nav bar and locks it 50 ms later.
        if (prefs.getUserStatus() != 0) {
            prefs.setCanSuspend(true);

            if (prefs.getUserStatus() == 1) {
                binding.mainBlock.showSuspended();

            } else if (prefs.getUserStatus() == 2) {

                // Uses a new Handler rather than the field, so onPause's
                // removeCallbacksAndMessages does not cancel the lock.
                new Handler().postDelayed(() -> {
                    binding.bottomNavBar.lock();
                },50);
                binding.bottomNavBar.setVisibility(View.GONE);

            }

        } else {
            binding.mainBlock.setVisibility(View.GONE);
        }
        Bundle b = getIntent().getExtras();
        if (b != null) {

            // Only startWithCommand sets "cmd"; on other launches it is null and the command
            // routing is skipped.
            String payload = b.getString("cmd");


            if (payload!=null) {
                if (payload.equals(""))
                    Log.v("PayloadNewHome", "empty");
                else
                    Log.v("PayloadNewHome", payload);

                // Normalises the command: a known value maps to itself and anything else becomes
                // "none". The second switch has no case for "none", so an unknown command does
                // nothing.
                switch (payload) {
                    case "promote":
                        payload = "promote";
                        break;
                    case "new_stream":
                        payload = "new_stream";
                        break;
                    case "like":
                        payload = "like";
                        break;
                    case "tag":
                        payload = "tag";
                        break;
                    case "share":
                        payload = "share";
                        break;
                    case "gift":
                        payload = "gift";
                        break;
                    case "subscribes":
                        payload = "subscribes";
                        break;
                    case "favourite":
                        payload = "favourite";
                        break;
                    case "messages":
                        payload = "messages";
                        break;
                    case "comment":
                        payload = "comment";
                        break;

                    default:

                        payload = "none";
                }


                // "new_stream" opens PlayVideoActivity straight away, and "promote" fetches the
                // video through videoRouter.loadVideo. The eight notification kinds open the
                // notifications tab.
                switch (payload) {

                    case "new_stream":

                        Log.v("PayloadNewHome", "enter switch1");
                        startActivity(PlayVideoActivity.createIntent(this, b.getString("video_id"), 0, false));
                        break;

                    case "promote":


                        videoRouter.loadVideo(b.getString("video_id"));

                        break;
                    case "favourite":
                    case "messages":
                    case "subscribes":
                    case "like":
                    case "tag":
                    case "share":
                    case "gift":
                    case "comment":
                        Log.v("PayloadNewHome", "enter switch2");
                        // Posted 500 ms later on the field handler; if the activity pauses first,
                        // onPause cancels it.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.bottomNavBar.openNotifications();
                            }
                        },500);
                        break;

                }
            }


            // Defaults to true when the extra is absent, as with startHome and startWithCommand.
            // Only startHomeWithLocation(from, false) leads to the permission request.
            if (b.getBoolean("location-permission", true)) {

            } else {
                requestLocationPermission();
            }
        }

    }

    /**
     * Returns true when fine location is already granted. Otherwise it asks with request code 568
     * and returns false, and the answer arrives in onRequestPermissionsResult.
     */
    private boolean requestLocationPermission() {
        List<String> permissionsNeeded = settings.findMissingPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        if (permissionsNeeded.size() > 0) {
            String[] permissions = new String[permissionsNeeded.size()];
            permissions = permissionsNeeded.toArray(permissions);
            settings.askPermissions(this, 568, permissions);
            return false;
        } else return true;
    }


    /**
     * Positions 0 to 3 map to the four tab fragments; any other position does nothing.
     */
    public void selectTab(int tabPosition) {
        switch (tabPosition) {
            case 0:
                replaceFragment(favouritesFragment,VideoFeedFragment.TAG);
                break;
            case 1:
                replaceFragment(exploreFragment,DiscoverFragment.TAG);
                break;
            case 2:
                replaceFragment(notificationsFragment, NotificationFragment.TAG);
                break;
            case 3:
                replaceFragment(messagesFragment, ProfilePageFragment.TAG);
                break;
        }
    }

    /**
     * Re-tapping tab 0, 1 or 2 scrolls that fragment to the top; position 3 and any other value
     * are ignored.
     */
    public void reloadTab(int tabPosition) {
        switch (tabPosition) {
            case 0:
                favouritesFragment.scrollToTop();
                break;
            case 1:
                exploreFragment.scrollToTop();
                break;
            case 2:
                notificationsFragment.scrollToTop();
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-applies the overlay on each resume: status 1 shows suspended and refreshes the nav
        // bar, 2 shows banned. Status 0 changes nothing here.
        if (prefs.getUserStatus() == 1) {
            binding.mainBlock.showSuspended();
            binding.bottomNavBar.refresh();
        } else if(prefs.getUserStatus() == 2)
        {
            binding.mainBlock.showBanned();
        }

        // Sends stream logs on every resume.
        LogReporter.getInstance().sendStreamLogs(getApplicationContext(), prefs);
        // Registration pairs with the unregister in onPause; the conversion view reloads so it
        // shows the current list after a pause.
        IntentFilter ff = new IntentFilter("merge_status");
        getApplicationContext().registerReceiver(statusReceiver, ff);
        binding.conversionView.reload();
    }

    /**
     * Outside "single" mode it shows a 60 dp strip with the close control 50 dp from the top. In
     * "single" mode with items it uses 30 dp and 20 dp, and when empty both views are hidden.
     */
    private void toggleConversionView(){
        if(!binding.conversionView.getMode().equals("single")) {

            binding.conversionView.setVisibility(View.VISIBLE);
            binding.closeAll.setVisibility(View.VISIBLE);
            binding.conversionView.getLayoutParams().height = (int) UiUtils.dpToPx(getApplicationContext(),  60);
            UiUtils.setMargins2(binding.closeAll, 0, (int) UiUtils.dpToPx(getApplicationContext(), 50), 0, 0);
        } else{
            if(!binding.conversionView.isEmpty()) {

                binding.conversionView.setVisibility(View.VISIBLE);
                binding.closeAll.setVisibility(View.VISIBLE);
                binding.conversionView.getLayoutParams().height = (int)UiUtils.dpToPx(getApplicationContext(), 30);
                UiUtils.setMargins2(binding.closeAll, 0, (int)UiUtils.dpToPx(getApplicationContext(), 20), 0, 0);
            } else {
                binding.conversionView.setVisibility(View.GONE);
                binding.closeAll.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Builds a ConversionModel from each broadcast and inserts it at position -1. "video_id" and
     * "video_merge_status" must be decimal integer strings, because Integer.parseInt throws
     * NumberFormatException for anything else, null included.
     */
    private BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String videoHashed = intent.getStringExtra("video_hashed_id");
            String status = intent.getStringExtra("video_merge_status");
            String videoId = intent.getStringExtra("video_id");
            String videoTitle = intent.getStringExtra("video_title");
            ConversionModel model = new ConversionModel(Integer.parseInt(videoId), videoTitle,
                    Integer.parseInt(status), videoHashed);
            binding.conversionView.insertModel(model,-1);

        }
    };



    /**
     * super is never called, so back never pops fragments or closes the screen directly; it always
     * goes through the exit dialog.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();

    }

    /**
     * Only "Exit" finishes the activity; the cancel button has a null listener, so it just
     * dismisses the dialog.
     */
    public void showExitDialog() {

        new AlertDialog.Builder(this)
                .setTitle(R.string.title_exit_app)
                .setMessage(R.string.message_exit_app)
                .setPositiveButton("Exit", (dialog, which) -> {
                    finish();
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    // callback for fragment navigation
    @Override
    public void onFragmentShown(Fragment fragment, String tag, boolean addToBackStack) {
        // Passes null animations, so the transaction uses the default transitions.
        onFragmentPermissionResult(fragment, tag, addToBackStack, null);
    }

    /**
     * grantResults carries four animation resource ids here, in setCustomAnimations order (enter,
     * exit, popEnter, popExit). The call returns early when newTag matches the fragment already in
     * the container; when the container is empty getCurrentTag() is null and the replace goes
     * ahead.
     */
    @Override
    public void onFragmentPermissionResult(Fragment newFragment, String newTag, boolean addToBackStack, int[] grantResults) {
        if (newTag.equals(getCurrentTag())) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();

        if (grantResults != null) {
            ft.setCustomAnimations(grantResults[0], grantResults[1], grantResults[2], grantResults[3]);
        }
        // replace removes whatever sits in the container, unlike replaceFragment, which hides and
        // shows tab fragments so they keep their state.
        ft.replace(R.id.fragment_container, newFragment, newTag);
        if (addToBackStack) {
            ft.addToBackStack(newTag);
        }
        ft.commit();
    }


    /**
     * Hides the previous tab and shows or adds the new one. For example, tab 0 then tab 1 adds
     * favouritesFragment, then hides it and adds exploreFragment; going back to tab 0 finds
     * favouritesFragment by its tag and only shows it.
     */
    private void replaceFragment(Fragment fragment, String tag){
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        if(!currentFragmentTag.equals("") && fragmentManager.findFragmentByTag(currentFragmentTag)!=null){
            transaction.hide(fragmentManager.findFragmentByTag(currentFragmentTag));
        }
        currentFragmentTag = tag;
        // Looking the fragment up by tag first means each tab fragment is added at most once; later selections reuse the instance already in the manager.
        Fragment findFragment = fragmentManager.findFragmentByTag(tag);
        if (findFragment != null) transaction.show(findFragment);
        else {
            // Covers an instance that is already added under another tag, so the same fragment is
            // never added twice.
            if (!fragment.isAdded())
                transaction.add(R.id.fragment_container, fragment, tag);
        }
        transaction.commit();
    }

    /**
     * Null when nothing is in the container, which onFragmentPermissionResult treats as "no
     * current tag".
     */
    private String getCurrentTag() {
        Fragment fragment = getCurrentFragment();
        return fragment != null ? fragment.getTag() : null;
    }

    public Fragment getCurrentFragment() {
        return fragmentManager.findFragmentById(R.id.fragment_container);
    }

    // callback for bottom navigation
    @Override
    public void onStreamClicked() {
        // Opens the stream screen at once only when all permissions are already held; otherwise
        // onRequestPermissionsResult opens it after they are granted.
        if (requestPermissions()) {
            openStreamScreen();
        }
    }

    @Override
    public void onTabSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onTabReselected(int position) {
        reloadTab(position);
    }

    // permissions needed to start a stream
    private boolean requestPermissions() {
        // All four must be granted; any that are missing are requested together under code 567.
        List<String> permissionsNeeded = settings.findMissingPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);


        if (permissionsNeeded.size() > 0) {
            String[] permissions = new String[permissionsNeeded.size()];
            permissions = permissionsNeeded.toArray(permissions);
            settings.askPermissions(this, 567, permissions);

            return false;
        } else return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as from an interrupted request, counts as denied, and one denied
        // permission denies the whole request.
        boolean denied = grantResults.length == 0;
        for (int grantResult : grantResults) if (grantResult == PackageManager.PERMISSION_DENIED) denied = true;
        if (!denied) {
            // Code 568 stores the location-sharing flag. Every other code, 567 included, opens the
            // stream screen.
            if (requestCode == 568)
                prefs.storeFlag("Allow users to see my location", true);
            else
                openStreamScreen();
        } else {

            // A refused location request stores false for the flag and points to Settings; any
            // other refused request shows the must-grant message.
            if (requestCode == 568) {
                prefs.storeFlag("Allow users to see my location", false);
                Toast.makeText(this, "You can change this from Settings > Privacy.", Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(this, getApplicationContext().getString(R.string.must_grant_all_required_permissions), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only status 0 may stream; every other status shows the app-wide restriction message.
     */
    private void openStreamScreen() {
        if (prefs.getUserStatus() == 0) {
            StreamPreparationActivity.start(NewHomeActivity.this);
        } else {
            PeeqrApp.instance.showStreamRestriction();
        }
    }


    /**
     * A video with a show id must pass videoRouter.checkViewAccess; one without plays directly
     * unless the user is restricted. getShowId() must not be null here.
     */
    public void onVideoLoaded(Video video){
        Log.v("PayloadNewHome","getVideoSuccess "+(video.getShowId().isEmpty()));
        if(!video.getShowId().isEmpty()) {
            Log.v("PayloadNewHome","getVideoSuccess enter if");
            videoRouter.checkViewAccess(video);
        }
        else{
            Log.v("PayloadNewHome","getVideoSuccess enter else");
            // When isRestricted() is true, playback is refused with the suspension toast.
            if(!prefs.isRestricted()) {
                PlaySingleVideoActivity.startPlayer(this, video);
            }else{
                Toast.makeText(this, "You can't watch any videos when suspended/banned.", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * A failed access check shows a toast and hands the video back to videoRouter.reloadVideo; a
     * successful one still blocks playback for restricted users.
     */
    public void onVideoAccess(boolean success, Video video){
        if(success) {
            ToastUtils.showToast(this, "Loading video...");
            if(!prefs.isRestricted()) {
                PlaySingleVideoActivity.startPlayer(this, video);
            }else{
                Toast.makeText(this, "You can't watch any videos when suspended/banned.", Toast.LENGTH_SHORT).show();
            }
        }else {
            ToastUtils.showToast(this, "Your don't have access to the video.");
            videoRouter.reloadVideo(video);
        }
    }

    /**
     * Fetches the coin balance as a string and parses it as an int to compare with the ticket tier
     * price. For example, a balance of "120" against price 100 opens the dialog in purchase mode;
     * "80" opens it in non-purchase mode, where the button opens the wallet.
     */
    public void showPurchaseDialog(Video video) {

        new CoinsHistoryTask("StaffPicksFragment", prefs, new CoinsHistoryTask.CoinsCallback() {
            @Override
            public void onResult(String data) {

                if (Integer.parseInt(data) >= video.getTicketTier().getPrice()) {


                    PurchaseTierDialog dialog = new PurchaseTierDialog(NewHomeActivity.this,
                            video.getShowDescription().getShowName(), video.getShowDescription().getDescription(),
                            data, video.getShowDescription().getTicketTier(), video.getShowDescription().getTicketTierId(),
                            video.getTicketTier(),video.getShowDescription().getCoinSpent(), new PurchaseTierDialog.OnPurchaseListener() {
                        @Override
                        public void onPurchase(int selected) {

                            ToastUtils.showLongToast(NewHomeActivity.this, "Purchasing...");

                            // The selected index picks a tier from the show description's tier
                            // list, which gives both the ticket id and the show id. On success the
                            // same video goes back through checkViewAccess.
                            new PurchaseShowTicketTask("StaffPicksFragment", video.getShowDescription().getTicketTier().get(selected).getId(),
                                    video.getShowDescription().getTicketTier().get(selected).getShowId(), prefs, new PurchaseShowTicketTask.PurchaseCallback() {
                                @Override
                                public void onResult(boolean success) {
                                    if (success) {

                                        videoRouter.checkViewAccess(video);
                                    } else {

                                        ToastUtils.showToast(NewHomeActivity.this, "Purchase failed.");
                                    }

                                }
                            }).execute();


                        }
                    });
                    dialog.show();
                    // The mode is set after show(), in both branches.
                    dialog.setPurchaseMode(true);
                } else {

                    PurchaseTierDialog dialog = new PurchaseTierDialog(NewHomeActivity.this,
                            video.getShowDescription().getShowName(), video.getShowDescription().getDescription(),
                            data, video.getShowDescription().getTicketTier(), video.getShowDescription().getTicketTierId(),
                            video.getTicketTier(),video.getShowDescription().getCoinSpent(), new PurchaseTierDialog.OnPurchaseListener() {
                        @Override
                        public void onPurchase(int selected) {

                            WalletDialog dialog = new WalletDialog(NewHomeActivity.this);
                            dialog.show();
                        }
                    });
                    dialog.show();
                    dialog.setPurchaseMode(false);

                }

            }
        }).execute();

    }

    /**
     * On confirm, restarts recording for the given video: orientation 0 opens the portrait
     * recorder and any other value the landscape one.
     */
    public void showUnfinishedStreamDialog(Video video){
        NewHomeActivity activity = this;
        new AlertDialog.Builder(activity)
                .setTitle("Unfinished Stream")
                .setMessage(R.string.unfinished_stream)
                .setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Double latitude;
                        Double longitude;
                        // A missing location or a non-numeric coordinate falls back to 0, 0
                        // instead of stopping the restart.
                        try {
                            latitude = Double.parseDouble(video.getLocation().getLatitude());
                            longitude = Double.parseDouble(video.getLocation().getLongitude());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            latitude = 0D;
                            longitude = 0D;
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            latitude = 0D;
                            longitude = 0D;
                        }

                        if (video.getOrientation() == 0) {
                            // The category index is the first category's catOrder minus one, so
                            // catOrder 3 gives index 2; the video must have at least one category.
                            AgoraRecordActivityPortrait.start(activity, video, video.getStringHashtags(), video.getCategory().get(0).getCatOrder() - 1,
                                    latitude, longitude, true,  video.getOrientation());
                        } else {
                            AgoraRecordActivityLandscape.start(activity, video, video.getStringHashtags(), video.getCategory().get(0).getCatOrder() - 1,
                                    latitude, longitude, true, video.getOrientation());
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Shows the progress view while a hosted fragment is getting ready; onFragmentDetached hides
     * it again.
     */
    @Override
    public void onFragmentReady() {
        binding.progressDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFragmentDetached() {
        binding.progressDialog.setVisibility(View.GONE);
    }

    private void handleStartupGate() {
    }
}
