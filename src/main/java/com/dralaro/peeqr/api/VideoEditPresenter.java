/*
 * Sends the video-edit screen's changes (hashtags, title, category, deletion) and lookups (hashtag
 * search, category list) to the API service as asynchronous Retrofit calls, then pushes the
 * results back into the screen view. Each public method enqueues one call with the session's auth
 * header, and most also use the current video's id, so setVideo must be called before them. The
 * callbacks share one pattern: a 429 code shows a retry toast, a successful response updates local
 * state and the view, and a transport failure logs, shows a toast and passes the Throwable to
 * UiUtils.showNetworkError when a Context is available. The hashtag, title and category requests
 * set their view update flags back to true once they finish. The hashtags list holds the last
 * server-confirmed names, and updateHashtags compares edits against it.
 */
package com.dralaro.peeqr.api;

import android.content.Context;

import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.model.Categories;
import com.dralaro.peeqr.model.CategoriesModel;
import com.dralaro.peeqr.model.HashtagModel;
import com.dralaro.peeqr.model.PaginatedHashtagList;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.screenviews.VideoEditScreenView;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
Presenter class for VideoEditScreenView
 */

public class VideoEditPresenter {
    ApiService service;
    UserPreferences session;
    VideoEditScreenView view;
    /**
     * Hashtag names from the last successful add or delete response. It starts empty and is the
     * baseline that updateHashtags diffs against, so a failed request leaves the old names in
     * place for the next diff.
     */
    ArrayList<String> hashtags = new ArrayList<>();
    /**
     * Video being edited. Every request except searchHashtags and loadCategories's request reads
     * its id, and loadCategories reads its categories in the callback, so a null here throws
     * NullPointerException.
     */
    Video video;

