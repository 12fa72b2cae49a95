/*
 * Wraps the live-stream screen's server calls so that each public method sends one request and
 * passes the result back to a single LiveStreamFragment. Most responses are handled the same way:
 * 429 shows "Try Again Later", a success calls into the fragment, and other failures are mostly
 * logged to LogReporter. Some flows chain requests. Creating a video is followed by setting its
 * category, and only then is the fragment told the video exists. A screenshot goes from signature,
 * to upload, to thumbnail update, to a video refresh. Each step starts only from the success
 * branch of the step before it.
 */
package com.dralaro.peeqr.api;

import com.dralaro.peeqr.utils.Hosts;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.data.ProfileApi;
import com.dralaro.peeqr.data.S3UploadApi;
import com.dralaro.peeqr.fragments.LiveStreamFragment;
import com.dralaro.peeqr.model.Categories;
import com.dralaro.peeqr.model.CategoriesModel;
import com.dralaro.peeqr.model.GetConnectModel;
import com.dralaro.peeqr.model.HashtagModel;
import com.dralaro.peeqr.model.PaginatedHashtagList;
import com.dralaro.peeqr.model.ResponseGetShow;
import com.dralaro.peeqr.model.ResponseGetShowTicketTier;
import com.dralaro.peeqr.model.SignatureModel;
import com.dralaro.peeqr.model.SuccessModel;
import com.dralaro.peeqr.model.UserProfile;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.ApiErrorHandler;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.ToastUtils;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import twitter4j.auth.AccessToken;

/**
 * Holds no state of its own beyond the five collaborators given to the constructor. Every callback
 * reads the fragment and session when the response arrives, not when the request is sent.
 */
public class VideoApi {

    /**
     * The one receiver of every result, loading change and toast; every callback reaches back into
     * it.
     */
    LiveStreamFragment fragment;
    /**
     * Gives the auth header sent with every request, plus the username and the last channel, tier
     * and video values stored after a video is created.
     */
    UserPreferences session;
    ApiService videoService;
    /**
     * Used only for the social connection calls to the Twitter and Facebook endpoints and for
     * listing connections.
     */
    ProfileApi socialService;
    /**
     * Used only for the multipart screenshot upload; every other request goes through
     * videoService.
     */
    S3UploadApi uploadService;


    public VideoApi (LiveStreamFragment fragment, UserPreferences session, ApiService videoService, ProfileApi socialService, S3UploadApi uploadService){
        this.fragment = fragment;
        this.session = session;
        this.videoService = videoService;
        this.socialService = socialService;
        this.uploadService = uploadService;

    }

