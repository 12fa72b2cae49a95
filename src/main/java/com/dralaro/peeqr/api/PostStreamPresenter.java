/*
 * Drives the post-stream editing screen. Each public method sends one request through the injected
 * ApiService, using the session's auth header and, for most of them, the current video. The
 * outcome comes back to the NewPostStreamScreenView through callbacks that set completion flags,
 * show toasts or close the screen. setVideo must be called before any method that reads the video.
 * Hashtag edits are compared against a locally held list, which setHashtags seeds and each
 * successful server response replaces; removals are sent first and additions are chained after
 * them. Pearl totals are fetched off the main thread by an AsyncTask through ApiManager.
 */
package com.dralaro.peeqr.api;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import app.network.model.StreamIdRequest;
import app.network.model.StreamTotalsResponse;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiManager;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.model.Categories;
import com.dralaro.peeqr.model.CategoriesModel;
import com.dralaro.peeqr.model.HashtagModel;
import com.dralaro.peeqr.model.PaginatedHashtagList;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.screenviews.NewPostStreamScreenView;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostStreamPresenter {
    NewPostStreamScreenView view;
    UserPreferences session;
    ApiService service;
    Video video;
    /**
     * Last known server-side hashtag set, used as the baseline that updateHashtags compares
     * against. Replaced by setHashtags and by each successful add or remove response.
     */
    private ArrayList<String> hashtags = new ArrayList<>();

    public PostStreamPresenter(NewPostStreamScreenView view, UserPreferences session, ApiService service){
        this.view = view;
        this.session = session;
        this.service = service;
    }

    public void setVideo(Video video){
        this.video = video;
    }

    /**
     * Update the title of the video on the server
     *
     * @param title The title entered by the user
     */
    public void updateTitle(final String title){
        // An unchanged title closes the screen without a request. This runs before the empty
        // check, so an empty title on a video whose title is already empty closes the screen
        // instead of showing the warning.
        if(video.getTitle().equals(title)){
            view.closeActivity();
        } else if(TextUtils.isEmpty(title)){
            view.showToastResource(R.string.title_cannot_be_empty);
        } else {
            // Paired with stopRecording, which both callbacks call, so the bracket ends whatever
            // the outcome.
            view.startRecording();
            service.updateVideoTitle(session.getAuthHeader(), video.getId(), title).enqueue(new Callback<Video>() {
                @Override
                public void onResponse(Call<Video> call, Response<Video> response) {
                    Logger.log("ResponseUpdateTitle", String.valueOf(response.code()));
                    view.stopRecording();
                    // Both branches set the update-title flag to true, so the flag only marks that
                    // the request finished, not that it succeeded.
                    if(response.isSuccessful()){
                        LogReporter.getInstance().logAction("PeeqrApi-updateVideoTitle-onResponse", "SUCCESS", com.dralaro.peeqr.screenviews.NewPostStreamScreenView.LOG_TAG + "-" + response.message());
                        view.setUpdateTitleFlag(true);
                    }else{
                        view.setUpdateTitleFlag(true);
                        LogReporter.getInstance().logAction("PeeqrApi-updateVideoTitle-onResponse", "FAILED", com.dralaro.peeqr.screenviews.NewPostStreamScreenView.LOG_TAG + "-" + response.message());
                    }
                }

                @Override
                public void onFailure(Call<Video> call, Throwable t) {
                    view.setUpdateTitleFlag(true);
                    LogReporter.getInstance().logAction("PeeqrApi-updateVideoTitle-onFailure", "FAILED", com.dralaro.peeqr.screenviews.NewPostStreamScreenView.LOG_TAG + "-" + t.getMessage());
                    Context context = view.getContext();
                    if(context != null)
                        UiUtils.showNetworkError(context, t);
                    view.stopRecording();
                }
            });
        }
    }

    /**
     * Delete video from the server
     */
    public void deleteVideo(){
        view.startRecording();
        service.deleteVideo(session.getAuthHeader(), video.getId(), "false").enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Logger.log("ResponseDeleteVideo", String.valueOf(response.code()));
                if(response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-deleteVideo-onResponse", "SUCCESS", com.dralaro.peeqr.screenviews.NewPostStreamScreenView.LOG_TAG + "-" + response.message());
                }else
                    LogReporter.getInstance().logAction("PeeqrApi-deleteVideo-onResponse", "FAILED", com.dralaro.peeqr.screenviews.NewPostStreamScreenView.LOG_TAG + "-" + response.message());
                // The screen closes after any HTTP response, success or error. On a network
                // failure it stays open and only shows the error.
                view.stopRecording();
                view.closeActivity();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-deleteVideo-onFailure", "FAILED", com.dralaro.peeqr.screenviews.NewPostStreamScreenView.LOG_TAG + "-" + t.getMessage());
                Context context = view.getContext();
                if(context != null)
                    UiUtils.showNetworkError(context, t);
                view.stopRecording();
            }
        });
    }

    /**
     * Update hashtags on service
     *
     * @param hashtags The new set of hashtags
     */
    public void updateHashtags(ArrayList<String> hashtags){
        // Requests are made only when at least one list is non-empty and the lists differ.
        // ArrayList.equals is order-sensitive, so known [a,b] against new [b,a] passes this test,
        // yields empty added and removed lists below, and ends in the final else branch that only
        // sets the flag.
        if((hashtags.size() > 0 || this.hashtags.size() > 0) &&
                !hashtags.equals(this.hashtags)){
            ArrayList<String> added;
            // With no known tags the whole new list is posted. The outer test guarantees that list
            // is non-empty here.
            if(this.hashtags.size() <= 0) {
                postHashtags(hashtags);
            }else {
                // Example: known [a,b], new [b,c] gives added [c] and removed [a], so
                // deleteHashtags([c],[a]) removes a and then posts c. Membership uses contains, so
                // a tag repeated in the new list appears twice in added.
                added = new ArrayList<>();

                for(String hashtag : hashtags){
                    if(!this.hashtags.contains(hashtag))
                        added.add(hashtag);
                }
                ArrayList<String> removed = new ArrayList<>();

                for(String hashtag : this.hashtags){
                    if(!hashtags.contains(hashtag))
                        removed.add(hashtag);
                }
                // Removal takes precedence. The added list is passed along so it is posted only
                // after the removal succeeds.
                if(removed.size() > 0){
                    deleteHashtags(added, removed);
                } else if(added.size() > 0){
                    postHashtags(added);
                } else {
                    view.setUpdateHashtagFlag(true);
                }
            }
        } else {
            view.setUpdateHashtagFlag(true);
        }
    }

    /**
     * Post new hashtags to the service
     *
     * @param hashtags The list of new hashtags
     */
    private void postHashtags(ArrayList<String> hashtags){
        // Tags are joined with single spaces and the trailing space is trimmed, so [x, y] is sent
        // as "x y".
        String data = "";
        for(String hashtag : hashtags){
            data += hashtag + " ";
        }
        service.addHashtag(session.getAuthHeader(), video.getId(), data.trim()).enqueue(new Callback<HashMap<String, ArrayList<HashtagModel>>>() {
            @Override
            public void onResponse(Call<HashMap<String, ArrayList<HashtagModel>>> call, Response<HashMap<String, ArrayList<HashtagModel>>> response) {
                // A 429 (too many requests) would also fail isSuccessful, so it is checked first
                // to add a retry toast on top of the failure log.
                if(response.code() == 429){
                    view.setUpdateHashtagFlag(true);
                    LogReporter.getInstance().logAction("PeeqrApi-postHashtags-onResponse", "FAILED", com.dralaro.peeqr.screenviews.NewPostStreamScreenView.LOG_TAG + "-" + response.message());
                    view.showToast("Try Again Later");
                }else if(response.isSuccessful()){
                    LogReporter.getInstance().logAction("PeeqrApi-postHashtags-onResponse", "SUCCESS", com.dralaro.peeqr.screenviews.NewPostStreamScreenView.LOG_TAG + "-" + response.message());
                    // The local list is rebuilt from the server's "results" entry, so it reflects
                    // what the server holds rather than what was sent. The view receives the
                    // presenter's own list object, not a copy.
                    PostStreamPresenter.this.hashtags.clear();
                    ArrayList<HashtagModel> taglist = response.body().get("results");
                    for(HashtagModel tag : taglist) {
                        PostStreamPresenter.this.hashtags.add(tag.getName());
                    }
                    view.setHashtags(PostStreamPresenter.this.hashtags);
                    view.setUpdateHashtagFlag(true);
                }else{
                    view.setUpdateHashtagFlag(true);
                    LogReporter.getInstance().logAction("PeeqrApi-postHashtags-onResponse", "FAILED", com.dralaro.peeqr.screenviews.NewPostStreamScreenView.LOG_TAG + "-" + response.message());
                }
            }

            @Override
            public void onFailure(Call<HashMap<String, ArrayList<HashtagModel>>> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-postHashtags-onFailure", "FAILED", com.dralaro.peeqr.screenviews.NewPostStreamScreenView.LOG_TAG + "-" + t.getMessage());
                view.setUpdateHashtagFlag(true);
                Context context = view.getContext();
                if(context != null)
                    UiUtils.showNetworkError(context, t);
            }
        });
    }

    /**
     * Delete removed hashtags from the service
     *
     * @param added The hashtags added
     * @param removed The hashtags removed
     */
    private void deleteHashtags(final ArrayList<String> added, ArrayList<String> removed){
        String data = "";
        for(String hashtag : removed){
            data += hashtag + " ";
        }
        // Removed tags are joined with spaces the same way postHashtags joins added ones.
        service.removeHashtag(session.getAuthHeader(), video.getId(), data.trim()).enqueue(new Callback<HashMap<String, ArrayList<HashtagModel>>>() {
            @Override
            public void onResponse(Call<HashMap<String, ArrayList<HashtagModel>>> call, Response<HashMap<String, ArrayList<HashtagModel>>> response) {
                if(response.code() == 429){
                    view.setUpdateHashtagFlag(true);
                    LogReporter.getInstance().logAction("PeeqrApi-deleteHashtags-onResponse", "FAILED", com.dralaro.peeqr.screenviews.NewPostStreamScreenView.LOG_TAG + "-" + response.message());
                    view.showToast("Try Again Later");
                }else if(response.isSuccessful()){
                    LogReporter.getInstance().logAction("PeeqrApi-deleteHashtags-onResponse", "SUCCESS", com.dralaro.peeqr.screenviews.NewPostStreamScreenView.LOG_TAG + "-" + response.message());
                    // When additions are pending, the chained postHashtags call sets the flag and
                    // refreshes the list. Only when nothing was added does this response refresh
                    // the list from its own results. A 429, an error or a network failure here
                    // skips the additions entirely.
                    if(added.size() > 0){
                        postHashtags(added);
                    }else{
                        view.setUpdateHashtagFlag(true);
                        hashtags.clear();
                        ArrayList<HashtagModel> taglist = response.body().get("results");
                        for(HashtagModel tag : taglist) {
                            hashtags.add(tag.getName());
                        }
                        view.setHashtags(hashtags);
                    }
                }else{
                    view.setUpdateHashtagFlag(true);
                    LogReporter.getInstance().logAction("PeeqrApi-deleteHashtags-onResponse", "FAILED", com.dralaro.peeqr.screenviews.NewPostStreamScreenView.LOG_TAG + "-" + response.message());
                }
            }

            @Override
            public void onFailure(Call<HashMap<String, ArrayList<HashtagModel>>> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-deleteHashtags-onFailure", "FAILED", com.dralaro.peeqr.screenviews.NewPostStreamScreenView.LOG_TAG + "-" + t.getMessage());
                Context context = view.getContext();
                view.setUpdateHashtagFlag(true);
                if(context != null)
                    UiUtils.showNetworkError(context, t);
            }
        });
    }

    /**
     * Set the hashtags the video currently has
     *
     * @param hashtags The hashtag set
     */
    public void setHashtags(ArrayList<String> hashtags){
        // Copies the elements, so later changes to the caller's list do not move the baseline.
        // Call it before updateHashtags so the comparison is against the video's real tags.
        this.hashtags.clear();
        this.hashtags.addAll(hashtags);
    }

    /**
     * Search for hashtags and get a set of hashtag recommendations
     *
     * @param name The hashtag being searched
     */
    public void searchHashtags(final String name){
        service.getHashtags(session.getAuthHeader(), name).enqueue(new Callback<PaginatedHashtagList>() {
            @Override
            public void onResponse(Call<PaginatedHashtagList> call, Response<PaginatedHashtagList> response) {
                if(response.code() == 429){
                    LogReporter.getInstance().logAction("PeeqrApi-searchHashtag-onResponse", "FAILED", com.dralaro.peeqr.screenviews.NewPostStreamScreenView.LOG_TAG + "-" + response.message());
                    view.showToast("Try Again Later");
                }else if(response.isSuccessful()){
                    LogReporter.getInstance().logAction("PeeqrApi-searchHashtag-onResponse", "SUCCESS", com.dralaro.peeqr.screenviews.NewPostStreamScreenView.LOG_TAG + "-" + response.message());
                    // This local list shadows the field, so a search never changes the baseline
                    // used by updateHashtags.
                    ArrayList<String> hashtags = new ArrayList<>();
                    for(HashtagModel hashtag : response.body().getResults()){
                        hashtags.add(hashtag.getName());
                    }
                    // An empty result leaves the view's current suggestions unchanged.
                    if(hashtags.size() > 0) {
                        view.setHashtagSuggestions(hashtags);
                    }
                }else{
                    LogReporter.getInstance().logAction("PeeqrApi-searchHashtag-onResponse", "FAILED", com.dralaro.peeqr.screenviews.NewPostStreamScreenView.LOG_TAG + "-" + response.message());
                }
            }

            @Override
            public void onFailure(Call<PaginatedHashtagList> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-searchHashtag-onFailure", "FAILED", com.dralaro.peeqr.screenviews.NewPostStreamScreenView.LOG_TAG + "-" + t.getMessage());
                Context context = view.getContext();
                if(context != null)
                    UiUtils.showNetworkError(context, t);
            }
        });
    }


    /**
     * Load the list of available categories
     */
    public void loadCategories(){
        service.getCategories(session.getAuthHeader()).enqueue(new Callback<CategoriesModel>() {
            @Override
            public void onResponse(Call<CategoriesModel> call, Response<CategoriesModel> response) {
                if(response.code() == 429){
                    LogReporter.getInstance().logAction("PeeqrApi-getResults-onResponse", "FAILED", com.dralaro.peeqr.screenviews.NewPostStreamScreenView.LOG_TAG + "-" + response.message());
                    view.showToast("Try Again Later");
                }else if(response.isSuccessful()){
                    LogReporter.getInstance().logAction("PeeqrApi-getResults-onResponse", "SUCCESS", com.dralaro.peeqr.screenviews.NewPostStreamScreenView.LOG_TAG + "-" + response.message());
                    ArrayList<Categories> list = response.body().getResults();
                    // Names are taken in server order, so index i of this list matches index i of
                    // list.
                    ArrayList<String> CategoryString = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        CategoryString.add(list.get(i).getName());
                    }
                    // Requires the video to be set and to hold at least one category. Its first
                    // category is passed to the view as the selected one.
                    Logger.log("getCategoryID", video.getCategory().get(0).getId() + " " + video.getCategory().get(0).getName());
                    view.setSelectedCategory(CategoryString, video.getCategory().get(0));
                    view.setCategoriesList(list);
                }else{
                    LogReporter.getInstance().logAction("PeeqrApi-getResults-onResponse", "FAILED", com.dralaro.peeqr.screenviews.NewPostStreamScreenView.LOG_TAG + "-" + response.message());
                }
            }

            @Override
            public void onFailure(Call<CategoriesModel> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getResults-onFailure", "FAILED", com.dralaro.peeqr.screenviews.NewPostStreamScreenView.LOG_TAG + "-" + t.getMessage());
                view.showToast("Request Failure");
                Context context = view.getContext();
                if(context != null)
                    UiUtils.showNetworkError(context, t);

            }
        });
    }

    /**
     * Set the category of the video on the service
     *
     * @param category The category selected by the user
     */
    public void setCategory(String category){
        // The category string comes before the video id in this call's arguments.
        service.addVideoCategory(session.getAuthHeader(), category, video.getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Logger.log("ResponseSetCategory", String.valueOf(response.code()));
                // The flag is set for every HTTP response before branching, and onFailure sets it
                // too, so the screen learns the request ended on every path.
                view.setUpdateCategoryFlag(true);
                if(response.code() == 429){
                    LogReporter.getInstance().logAction("PeeqrApi-setCategory-onResponse", "FAILED", com.dralaro.peeqr.screenviews.NewPostStreamScreenView.LOG_TAG + "-" + response.message());
                    view.showToast("Try Again Later");
                }else if(response.isSuccessful()){
                    LogReporter.getInstance().logAction("PeeqrApi-setCategory-onResponse", "SUCCESS", com.dralaro.peeqr.screenviews.NewPostStreamScreenView.LOG_TAG + "-" + response.message());
                }else{
                    LogReporter.getInstance().logAction("PeeqrApi-setCategory-onResponse", "FAILED", com.dralaro.peeqr.screenviews.NewPostStreamScreenView.LOG_TAG + "-" + response.message());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-setCategory-onFailure", "FAILED", com.dralaro.peeqr.screenviews.NewPostStreamScreenView.LOG_TAG + "-" + t.getMessage());
                view.showToast("Request Failure");
                view.setUpdateCategoryFlag(true);
                Context context = view.getContext();
                if(context != null)
                    UiUtils.showNetworkError(context, t);
            }
        });
    }

    /**
     * Fetch the number of pearls for the video
     */
    public void fetchPearls(){
        // Results reach the view through PearlsTask.onPostExecute, on the UI thread.
        new PearlsTask().execute();
    }

    /**
     * Flag the video on the server to be saved
     */
    public void saveVideo(){
        service.updateVideoConversion(session.getAuthHeader(), video.getId(), "true", "true").enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // The response is only logged. The view is not updated on either outcome; only a
                // network failure shows a message.
                Logger.log("ResponseWillSaveVideo", String.valueOf(response.code()));

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Context context = view.getContext();
                if(context != null)
                    UiUtils.showNetworkError(context, t);
            }
        });

    }

    /**
     * Fetch pearls from AWS
     */
    private class PearlsTask extends AsyncTask<Void, Void, Void> {
        /**
         * Every field starts as "", so the view receives "" whenever the request throws or the
         * status is not "ok".
         */
        String pearls = "";
        String info = "";
        String sum = "";
        String errorMessage = "";

        @Override
        protected Void doInBackground(Void... voids) {
            StreamIdRequest parameters = new StreamIdRequest();
            Logger.log("totalPearlSum", video.getId());
            parameters.setStreamId(video.getId());
            try {
                // ApiManager runs synchronously here, which is why the call sits in
                // doInBackground.
                StreamTotalsResponse results = ApiManager.getInstance().execute(parameters);
                Gson gson = new Gson();
                // "ok" fills the fields and "nok" only logs. Any other status leaves the fields
                // empty without a log entry.
                if(results.getStatus().contentEquals("ok")) {
                    LogReporter.getInstance().logAction("AWSApi-GetVideoPearls", "SUCCESS", com.dralaro.peeqr.screenviews.NewPostStreamScreenView.LOG_TAG + "-" + gson.toJson(results));
                    // sum holds the stream id from the response and info holds the total coin sum.
                    // Only pearls reaches the view.
                    sum = results.getData().getStreamId();
                    pearls = results.getData().getTotalPearlSum().toString();
                    info = results.getData().getTotalCoinSum().toString();
                } else if(results.getStatus().contentEquals("nok"))
                    LogReporter.getInstance().logAction("AWSApi-GetVideoPearls", "FAILED", com.dralaro.peeqr.screenviews.NewPostStreamScreenView.LOG_TAG + "-" + gson.toJson(results));

                Logger.log("totalPearlSum", pearls + "," + info);
            } catch (ApiClientException ace) {
                errorMessage = ace.getErrorMessage();
                Logger.log("totalPearlSum", errorMessage + "!");
            }
            return null;
        }

        /**
         * Runs on the UI thread after doInBackground returns, so pearls is either the fetched
         * total or "".
         */
        protected void onPostExecute(Void v){
            view.setPearls(pearls);
        }
    }
}