    public VideoEditPresenter(VideoEditScreenView view,
                              UserPreferences session, ApiService service){

        this.view = view;
        this.session = session;
        this.service = service;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public Video getVideo(){
        return video;
    }

    /**
     * Turns the edited list into server requests. Example: known [a, b] and edited [b, c] give
     * delete [a] and add [c]. The delete is sent first, and the add is chained from its success
     * callback. Each path releases the hashtag update flag.
     */
    public void updateHashtags(ArrayList<String> updatedHashtags) {
        // The else branch handles both lists being empty: nothing is sent, and only the flag is
        // released.
        if(updatedHashtags.size()>0 || hashtags.size()>0){
            // ArrayList.equals compares order, so the same tags in a different order are not equal
            // here and fall through to the diff below.
            if (updatedHashtags.equals(hashtags)) {
                view.setUpdateHashtagFlag(true);
            } else {
                if (hashtags.size() > 0) {
                    ArrayList<String> hashtagsToAdd = new ArrayList<>();
                    // Each contains call is a linear scan, so the diff grows with the product of
                    // both sizes. A tag repeated in the edited list and absent from the known list
                    // is put into hashtagsToAdd once for each repeat.
                    for (String i : updatedHashtags) {
                        if (!hashtags.contains(i)) {
                            hashtagsToAdd.add(i);
                        }
                    }
                    ArrayList<String> hashtagsToDelete = new ArrayList<>();
                    for (String i : hashtags) {
                        if (!updatedHashtags.contains(i)) {
                            hashtagsToDelete.add(i);
                        }
                    }
                    // Deletions go first. removeHashtags also receives the additions and posts
                    // them only after the delete succeeds, so the two requests are never in flight
                    // together, and a failed delete sends no additions.
                    if (hashtagsToDelete.size() > 0) {
                        removeHashtags(hashtagsToAdd, hashtagsToDelete);
                    } else if (hashtagsToAdd.size()>0) {
                        addHashtags(hashtagsToAdd);
                    } else {
                        // Reached when the lists differ only in order or repetition, e.g. known
                        // [a, b] and edited [b, a]: nothing needs sending.
                        view.setUpdateHashtagFlag(true);
                    }
                } else {
                    // With no known tags, the diff is skipped and the whole edited list is posted
                    // as additions.
                    addHashtags(updatedHashtags);
                }
            }
        }
        else {
            view.setUpdateHashtagFlag(true);
        }
    }

    /*
    Hashtags should be posted as a space seperated string
     */

    private void addHashtags(ArrayList<String> hashList){
        // Example: [cat, dog] builds "cat dog " and trim drops the trailing space, giving "cat
        // dog".
        String hashtagString = "";
        for (String s: hashList){
            hashtagString += s;
            hashtagString += " ";
        }
        // The callback treats the "results" entry of the response map as the video's complete
        // hashtag list and rebuilds the local names from it.
        service.addHashtag(session.getAuthHeader(), video.getId(),hashtagString.trim()).enqueue(new Callback<HashMap<String,ArrayList<HashtagModel>>>() {
            @Override
            public void onResponse(Call<HashMap<String,ArrayList<HashtagModel>>> call, Response<HashMap<String,ArrayList<HashtagModel>>> response) {
                Logger.log("ResponsePostHashtag",String.valueOf(response.code()));
                // 429 is checked before isSuccessful. The flag is released and a retry toast is
                // shown, but hashtags is not touched.
                if(response.code() == 429 ){
                    view.setUpdateHashtagFlag(true);
                    LogReporter.getInstance().logAction("PeeqrApi-postHashtags-onResponse","FAILED",view.TAG9+"-"+response.message());
                    view.showToast("Try Again Later");
                } else {
                    if(response.isSuccessful()){
                        LogReporter.getInstance().logAction("PeeqrApi-postHashtags-onResponse","SUCCESS",view.TAG9+"-"+response.message());
                        // Clearing before refilling makes hashtags equal to the response names,
                        // not a merge with the previous list.
                        hashtags.clear();
                        ArrayList<HashtagModel> results = response.body().get("results");
                        for (HashtagModel hashtagModel : results) {
                            hashtags.add(hashtagModel.getName());
                        }
                        view.setUpdateHashtagFlag(true);
                        // The view receives the names and the full models from the same response,
                        // so both stay in step.
                        view.showHashtags(hashtags, results);
                    } else {
                        // For other HTTP errors the flag is released and the result is only
                        // logged, with no toast, and the local list stays as it was.
                        view.setUpdateHashtagFlag(true);
                        LogReporter.getInstance().logAction("PeeqrApi-postHashtags-onResponse","FAILED",view.TAG9+"-"+response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<HashMap<String,ArrayList<HashtagModel>>> call, Throwable t) {
                view.setUpdateHashtagFlag(true);
                LogReporter.getInstance().logAction("PeeqrApi-postHashtags-onFailure","FAILED",view.TAG9+"-"+t.getMessage());
                view.showToast("Request Failure");
                // getContext can return null, which this check guards; in that case the user sees
                // only the toast.
                Context context = view.getContext();
                if(context!=null) {
                    UiUtils.showNetworkError(context,t);
                }
            }
        });
    }

    /**
     * hashToAdd is final because the anonymous callback reads it to chain the add after a
     * successful delete.
     */
    private void removeHashtags(final ArrayList<String> hashToAdd, ArrayList<String> hashToDelete){
        // The tags are joined with spaces the same way as in addHashtags, e.g. [a, b] becomes "a
        // b".
        String hashtagString = "";
        for (String h: hashToDelete){
            hashtagString += h;
            hashtagString += " ";
        }
        service.removeHashtag(session.getAuthHeader(),video.getId(),hashtagString.trim()).enqueue(new Callback<HashMap<String,ArrayList<HashtagModel>>>() {
            @Override
            public void onResponse(Call<HashMap<String,ArrayList<HashtagModel>>> call, Response<HashMap<String,ArrayList<HashtagModel>>> response) {
                Logger.log("ResponseDeleteHashtag",String.valueOf(response.code()));
                if(response.code() == 429 ){
                    LogReporter.getInstance().logAction("PeeqrApi-deleteHashtag-onResponse","FAILED",view.TAG9+"-"+response.message());
                    view.showToast("Try Again Later");
                    view.setUpdateHashtagFlag(true);
                } else {
                    if (response.isSuccessful()) {
                        LogReporter.getInstance().logAction("PeeqrApi-deleteHashtag-onResponse","SUCCESS",view.TAG9+"-"+response.message());
                        // When additions remain, the delete response is not applied locally. The
                        // chained addHashtags response replaces hashtags and releases the flag
                        // instead, so if that add fails, hashtags keeps the names from before the
                        // delete.
                        if (hashToAdd.size() > 0) {
                            addHashtags(hashToAdd);
                        } else {
                            // Delete-only edits take the new list straight from the delete
                            // response.
                            hashtags.clear();
                            ArrayList<HashtagModel> results = response.body().get("results");
                            for (HashtagModel hashtagModel : results) {
                                hashtags.add(hashtagModel.getName());
                            }
                            view.setUpdateHashtagFlag(true);
                            view.showHashtags(hashtags, results);
                        }
                    } else {
                        view.setUpdateHashtagFlag(true);
                        LogReporter.getInstance().logAction("PeeqrApi-deleteHashtag-onResponse","FAILED",view.TAG9+"-"+response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<HashMap<String,ArrayList<HashtagModel>>> call, Throwable t) {
                Logger.log("ResponseDeleteHashtag","FAIL");
                view.setUpdateHashtagFlag(true);
                LogReporter.getInstance().logAction("PeeqrApi-deleteHashtag-onFailure","FAILED",view.TAG9+"-"+t.getMessage());
                view.showToast("Request Failure");
                Context context = view.getContext();
                if(context!=null) {
                    UiUtils.showNetworkError(context,t);
                }
            }

        });
    }

    /**
     * Sends the new title. On success the title returned in the response, not the argument, is
     * stored in both the session and the video, and the options view is closed. Every outcome
     * releases the title flag.
     */
    public void updateTitle(String title){
        Logger.log("ResponseUpdateTitle","call");
        service.updateVideoTitle(session.getAuthHeader(),video.getId(),title).enqueue(new Callback<Video>() {
            @Override
            public void onResponse(Call<Video> call, Response<Video> response) {
                Logger.log("ResponseUpdateTitle",String.valueOf(response.code())+response.message());
                if(response.code() == 429 ){
                    view.setUpdateTitleFlag(true);
                    LogReporter.getInstance().logAction("PeeqrApi-updateVideoTitle-onResponse","FAILED",view.TAG9+"-"+response.message());
                    view.showToast("Try Again Later");
                } else {
                    // Early return leaves the session and video titles unchanged on any HTTP error
                    // other than 429, and the options stay open.
                    if (!response.isSuccessful()) {
                        view.setUpdateTitleFlag(true);
                        LogReporter.getInstance().logAction("PeeqrApi-updateVideoTitle-onResponse","FAILED",view.TAG9+"-"+response.message());
                        return;
                    }
                    view.setUpdateTitleFlag(true);
                    LogReporter.getInstance().logAction("PeeqrApi-updateVideoTitle-onResponse","SUCCESS",view.TAG9+"-"+response.message());
                    session.setVideoTitleDisplay(response.body().getTitle());
                    video.setTitle(response.body().getTitle());
                    view.closeOptions();
                }
            }

            @Override
            public void onFailure(Call<Video> call, Throwable t) {
                view.setUpdateTitleFlag(true);
                LogReporter.getInstance().logAction("PeeqrApi-updateVideoTitle-onFailure","FAILED",view.TAG9+"-"+t.getMessage());
                view.showToast("Request Failure");
                Context context = view.getContext();
                if(context!=null) {
                    UiUtils.showNetworkError(context,t);
                }
            }
        });
    }

    /**
     * Looks up hashtags matching q and offers their names as suggestions. Unlike the update
     * methods, it changes no update flag, so a failure here blocks nothing.
     */
    public void searchHashtags(String q){
        service.getHashtags(session.getAuthHeader(),q).enqueue(new Callback<PaginatedHashtagList>() {
            @Override
            public void onResponse(Call<PaginatedHashtagList> call, Response<PaginatedHashtagList> response) {
                Logger.log("ResponseSearchHashtag",String.valueOf(response.code()));
                if(response.code() == 429 ){
                    LogReporter.getInstance().logAction("PeeqrApi-searchHashtag-onResponse","FAILED",view.TAG9+"-"+response.message());
                    view.showToast("Try Again Later");
                } else {
                    if(response.isSuccessful()){
                        LogReporter.getInstance().logAction("PeeqrApi-searchHashtag-onResponse","SUCCESS",view.TAG9+"-"+response.message());
                        ArrayList<String> suggestions = new ArrayList<>();
                        for(HashtagModel hashtag : response.body().getResults()){
                            suggestions.add(hashtag.getName());
                        }
                        // An empty result skips setHashtagSuggestions, so the view keeps whatever
                        // suggestions it already had.
                        if(suggestions.size()>0){
                            view.setHashtagSuggestions(suggestions);
                        }
                    } else {
                        LogReporter.getInstance().logAction("PeeqrApi-searchHashtag-onResponse","FAILED",view.TAG9+"-"+response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<PaginatedHashtagList> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-searchHashtag-onFailure","FAILED",view.TAG9+"-"+t.getMessage());
                view.showToast("Request Failure");
                Context context = view.getContext();
                if(context!=null) {
                    UiUtils.showNetworkError(context,t);
                }
            }
        });
    }

    /**
     * Fetches the category list, shows the names in a spinner with the video's current category
     * preselected, and stores the full Categories objects in the view for setCategory to index
     * later.
     */
    public void loadCategories() {
        service.getCategories(session.getAuthHeader()).enqueue(new Callback<CategoriesModel>() {
            @Override
            public void onResponse(Call<CategoriesModel> call, Response<CategoriesModel> response) {
                Logger.log("ResponseGetCategory",String.valueOf(response.code()));
                if(response.code() == 429 ){
                    LogReporter.getInstance().logAction("PeeqrApi-getCategories-onResponse","FAILED",view.TAG9+"-"+response.message());
                    view.showToast("Try Again Later");
                } else {
                    if (response.isSuccessful()) {
                        LogReporter.getInstance().logAction("PeeqrApi-getCategories-onResponse","SUCCESS",view.TAG9+"-"+response.message());
                        ArrayList<Categories> categories = response.body().getResults();
                        ArrayList<String> catTitles = new ArrayList<>();
                        // catTitles is built in the same order as categories, so position i in
                        // both refers to the same category. setCategory relies on this when it
                        // indexes getCategoriesList with the view's selected index.
                        for (int i = 0; i < categories.size(); i++) {
                            catTitles.add(categories.get(i).getName());
                        }
                        Categories selected;
                        // Only the first of the video's categories is preselected, and null means
                        // none is selected. getCategory must return a list, since isEmpty is
                        // called on it.
                        if (video.getCategory().isEmpty()) {
                            selected = null;
                        } else {
                            selected = video.getCategory().get(0);
                        }

                        view.showCategorySpinner(catTitles, selected);
                        view.setCategoriesList(categories);
                    } else {
                        LogReporter.getInstance().logAction("PeeqrApi-getCategories-onResponse","FAILED",view.TAG9+"-"+response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<CategoriesModel> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getCategories-onFailure","FAILED",view.TAG9+"-"+t.getMessage());
                view.showToast("Request Failure");
                Context context = view.getContext();
                if(context!=null) {
                    UiUtils.showNetworkError(context,t);
                }
            }
        });
    }

    /**
     * Assigns catId to the video on the server, and on success records the chosen category locally
     * as the video's only category. Every outcome releases the category flag.
     */
    public void setCategory(String catId) {
        // The index is captured before the request, so a selection change in the view while the
        // call is in flight does not change which category is stored on success.
        final int selectedIndex = view.getSelectedIndex();
        service.addVideoCategory(session.getAuthHeader(),catId,video.getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Logger.log("ResponseSetCategory",String.valueOf(response.code()));
                if(response.code() == 429 ){
                    view.setUpdateCategoryFlag(true);
                    LogReporter.getInstance().logAction("PeeqrApi-setCategory-onResponse","FAILED",view.TAG9+"-"+response.message());
                    view.showToast("Try Again Later");
                } else {
                    if (response.isSuccessful()) {
                        view.setUpdateCategoryFlag(true);
                        LogReporter.getInstance().logAction("PeeqrApi-setCategory-onResponse","SUCCESS",view.TAG9+"-"+response.message());
                        ArrayList<Categories> catList = new ArrayList<>();
                        // The local category is taken from the view's selected index at request
                        // time, not from catId. The index must be within getCategoriesList(), or
                        // get throws IndexOutOfBoundsException.
                        catList.add(view.getCategoriesList().get(selectedIndex));
                        video.setCategory(catList);
                    } else {
                        view.setUpdateCategoryFlag(true);
                        LogReporter.getInstance().logAction("PeeqrApi-setCategory-onResponse","FAILED",view.TAG9+"-"+response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                view.setUpdateCategoryFlag(true);
                LogReporter.getInstance().logAction("PeeqrApi-setCategory-onFailure","FAILED",view.TAG9+"-"+t.getMessage());
                view.showToast("Request Failure");
                Context context = view.getContext();
                if(context!=null) {
                    UiUtils.showNetworkError(context,t);
                }
            }
        });
    }

    /**
     * Deletes the current video and finishes view.activity on success. An HTTP error is only
     * logged, with no toast, while a transport failure also shows a toast and a network error.
     */
    public void deleteVideo(){
        service.deleteVideo(session.getAuthHeader(),getVideo().getId(),"false").enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
              Logger.log("DeleteVideo",String.valueOf(response.code()));
              if(response.isSuccessful()){
                  LogReporter.getInstance().logAction("PeeqrApi-deleteVideo-onResponse","SUCCESS",view.TAG9+"-"+response.message());
                  view.activity.finish();
              } else {
                  LogReporter.getInstance().logAction("PeeqrApi-deleteVideo-onResponse","FAILED",view.TAG9+"-"+response.message());
              }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-deleteVideo-onFailure","FAILED",view.TAG9+"-"+t.getMessage());
                view.showToast("Request Failure");
                Context context = view.getContext();
                if(context!=null) {
                    UiUtils.showNetworkError(context,t);
                }
            }
        });
    }
}