    public void shareVideo(String id){
        // Sends the fixed offset "00:00", with the Facebook and Twitter flags read from the
        // fragment when the call is made. On success and on a server error, the result is only
        // logged and the fragment is not notified.
        videoService.shareVideo(session.getAuthHeader(), id, "00:00", fragment.getFacebookFlag(), fragment.getTwitterFlag())
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            LogReporter.getInstance().logAction("PeeqrApi-share-onResponse","SUCCESS",LiveStreamFragment.TAG+"-"+response.message());
                        }else{
                            LogReporter.getInstance().logAction("PeeqrApi-share-onResponse","FAILED",LiveStreamFragment.TAG+"-"+response.message());

                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {

                        // getContext can return null, so the error dialog is skipped rather than
                        // shown with no context.
                        LogReporter.getInstance().logAction("PeeqrApi-share-onFailure","FAILED",LiveStreamFragment.TAG+"-"+t.getMessage());
                        Context context = fragment.getContext();
                        if (context != null){
                            UiUtils.showNetworkError(context, t);
                        }
                    }
                });


    }


    /**
     * Sends the Twitter token and token secret so the server can link that account to the current
     * user.
     */
    public void connectTwitter(AccessToken accessToken){
        Callback response = new Callback<SuccessModel>() {
            @Override
            public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
                // 429 (Too Many Requests) is checked before isSuccessful. It is not a 2xx code, so
                // without this check it would fall into the plain failure branch.
                if(response.code()==429){
                    fragment.showToast("Try Again Later");
                }else if (response.isSuccessful()) {
                    fragment.enableTwitter();
                    // Marks "t" as a linked provider after enabling Twitter in the fragment.
                    fragment.linkProvider("t");
                } else {
                    // A 400 is read as the user already being signed in through Twitter, so the
                    // option is turned off. Any other error code is not reported.
                    if(response.code()==400){
                        fragment.showToast("Can't connect. You are logged in with Twitter.");
                        fragment.disableTwitter();
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessModel> call, Throwable t) {
                fragment.showToast("Request Failure");
                fragment.hideLoading();
                Context context = fragment.getContext();
                if (context!=null){
                    UiUtils.showNetworkError(context, t);
                }
            }
        };
        socialService.connectTwitter(session.getAuthHeader(),accessToken.getToken(),accessToken.getTokenSecret()).enqueue(response);
    }

    /**
     * Reads the token from the Facebook SDK's current access token, so a Facebook login must
     * already exist; getToken is called on it with no null check.
     */
    public void connectFacebook(){
        Callback response = new Callback<SuccessModel>() {
            @Override
            public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
                // Loading is hidden first, so it is cleared whichever branch follows.
                fragment.hideLoading();
                if(response.code()==429){
                    fragment.showToast("Try Again Later");
                }else if (response.isSuccessful()) {
                    fragment.enableFacebook();

                } else {
                    // As with Twitter, a 400 means the account is the one used to sign in, and the
                    // Facebook option is disabled.
                    if(response.code()==400){
                        fragment.showToast("Can't connect. You are logged in with Facebook.");
                        fragment.disableFacebook();
                    }

                }
            }

            @Override
            public void onFailure(Call<SuccessModel> call, Throwable t) {
                fragment.showToast("Request Failure");
                fragment.hideLoading();
                Context context = fragment.getContext();
                if (context!=null){
                    UiUtils.showNetworkError(context, t);
                }

            }
        };
        socialService.connectFacebook(session.getAuthHeader(), com.facebook.AccessToken.getCurrentAccessToken().getToken()).enqueue(response);
    }

    /**
     * Asks the server which social accounts are linked, and hands the whole Response object (not
     * just its body) to the fragment on success.
     */
    public void checkSocialConnect(){
        socialService.getConnections(session.getAuthHeader()).enqueue(new Callback<ArrayList<GetConnectModel>>() {
            @Override
            public void onResponse(Call<ArrayList<GetConnectModel>> call, Response<ArrayList<GetConnectModel>> response) {
                fragment.hideLoading();

                if(response.code()==429){
                    LogReporter.getInstance().logAction("PeeqrApi-checkSocmedConnect-onResponse","FAILED",LiveStreamFragment.TAG+"-"+response.message());
                    fragment.showToast("Try Again Later");
                }else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-checkSocmedConnect-onResponse","SUCCESS",LiveStreamFragment.TAG+"-"+response.message());

                    // The fragment gets the full Response, so it reads the body and any headers
                    // itself.
                    fragment.onConnectionsLoaded(response);
                } else {

                    LogReporter.getInstance().logAction("PeeqrApi-checkSocmedConnect-onResponse","FAILED",LiveStreamFragment.TAG+"-"+response.message());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<GetConnectModel>> call, Throwable t) {

                LogReporter.getInstance().logAction("PeeqrApi-checkSocmedConnect-onFailure","FAILED",LiveStreamFragment.TAG+"-"+t.getMessage());
                Context context = fragment.getContext();
                if (context!=null){
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * Starts a live video. The server call has four shapes, depending on whether a location and a
     * show id are sent. On success the category is set next, and only then is the fragment told the
     * video exists.
     */
    public void createLiveVideo(String title,int isLocationShown, int orientation, int cohost, String showId, String tierId){
        // Location is used only when the session holds the "Allow users to see my location" key.
        // Otherwise lat and lng stay 0, which later picks a request with no location fields.
        Logger.log("SelectedCohost",String.valueOf(cohost));
        fragment.showLoading();
        // Zero is the value that means "no location". The choice of request below tests for lat ==
        // 0 && lng == 0.
        double lat = 0;
        double lng = 0;
        // Final so the anonymous callback below can capture it. It is assigned exactly once, in
        // one branch.
        final String locName;
        if (!session.hasKey("Allow users to see my location")){
            Logger.log("CreateLiveVideo","if1");
            locName = "";
        }else {
            // Reads the coordinates from a map keyed "lat" and "lng", each unboxed straight to a
            // double.
            HashMap<String, Double> map = UiUtils.getLatLngMap(fragment.getHostActivity().getApplicationContext());
            lat = map.get("lat");
            lng = map.get("lng");
            Logger.log("CreateLiveVideo",String.valueOf(lat));
            Logger.log("CreateLiveVideo",String.valueOf(lng));

            locName = UiUtils.getLocationText(fragment.getHostActivity().getApplicationContext());
        }

        // Final copies of the coordinates are made because lat and lng are reassigned above and so
        // cannot be captured by the callback. They travel on to setCategory and then to
        // onVideoCreated.
        final double latFinal = lat;
        final double lngFinal = lng;

        // The same callback serves all four create requests below, so the response handling does
        // not depend on which shape was sent.
        Callback response = new Callback<Video>() {
            @Override
            public void onResponse(Call<Video> call, Response<Video> response) {
                Logger.log("ResponseCreateVideo",String.valueOf(response.code()));

                fragment.hideLoading();
                // 429 and 423 are checked before isSuccessful. A 423 (Locked) shows the suspension
                // title string rather than the generic failure text.
                if(response.code()==429){
                    LogReporter.getInstance().logAction("PeeqrApi-createLiveVideo-onResponse","FAILED",LiveStreamFragment.TAG+"-"+response.message());
                    fragment.showToast("Try Again Later");
                }else if (response.code() == 423){
                    LogReporter.getInstance().logAction("PeeqrApi-createLiveVideo-onResponse","FAILED",LiveStreamFragment.TAG+"-"+response.message());
                    fragment.showToast(fragment.getString(R.string.suspend_title));
                }else if (response.isSuccessful()) {

                    LogReporter.getInstance().logAction("PeeqrApi-createLiveVideo-onResponse","SUCCESS",LiveStreamFragment.TAG+"-"+response.message());

                    // Stores showId, tierId, the video id and the video title in the session
                    // before the category request goes out. They stay stored even if that request
                    // later fails.
                    Video video = response.body();
                    session.setLastChannel(showId);
                    session.setLastTier(tierId);
                    // setVideoTitle is given the video's id, and the human-readable title goes to
                    // setVideoTitleDisplay.
                    session.setVideoTitle(video.getId());
                    session.setVideoTitleDisplay(video.getTitle());
                    // The fragment is not told the video exists here. setCategory calls
                    // onVideoCreated only after the category request succeeds.
                    setCategory(fragment.getCategoryId(), video, latFinal, lngFinal);
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-createLiveVideo-onResponse","FAILED",LiveStreamFragment.TAG+"-"+response.message());

                    fragment.showToast("Cannot start live video now.");
                    fragment.hideLoading();
                }
            }

            @Override
            public void onFailure(Call<Video> call, Throwable t) {

                LogReporter.getInstance().logAction("PeeqrApi-createLiveVideo-onFailure","FAILED",LiveStreamFragment.TAG+"-"+t.getMessage());

                Logger.log("ResponseCreateVideoE","fail");
                // getCause may return null, and calling getMessage on it would throw. The empty
                // catch swallows that so the error dialog and hideLoading below still run.
                try{
                    Logger.log("ResponseCreateVideoE",t.getCause().getMessage());
                }catch (Exception e){}
                // Uses the host activity as the dialog context here, where most other handlers use
                // fragment.getContext.
                Activity activity = fragment.getHostActivity();
                if (activity!=null){
                    UiUtils.showNetworkError(activity, t);
                }

                fragment.hideLoading();
            }
        };

        // Defaults to plain "android". If reading the release succeeds, the value becomes "android
        // " followed by Build.VERSION.RELEASE.
        String osVersion = "android";
        try {
            String versionRelease = Build.VERSION.RELEASE;
            osVersion = "android " + versionRelease;

        }catch (NullPointerException e){
            e.printStackTrace();
        }

        Logger.log("CreateVideoOSVersion",osVersion);
        Logger.log("CreateVideoOSVersion",title);
        Logger.log("CreateVideoOSVersion","orientation : " + orientation);
        // showId and tierId must be non-null, because equals("") is called on them here and in
        // the branches below.
        Logger.log("CreateVideoOSVersion",showId.equals("") ? "empty" : showId);
        Logger.log("CreateVideoOSVersion",tierId.equals("") ? "empty" : tierId);

        // no location is sent when both coordinates are zero
        if (lat == 0 && lng == 0) {
            // An empty showId drops both showId and tierId from the request, even if tierId
            // is set.
            if(!showId.equals("")){
                // No location and a show: title, the constant "1", OS version, orientation,
                // cohost, showId and tierId.
                videoService.createVideoWithShow(session.getAuthHeader(), title,
                         "1",
                        osVersion,
                        orientation, cohost, showId, tierId).enqueue(response);
            }else {
                // No location and no show, the smallest request.
                videoService.createVideoBasic(session.getAuthHeader(), title,
                         "1",
                        osVersion,
                        orientation, cohost).enqueue(response);
            }

        } else {
            if(!showId.equals("")){
                // Location and a show. Note that lng is passed before lat in this and the next
                // call, for example lng 103.8 then lat 1.3, so the argument order must match the
                // service's parameter order.
                videoService.createVideoBasicWithShow(session.getAuthHeader(), title,
                         "1",
                        lng,
                        lat,
                        locName,
                        osVersion,
                        orientation, cohost,
                        showId,
                        tierId).enqueue(response);
            }else{
                // Location without a show. Example: lat 1.3, lng 103.8 and showId "" reach this
                // call, while lat 0, lng 0 and showId "" reach createVideoBasic.
                videoService.createVideoWithLocation(session.getAuthHeader(), title,
                         "1",
                        lng,
                        lat,
                        locName,
                        osVersion,
                        orientation, cohost).enqueue(response);
            }

        }

    }

    /**
     * Second step of creating a live video. It is public, but it is called from createLiveVideo's
     * success branch with that response's Video and the coordinates captured there.
     */
    public void setCategory(int categoryId, final Video video, final double latFinal, final double lngFinal){
        // The int id is turned into a string by concatenating it with an empty string, so for
        // example 5 is sent as "5".
        videoService.addVideoCategory(session.getAuthHeader(), categoryId+"", video.getId())
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        Logger.log("ResponseSetCategory",String.valueOf(response.code()));
                        // Loading was already hidden by createLiveVideo's callback. A non-429
                        // error response falls through silently, and the fragment never gets
                        // onVideoCreated.
                        if(response.code()==429) {
                            fragment.showToast("Try Again Later");
                        }else if(response.isSuccessful()){
                            // The category list set on the Video comes from the fragment's current
                            // selection, not from the server response.
                            video.setCategory(fragment.getSelectedCategories());
                            fragment.onVideoCreated(video, latFinal,lngFinal);
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        fragment.showToast("Request Failure");
                        Context context = fragment.getContext();
                        if (context!=null){
                            UiUtils.showNetworkError(context, t);
                        }
                    }
                });
    }

    /**
     * Sends the typed query and passes the matching hashtag names, without their other fields, to
     * the fragment as suggestions.
     */
    public void searchHashtag(String query){
        videoService.getHashtags(session.getAuthHeader(), query)
                .enqueue(new Callback<PaginatedHashtagList>() {
                    @Override
                    public void onResponse(Call<PaginatedHashtagList> call, Response<PaginatedHashtagList> response) {

                        Logger.log("ResponseSearchHashtag",response.code()+":"+response.message());
                        if(response.code()==429){
                            LogReporter.getInstance().logAction("PeeqrApi-searchHashtag-onResponse","FAILED",LiveStreamFragment.TAG+"-"+response.message());
                            fragment.showToast("Try Again Later");
                        }else if (response.isSuccessful()) {
                            LogReporter.getInstance().logAction("PeeqrApi-searchHashtag-onResponse","SUCCESS",LiveStreamFragment.TAG+"-"+response.message());

                            ArrayList<String> abstractHashtag = new ArrayList<String>();

                            // getResults is iterated directly, so a successful response is
                            // expected to carry a non-null results list.
                            for (HashtagModel model : response.body().getResults()) {
                                abstractHashtag.add(model.getName());
                            }

                            // An empty result leaves the fragment's suggestions untouched, so
                            // whatever was shown before stays visible.
                            if(abstractHashtag.size()>0){
                                fragment.setHashtagSuggestions(abstractHashtag);
                            }
                        } else {
                            LogReporter.getInstance().logAction("PeeqrApi-searchHashtag-onResponse","FAILED",LiveStreamFragment.TAG+"-"+response.message());



                        }
                    }

                    @Override
                    public void onFailure(Call<PaginatedHashtagList> call, Throwable t) {
                        LogReporter.getInstance().logAction("PeeqrApi-searchHashtag-onFailure","FAILED",LiveStreamFragment.TAG+"-"+t.getMessage());

                        fragment.showToast("Request Failure");
                        Context context = fragment.getContext();
                        if (context!=null) {
                            UiUtils.showNetworkError(context, t);
                        }
                    }
                });
    }

    /**
     * Loads the shows the user can stream to. Only a successful response reaches the fragment, and
     * errors and failures are dropped without a log or toast.
     */
    public void getShows(){
        videoService.getAvailableShows(session.getAuthHeader())
                .enqueue(new Callback<ResponseGetShow>() {
                    @Override
                    public void onResponse(Call<ResponseGetShow> call, Response<ResponseGetShow> response) {
                        if (response.isSuccessful()) {
                            fragment.setShowOptions(response.body().getResults());

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseGetShow> call, Throwable t) {

                    }
                });
    }


    /**
     * Loads the category list and fills both the spinner labels and the fragment's category
     * objects.
     */
    public void getCategories(){
        videoService.getCategories(session.getAuthHeader()).enqueue(new Callback<CategoriesModel>() {
            @Override
            public void onResponse(Call<CategoriesModel> call, Response<CategoriesModel> response) {

                if(response.code()==429){
                    LogReporter.getInstance().logAction("PeeqrApi-getResults-onResponse","FAILED",LiveStreamFragment.TAG+"-"+response.message());

                    fragment.showToast("Try Again Later");
                }else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-getResults-onResponse","SUCCESS",LiveStreamFragment.TAG+"-"+response.message());
                    ArrayList<Categories> listData = response.body().getResults();
                    ArrayList<String> listDataString = new ArrayList<String>();
                    // Names are added in the same order as listData, so spinner position i matches
                    // listData.get(i). The fragment relies on that match to map a selection back
                    // to a category.
                    for (int i = 0; i<listData.size(); i++) {
                        listDataString.add(listData.get(i).getName());

                    }
                    // The spinners are set up before setCategories is called. The initial
                    // selection is the index the fragment already holds.
                    fragment.setupSpinners(listDataString, fragment.getCategoryIndex());

                    fragment.setCategories(listData);
                }else{
                    LogReporter.getInstance().logAction("PeeqrApi-getResults-onResponse","FAILED",LiveStreamFragment.TAG+"-"+response.message());

                }

            }

            @Override
            public void onFailure(Call<CategoriesModel> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getResults-onFailure","FAILED",LiveStreamFragment.TAG+"-"+t.getMessage());

                fragment.showToast("Request Failure");
                Context context = fragment.getContext();
                if (context!=null){
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * Fetches the user's profile only to pass its cover photo to the fragment.
     */
    public void getProfile(){
        videoService.getProfile(session.getAuthHeader())
                .enqueue(new Callback<UserProfile>() {
                    @Override
                    public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                        if(response.code()==429){
                            LogReporter.getInstance().logAction("PeeqrApi-getProfile-onResponse","FAILED",LiveStreamFragment.TAG+"-"+response.message());
                            fragment.showToast("Try Again Later");
                        }else if(response.isSuccessful()) {
                            LogReporter.getInstance().logAction("PeeqrApi-getProfile-onResponse","SUCCESS",LiveStreamFragment.TAG+"-"+response.message());
                            UserProfile profile = response.body();
                            fragment.chooseCover(profile.getCoverPhoto());
                        }else{
                            LogReporter.getInstance().logAction("PeeqrApi-getProfile-onResponse","FAILED",LiveStreamFragment.TAG+"-"+response.message());

                        }
                    }

                    @Override
                    public void onFailure(Call<UserProfile> call, Throwable t) {
                        LogReporter.getInstance().logAction("PeeqrApi-getProfile-onFailure","FAILED",LiveStreamFragment.TAG+"-"+t.getMessage());

                        Activity activity = fragment.getHostActivity();
                        if (activity!=null){
                            UiUtils.showNetworkError(activity, t);
                        }
                    }
                });
    }

    /**
     * First step of the screenshot chain. It gets an upload signature for video id, then
     * uploadScreenshotFile uploads the image, patchThumbnailUrl points the video at it, and
     * refreshVideo hands the updated video to the fragment.
     */
    public void uploadScreenshot(final Bitmap bitmap, final String id, final String sequence, final int publishFlag){
        Logger.log("ScreenshotConf","video_id ; "+id);
        videoService.getVideoSignature(session.getAuthHeader(), id)
                .enqueue(new Callback<SignatureModel>() {
                    @Override
                    public void onResponse(Call<SignatureModel> call, Response<SignatureModel> response) {
                        // Only the 429 branch and the failure callback hide loading. On success,
                        // loading stays visible until a later step of the chain ends.
                        if(response.code()==429){
                            LogReporter.getInstance().logAction("PeeqrApi-getSignature-onResponse","FAILED",LiveStreamFragment.TAG+"-"+response.message());
                            fragment.hideLoading();
                            ToastUtils.show(fragment.getContext(),"Try again later");
                        }else if (response.isSuccessful()) {
                            LogReporter.getInstance().logAction("PeeqrApi-getSignature-onResponse","SUCCESS",LiveStreamFragment.TAG+"-"+response.message());
                            SignatureModel signature = response.body();

                            // The three signature parts are passed to the upload unchanged, apart
                            // from the backslash stripping on s below.
                            String a = signature.getA();
                            String p = signature.getP();
                            String s = signature.getS();
                            // the signature may arrive with escape backslashes
                            if (s.contains("\\")){
                                s = s.replace("\\","");
                            }

                            uploadScreenshotFile(a,p,s,bitmap,id, sequence, publishFlag);
                        } else {
                            LogReporter.getInstance().logAction("PeeqrApi-getSignature-onResponse","FAILED",LiveStreamFragment.TAG+"-"+response.message());
                            // ApiErrorHandler turns the error response into a message for the
                            // toast.
                            ToastUtils.show(fragment.getContext(), ApiErrorHandler.getErrorMessage(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<SignatureModel> call, Throwable t) {
                        LogReporter.getInstance().logAction("PeeqrApi-getSignature-onFailure","FAILED",LiveStreamFragment.TAG+"-"+t.getMessage());
                        fragment.hideLoading();
                        Logger.log("ScreenshotConf","fail signature");


                        Context context = fragment.getContext();
                        if (context!=null){
                            UiUtils.showNetworkError(context, t);
                        }
                    }
                });
    }

    /**
     * Writes the bitmap to a cache file and sends it as a multipart upload along with the
     * signature fields and an object key. On success it continues to patchThumbnailUrl.
     */
    private void uploadScreenshotFile(String a, String p, String s, final Bitmap bitmap, String id, String sequence, final int publishFlag){
        // The file name is the sequence plus ".jpg", for example "7.jpg". It is reused in the key,
        // and patchThumbnailUrl rebuilds the same name.
        String filenameTemp = sequence+".jpg";
        File file = new File(fragment.getHostActivity().getCacheDir(), filenameTemp);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // JPEG at quality 40 (on a 0 to 100 scale) keeps the uploaded thumbnail small.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);
        byte[] bitmapdata = bos.toByteArray();

//write the bytes in file
        try {
            // If writing fails, the exception is only printed and the upload below still goes
            // ahead with whatever the file holds.
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(bitmapdata);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();

        }

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("image/*"), file
        );

        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestBody);


        // The key is username/sequence/filename. For username "u1" and sequence "7" it is
        // "u1/7/7.jpg", the same path patchThumbnailUrl appends to the thumbnail host, so the two
        // must be changed together.
        RequestBody keyBody = RequestBody.create(MediaType.parse("text/plain"), session.getUsername()+"/"+sequence+"/"+file.getName());
        RequestBody aBody = RequestBody.create(MediaType.parse("text/plain"), a);
        RequestBody pBody = RequestBody.create(MediaType.parse("text/plain"), p);
        RequestBody sBody = RequestBody.create(MediaType.parse("text/plain"), s);

        Logger.log("ScreenshotConf",session.getUsername()+" , "+sequence+" ,"+"filename:"+file.getName());


        // Final so the enqueue call below can use it, and it keeps bitmap, id, sequence and
        // publishFlag available for the next step.
        final Callback response = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.log("ScreenshotConf",response.message());
                if(response.code()==429){
                    LogReporter.getInstance().logAction("PeeqrApi-uploadScreenshotResult-onResponse","FAILED",LiveStreamFragment.TAG+"-"+response.message());
                    fragment.hideLoading();
                    ToastUtils.show(fragment.getContext(),"Try Again Later");
                }else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-uploadScreenshotResult-onResponse","SUCCESS",LiveStreamFragment.TAG+"-"+response.message());
                    Logger.log("ScreenshotConf","upload success");
                    // The thumbnail URL is patched only after the upload succeeds, so the server
                    // never points at a file that was not uploaded.
                    patchThumbnailUrl(bitmap, publishFlag, id, sequence);
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-uploadScreenshotResult-onResponse","FAILED",LiveStreamFragment.TAG+"-"+response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-uploadScreenshotResult-onFailure","FAILED",LiveStreamFragment.TAG+"-"+t.getMessage());
                fragment.hideLoading();
                Logger.log("ScreenshotConf","upload fail");
                Context context = fragment.getContext();
                if (context!=null){
                    UiUtils.showNetworkError(context, t);
                }
            }
        };
        uploadService.uploadToS3(keyBody, aBody, pBody ,sBody, body).enqueue(response);
    }

    /**
     * Third step of the screenshot chain. It builds the public thumbnail URL from the same
     * username and sequence used for the upload key.
     */
    public void patchThumbnailUrl(Bitmap bitmap, int publishFlag, String id, String sequence){
        // For username "u1" and sequence "7", the URL is the host that Hosts.backend returns
        // followed by "u1/7/7.jpg". The path has to match the upload key.
        String thumbUrl = Hosts.backend("https://thumbnails-bucket.example/")+ session.getUsername()+"/"+sequence+"/"+sequence+".jpg";
        // The caller's publishFlag is sent with the URL for video id. The bitmap parameter is not
        // used in this request.
        videoService.updateVideoThumbnail(session.getAuthHeader(), thumbUrl, publishFlag, id)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        Logger.log("ScreenshotConf","patch thumbnail "+response.message());
                        if (response.code() == 429) {
                            LogReporter.getInstance().logAction("PeeqrApi-patchThumbnail-onResponse","FAILED",LiveStreamFragment.TAG+"-"+response.message());
                            fragment.hideLoading();
                            ToastUtils.show(fragment.getContext(),"Try Again Later");
                        } else if (response.isSuccessful()) {
                            LogReporter.getInstance().logAction("PeeqrApi-patchThumbnail-onResponse","SUCCESS",LiveStreamFragment.TAG+"-"+response.message());
                            // On success the video is fetched again so the fragment gets the
                            // server's updated copy, including the new thumbnail.
                            refreshVideo(id);
                        } else {
                            LogReporter.getInstance().logAction("PeeqrApi-patchThumbnail-onResponse","FAILED",LiveStreamFragment.TAG+"-"+response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        LogReporter.getInstance().logAction("PeeqrApi-patchThumbnail-onFailure","FAILED",LiveStreamFragment.TAG+"-"+t.getMessage());
                        fragment.hideLoading();
                        Logger.log("ScreenshotConf","patch thumbnail fail");
                        Context context = fragment.getContext();
                        if (context!=null){
                            UiUtils.showNetworkError(context, t);
                        }
                    }
                });
    }

    /**
     * Last step of the thumbnail chains. It reloads the video and gives it to onThumbnailUploaded,
     * and a failure is only logged.
     */
    public void refreshVideo(String id){
        videoService.getVideo(session.getAuthHeader(), id)
                .enqueue(new Callback<Video>() {

                    @Override
                    public void onResponse(Call<Video> call, Response<Video> response) {
                        if (response.isSuccessful()) {
                            LogReporter.getInstance().logAction("PeeqrApi-refreshVideo-onResponse","SUCCESS",LiveStreamFragment.TAG+"-"+response.message());
                            // isLive is read from the same body after the fragment has it, only
                            // for logging.
                            fragment.onThumbnailUploaded(response.body());
                            Logger.log("ResponseLive","isLive : "+response.body().isLive());
                        }else{
                            LogReporter.getInstance().logAction("PeeqrApi-refreshVideo-onResponse","FAILED",LiveStreamFragment.TAG+"-"+response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<Video> call, Throwable t) {
                        LogReporter.getInstance().logAction("PeeqrApi-refreshVideo-onFailure","FAILED",LiveStreamFragment.TAG+"-"+t.getMessage());
                    }
                });

    }

    /**
     * Patches a thumbnail from a URL the caller already has, so no signature or upload comes
     * first. It shares the response handling and the refreshVideo step with patchThumbnailUrl.
     */
    public void patchThumbnail(String url, int publishFlag, String id){
        // The flag sent in this request is the constant 2.
        videoService.updateVideoThumbnail(session.getAuthHeader(), url, 2, id)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        Logger.log("ScreenshotConf","patch thumbnail "+response.message());
                        if (response.code() == 429) {
                            LogReporter.getInstance().logAction("PeeqrApi-patchThumbnail-onResponse","FAILED",LiveStreamFragment.TAG+"-"+response.message());
                            fragment.hideLoading();
                            ToastUtils.show(fragment.getContext(),"Try Again Later");
                        } else if (response.isSuccessful()) {
                            LogReporter.getInstance().logAction("PeeqrApi-patchThumbnail-onResponse","SUCCESS",LiveStreamFragment.TAG+"-"+response.message());
                            refreshVideo(id);
                        } else {
                            LogReporter.getInstance().logAction("PeeqrApi-patchThumbnail-onResponse","FAILED",LiveStreamFragment.TAG+"-"+response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        LogReporter.getInstance().logAction("PeeqrApi-patchThumbnail-onFailure","FAILED",LiveStreamFragment.TAG+"-"+t.getMessage());
                        fragment.hideLoading();
                        Logger.log("ScreenshotConf","patch thumbnail fail");
                        Context context = fragment.getContext();
                        if (context!=null){
                            UiUtils.showNetworkError(context, t);
                        }
                    }
                });
    }

    /**
     * Loads the ticket tiers for one show. As in getShows, only a successful response reaches the
     * fragment.
     */
    public void getTicketTiers(String showId){

        videoService.getAvailableTicketTiers(session.getAuthHeader(), showId)
                .enqueue(new Callback<ResponseGetShowTicketTier>() {
                    @Override
                    public void onResponse(Call<ResponseGetShowTicketTier> call, Response<ResponseGetShowTicketTier> response) {
                        if (response.isSuccessful()) {
                            // The tier list goes to the fragment, whose chosen tier id is later
                            // passed to createLiveVideo as tierId.
                            fragment.setTierOptions(response.body().getResults());

                        }
                    }

                    // Network failures are ignored here: there is no log, toast or loading change.
                    @Override
                    public void onFailure(Call<ResponseGetShowTicketTier> call, Throwable t) {

                    }
                });
    }



}
