/*
 * Keeps a video's hashtags, user tags, title and category in step with the server for an options
 * screen, and fetches tag suggestions and the category list for that screen. Each public method
 * starts one asynchronous Retrofit request with the session's auth header. It then reports the
 * outcome to the view through setters, toasts and completion flags. Tag edits are diffed against
 * the hashtags and usertags fields, which hold the server's last confirmed lists. Removals are
 * sent before additions, and the add request is started from the delete callback. setVideo must be
 * called before any method that reads the video's id, uuid or category.
 */
package com.dralaro.peeqr.api;

import android.content.Context;

import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.model.Categories;
import com.dralaro.peeqr.model.CategoriesModel;
import com.dralaro.peeqr.model.HashtagModel;
import com.dralaro.peeqr.model.PaginatedHashtagList;
import com.dralaro.peeqr.model.PaginatedUsertagList;
import com.dralaro.peeqr.model.UsertagModel;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.screenviews.NewStreamOptionsScreenView;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StreamOptionsPresenter {
    /**
     * Receives every result, toast and flag. Its getSelectedIndex, getCategoriesList and
     * getContext are also read back during requests and callbacks.
     */
    NewStreamOptionsScreenView view;
    /**
     * Null until setVideo runs. Its id addresses every tag, title and category request, and its
     * uuid labels the logged events for those requests.
     */
    Video video;
    ApiService api;
    UserPreferences session;
    /**
     * Hashtag names as last returned by the server, not as typed. The whole list is replaced on
     * each successful add, or on a delete with nothing left to add, and checkHashtags uses it as
     * the baseline.
     */
    ArrayList<String> hashtags = new ArrayList<>();
    /**
     * Same role as hashtags for user tags, holding the usernames taken from the server's
     * UsertagModel results.
     */
    ArrayList<String> usertags = new ArrayList<>();

    public StreamOptionsPresenter(NewStreamOptionsScreenView view, UserPreferences session, ApiService api) {
        this.view = view;
        this.session = session;
        this.api = api;
    }

    /**
     * Callbacks already in flight read this field when they complete, not when they were started,
     * so a video swapped in meanwhile is the one they update and log against.
     */
    public void setVideo(Video video) {
        this.video = video;
    }

    /**
     * Compares the wanted list with the server-confirmed hashtags and sends only the difference.
     * Worked case: hashtags [a, b] and input [b, c] give toAdd [c] and toRemove [a].
     * removeHashtags([c], [a]) then runs, and c is posted after the delete succeeds.
     */
    public void checkHashtags(ArrayList<String> new_hashtags) {
        Logger.log("ResponseCheckHashtag", "called");
        for (String h : new_hashtags) {
            Logger.log("CheckHashtags", h);
        }

        Logger.log("ResponseCheckHashtag2", String.valueOf(new_hashtags.equals(hashtags)));

        // True only when at least one side is non-empty and the lists differ under
        // ArrayList.equals, which is order-sensitive. Two empty lists, or identical lists, go
        // straight to the flag in the else branch without any request.
        if ((new_hashtags.size() > 0 || hashtags.size() > 0) && !new_hashtags.equals(hashtags)) {
            // Nothing confirmed yet, so the whole input is posted without a diff.
            if (hashtags.size() <= 0) {
                postHashtags(new_hashtags);
            } else {
                ArrayList<String> tts_toAdd = new ArrayList<String>();
                ArrayList<String> tts_toRemove = new ArrayList<String>();
                // Membership is tested with contains, so a new name repeated in the input is put
                // in toAdd once per repetition.
                for (String nh : new_hashtags) {
                    if (!hashtags.contains(nh)) {
                        tts_toAdd.add(nh);
                    }
                }
                for (String h : hashtags) {
                    if (!new_hashtags.contains(h)) {
                        tts_toRemove.add(h);
                    }
                }
                // Removals go first; pending additions are posted once the delete succeeds
                if (tts_toRemove.size() > 0) {
                    removeHashtags(tts_toAdd, tts_toRemove);
                } else if (tts_toAdd.size() > 0) {
                    postHashtags(tts_toAdd);
                } else {
                    // Reached when the lists differ only in order or in duplicates, such as [a, b]
                    // against [b, a] or [a] against [a, a]. Both diff lists are empty, so nothing
                    // is sent, but the flag is still set.
                    view.setUpdateHashtagFlag(true);
                }
            }
        } else {
            view.setUpdateHashtagFlag(true);
        }

    }

    /**
     * Sends the names as one space-separated string: [a, b] becomes "a b " and then "a b" after
     * trim. On success the server's full results list replaces hashtags, not just the names that
     * were sent.
     */
    private void postHashtags(ArrayList<String> tts_hashtags) {
        Logger.log("ResponsePostHashtag", "called");
        String param = "";
        for (String msg : tts_hashtags) {
            param = param + msg + " ";
        }
        Call<HashMap<String, ArrayList<HashtagModel>>> responseCall;
        responseCall = api.addHashtag(session.getAuthHeader(), video.getId(), param.trim());
        responseCall.enqueue(new Callback<HashMap<String, ArrayList<HashtagModel>>>() {
            @Override
            public void onResponse(Call<HashMap<String, ArrayList<HashtagModel>>> call, Response<HashMap<String, ArrayList<HashtagModel>>> response) {
                Logger.log("CheckHashtags", response.code() + (":" + response.message()));
                // HTTP 429 gets its own toast, while other failing codes are only logged. Every
                // branch falls through to the flag call at the end.
                if (response.code() == 429) {
                    LogReporter.getInstance().logActionWithParam(video.getUuid(), "PeeqrApi-postHashtags-onResponse", "FAILED",
                            view.getClass().getSimpleName() + "-" + response.message());
                    view.showToast("Try Again Later");
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logActionWithParam(video.getUuid(), "PeeqrApi-postHashtags-onResponse", "SUCCESS",
                            view.getClass().getSimpleName() + "-" + response.message());
                    Logger.log("CheckHashtags", String.valueOf(hashtags.size()));
                    // Cleared before refilling so the field mirrors the server's "results" list
                    // exactly, in the server's order.
                    hashtags.clear();
                    for (HashtagModel h : response.body().get("results")) {
                        hashtags.add(h.getName());
                    }
                    view.setHashtags(hashtags);

                } else {
                    LogReporter.getInstance().logActionWithParam(video.getUuid(), "PeeqrApi-postHashtags-onResponse", "FAILED",
                            view.getClass().getSimpleName() + "-" + response.message());
                }
                // Set after whichever onResponse branch ran, including 429 and other failures. It
                // also ends a delete-then-add chain started by removeHashtags.
                view.setUpdateHashtagFlag(true);
            }

            @Override
            public void onFailure(Call<HashMap<String, ArrayList<HashtagModel>>> call, Throwable t) {
                LogReporter.getInstance().logActionWithParam(video.getUuid(), "PeeqrApi-postHashtags-onFailure", "FAILED",
                        view.getClass().getSimpleName() + "-" + t.getMessage());
                // A network or conversion failure still sets the flag and shows a toast. The
                // network error is shown only when the view still returns a non-null context.
                view.setUpdateHashtagFlag(true);
                view.showToast("Request Failure");
                Context context = view.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * Deletes the names in tts_toRemove, space-joined the same way as in postHashtags. It carries
     * tts_toAdd along so the additions start only after the delete succeeds. On any delete failure
     * the additions are not sent and hashtags keeps its old value.
     */
    private void removeHashtags(ArrayList<String> tts_toAdd, ArrayList<String> tts_toRemove) {
        Logger.log("ResponseDeleteHashtag", "called");
        String param = "";
        for (String msg : tts_toRemove) {
            param = param + msg + " ";
        }
        Call<HashMap<String, ArrayList<HashtagModel>>> responseCall;
        responseCall = api.removeHashtag(session.getAuthHeader(), video.getId(), param.trim());
        responseCall.enqueue(new Callback<HashMap<String, ArrayList<HashtagModel>>>() {
            @Override
            public void onResponse(Call<HashMap<String, ArrayList<HashtagModel>>> call, Response<HashMap<String, ArrayList<HashtagModel>>> response) {
                if (response.code() == 429) {
                    LogReporter.getInstance().logActionWithParam(video.getUuid(), "PeeqrApi-deleteHashtags-onResponse", "FAILED",
                            view.getClass().getSimpleName() + "-" + response.message());
                    view.showToast("Try Again Later");
                    // With a 429 the pending additions are not sent, so the flag is set here to
                    // end the operation.
                    view.setUpdateHashtagFlag(true);
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logActionWithParam(video.getUuid(), "PeeqrApi-deleteHashtags-onResponse", "SUCCESS",
                            view.getClass().getSimpleName() + "-" + response.message());
                    // With additions pending, the flag is left for postHashtags to set when its
                    // own request ends. The flag is therefore set once, at the end of the chain.
                    if (tts_toAdd.size() > 0) {
                        postHashtags(tts_toAdd);
                    } else {
                        // Nothing to add, so the delete response's results become the new
                        // confirmed list.
                        hashtags.clear();
                        for (HashtagModel h : response.body().get("results")) {
                            hashtags.add(h.getName());
                        }
                        view.setHashtags(hashtags);
                        view.setUpdateHashtagFlag(true);
                    }
                } else {
                    LogReporter.getInstance().logActionWithParam(video.getUuid(), "PeeqrApi-deleteHashtags-onResponse", "FAILED",
                            view.getClass().getSimpleName() + "-" + response.message());
                    view.setUpdateHashtagFlag(true);
                }

            }

            @Override
            public void onFailure(Call<HashMap<String, ArrayList<HashtagModel>>> call, Throwable t) {
                LogReporter.getInstance().logActionWithParam(video.getUuid(), "PeeqrApi-deleteHashtags-onFailure", "FAILED",
                        view.getClass().getSimpleName() + "-" + t.getMessage());
                view.setUpdateHashtagFlag(true);
                view.showToast("Request Failure");
                Context context = view.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * Sends the new title. On success the title returned in the response body, not the argument,
     * is stored in both the session and the video. The title flag is set on every outcome.
     */
    public void updateTitle(String title) {
        Logger.log("ResponseUpdateTitle", "called");
        api.updateVideoTitle(session.getAuthHeader(), video.getId(), title).enqueue(new Callback<Video>() {
            @Override
            public void onResponse(Call<Video> call, Response<Video> response) {
                if (response.code() == 429) {
                    LogReporter.getInstance().logActionWithParam(video.getUuid(), "PeeqrApi-updateVideoTitle-onResponse", "FAILED",
                            view.getClass().getSimpleName() + "-" + response.message());
                    view.showToast("Try Again Later");
                } else if (!response.isSuccessful()) {
                    LogReporter.getInstance().logActionWithParam(video.getUuid(), "PeeqrApi-updateVideoTitle-onResponse", "FAILED",
                            view.getClass().getSimpleName() + "-" + response.message());
                } else {
                    LogReporter.getInstance().logActionWithParam(video.getUuid(), "PeeqrApi-updateVideoTitle-onResponse", "SUCCESS",
                            view.getClass().getSimpleName() + "-" + response.message());
                    // Shadows the method parameter, so from here on title is the server's value.
                    String title = response.body().getTitle();
                    session.setVideoTitleDisplay(title);
                    video.setTitle(title);
                }
                view.setUpdateTitleFlag(true);
            }

            @Override
            public void onFailure(Call<Video> call, Throwable t) {
                LogReporter.getInstance().logActionWithParam(video.getUuid(), "PeeqrApi-updateVideoTitle-onFailure", "FAILED",
                        view.getClass().getSimpleName() + "-" + t.getMessage());
                view.setUpdateTitleFlag(true);
                view.showToast("Request Failure");
                Context context = view.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });

    }

    /**
     * Looks up hashtag suggestions for the query. It logs with logAction rather than
     * logActionWithParam and never reads the video field, so it can run before setVideo.
     */
    public void searchHashtags(String hashtag_query) {
        Logger.log("videoTagsHash", "called");
        api.getHashtags(session.getAuthHeader(), hashtag_query).enqueue(new Callback<PaginatedHashtagList>() {
            @Override
            public void onResponse(Call<PaginatedHashtagList> call, Response<PaginatedHashtagList> response) {
                if (response.code() == 429) {
                    LogReporter.getInstance().logAction("PeeqrApi-searchHashtag-onResponse", "FAILED",
                            view.getClass().getSimpleName() + "-" + response.message());
                    view.showToast("Try Again Later");
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-searchHashtag-onResponse", "SUCCESS",
                            view.getClass().getSimpleName() + "-" + response.message());
                    ArrayList<String> tempHashtags = new ArrayList<>();
                    for (HashtagModel h : response.body().getResults()) {
                        tempHashtags.add(h.getName());
                    }

                    // An empty result is not passed on, so the view only ever receives non-empty
                    // suggestion lists from here.
                    if (tempHashtags.size() > 0) {
                        view.setHashtagSuggestions(tempHashtags);
                    }
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-searchHashtag-onResponse", "FAILED",
                            view.getClass().getSimpleName() + "-" + response.message());
                }
            }

            @Override
            public void onFailure(Call<PaginatedHashtagList> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-searchHashtag-onFailure", "FAILED",
                        view.getClass().getSimpleName() + "-" + t.getMessage());
                view.showToast("Request Failure");
                Context context = view.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });

    }

    /**
     * Searches user tags for the query near the given coordinates, which go to the API unchanged
     * as whole-number longs. Like searchHashtags, it never reads the video field.
     */
    public void searchUsertags(String history_query, long latitude, long longitude) {

        Logger.log("videoTagsUser", "called");
        Logger.log("ResponseSearchUsertag", "called");
        Logger.log("DebugUsertag", "lat: " + latitude);
        Logger.log("DebugUsertag", "lng: " + longitude);

        api.searchUsertags(session.getAuthHeader(), history_query, latitude, longitude).enqueue(new Callback<PaginatedUsertagList>() {
            @Override
            public void onResponse(Call<PaginatedUsertagList> call, Response<PaginatedUsertagList> response) {
                Logger.log("DebugUsertag", "code: " + response.code());
                if (response.code() == 429) {
                    view.showToast("Try Again Later");
                    LogReporter.getInstance().logAction("PeeqrApi-searchUsertag-onResponse", "FAILED",
                            view.getClass().getSimpleName() + "-" + response.message());
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-searchUsertag-onResponse", "SUCCESS",
                            view.getClass().getSimpleName() + "-" + response.message());
                    Logger.log("DebugUsertag", "size: " + response.body().getResults().size());
                    // Only a non-empty results list is sent to the view. The view gets
                    // UsertagModel objects rather than plain names.
                    if (response.body().getResults().size() > 0) {
                        view.setUsertagSuggestions(response.body().getResults());
                    }
                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-searchUsertag-onResponse", "FAILED",
                            view.getClass().getSimpleName() + "-" + response.message());
                }
            }

            @Override
            public void onFailure(Call<PaginatedUsertagList> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-searchUsertag-onFailure", "FAILED",
                        view.getClass().getSimpleName() + "-" + t.getMessage());
                view.showToast("Request Failure");
                Context context = view.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * Same diff as checkHashtags, run against usertags. With usertags [ann, bo] and input [bo,
     * cy], removeUsertags([cy], [ann]) runs, and cy is posted after the delete succeeds. Two empty
     * lists or equal lists only set the usertag flag. Unequal lists with an empty diff, such as a
     * reordered list, send no request.
     */
    public void checkUsertags(ArrayList<String> new_usertags) {
        if ((new_usertags.size() > 0 || usertags.size() > 0) && !usertags.equals(new_usertags)) {
            if (usertags.size() <= 0) {
                // Nothing confirmed yet, so the whole input is posted without a diff.
                postUsertags(new_usertags);
            } else {
                ArrayList<String> tts_toAdd = new ArrayList<String>();
                ArrayList<String> tts_toRemove = new ArrayList<String>();
                for (String nut : new_usertags) {
                    if (!usertags.contains(nut)) {
                        tts_toAdd.add(nut);
                    }
                }
                for (String ut : usertags) {
                    if (!new_usertags.contains(ut)) {
                        tts_toRemove.add(ut);
                    }
                }
                // Removals go first; pending additions are posted once the delete succeeds
                if (tts_toRemove.size() > 0) {
                    removeUsertags(tts_toAdd, tts_toRemove);
                } else if (tts_toAdd.size() > 0) {
                    postUsertags(tts_toAdd);
                }
            }
        } else {
            view.setUpdateUsertagFlag(true);
        }
    }

    private void postUsertags(ArrayList<String> tts_usertags) {
        Logger.log("ResponsePostUsertag", "called");
        String param = "";
        for (String msg : tts_usertags) {
            param = param +"@"+ msg + " ";
        }
        Logger.log("ResponsePostUTagParam", param);
        Logger.log("ResponsePostUTagParam", param.trim());
        Logger.log("ResponsePostUTagParam", video.getId());
        Call<HashMap<String, ArrayList<UsertagModel>>> responseCall;
        responseCall = api.addUsertag(session.getAuthHeader(), video.getId(), param.trim());
        responseCall.enqueue(new Callback<HashMap<String, ArrayList<UsertagModel>>>() {
            @Override
            public void onResponse(Call<HashMap<String, ArrayList<UsertagModel>>> call, Response<HashMap<String, ArrayList<UsertagModel>>> response) {
                Logger.log("ResponsePostUsertag", "" + response.code());
                if (response.code() == 429) {
                    LogReporter.getInstance().logActionWithParam(video.getUuid(), "PeeqrApi-postUsertags-onResponse", "FAILED",
                            view.getClass().getSimpleName() + "-" + response.message());
                    view.showToast("Try Again Later");
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logActionWithParam(video.getUuid(), "PeeqrApi-postUsertags-onResponse", "SUCCESS",
                            view.getClass().getSimpleName() + "-" + response.message());
                    // The server's results replace usertags and go to the view as UsertagModel
                    // objects. The body must hold a "results" key.
                    usertags.clear();
                    Logger.log("ResponsePostUsertag", "" + response.body().get("results").size());
                    ArrayList<UsertagModel> results = response.body().get("results");
                    for (UsertagModel u : results) {
                        usertags.add(u.getUsername());
                    }
                    view.setUsertags(results);
                } else {
                    LogReporter.getInstance().logActionWithParam(video.getUuid(), "PeeqrApi-postUsertags-onResponse", "FAILED",
                            view.getClass().getSimpleName() + "-" + response.message());
                }
                // As in postHashtags, the flag is set after every onResponse branch. This also
                // ends a delete-then-add chain started by removeUsertags.
                view.setUpdateUsertagFlag(true);
            }

            @Override
            public void onFailure(Call<HashMap<String, ArrayList<UsertagModel>>> call, Throwable t) {
                LogReporter.getInstance().logActionWithParam(video.getUuid(), "PeeqrApi-postUsertags-onFailure", "FAILED",
                        view.getClass().getSimpleName() + "-" + t.getMessage());
                view.setUpdateUsertagFlag(true);
                view.showToast("Request Failure");
                Context context = view.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * Joins the usernames with spaces and without the "@" that postUsertags adds, so [ann, bo] is
     * sent as "ann bo". Pending additions in tts_toAdd are posted only after a successful delete.
     * Any failure leaves them unsent and usertags unchanged.
     */
    private void removeUsertags(ArrayList<String> tts_toAdd, ArrayList<String> tts_toRemove) {
        String param = "";
        for (String msg : tts_toRemove) {
            param = param + msg + " ";
        }
        Call<HashMap<String, ArrayList<UsertagModel>>> responseCall;
        responseCall = api.removeUsertag(session.getAuthHeader(), video.getId(), param.trim());
        responseCall.enqueue(new Callback<HashMap<String, ArrayList<UsertagModel>>>() {
            @Override
            public void onResponse(Call<HashMap<String, ArrayList<UsertagModel>>> call, Response<HashMap<String, ArrayList<UsertagModel>>> response) {
                if (response.code() == 429) {
                    LogReporter.getInstance().logActionWithParam(video.getUuid(), "PeeqrApi-deleteUsertags-onResponse", "FAILED",
                            view.getClass().getSimpleName() + "-" + response.message());
                    view.showToast("Try Again Later");
                    // A 429 ends the operation here, so the pending additions are not sent.
                    view.setUpdateUsertagFlag(true);
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logActionWithParam(video.getUuid(), "PeeqrApi-deleteUsertags-onResponse", "SUCCESS",
                            view.getClass().getSimpleName() + "-" + response.message());
                    // When additions are pending, the flag is left to postUsertags, so it is set
                    // once when the chain ends.
                    if (tts_toAdd.size() > 0) {
                        postUsertags(tts_toAdd);
                    } else {
                        // Nothing to add, so the delete response's results replace usertags by
                        // username, and the view gets the UsertagModel list itself.
                        usertags.clear();
                        ArrayList<UsertagModel> results = response.body().get("results");
                        for (UsertagModel u : results) {
                            usertags.add(u.getUsername());
                        }
                        view.setUsertags(results);
                        view.setUpdateUsertagFlag(true);
                    }
                } else {
                    LogReporter.getInstance().logActionWithParam(video.getUuid(), "PeeqrApi-deleteUsertags-onResponse", "FAILED",
                            view.getClass().getSimpleName() + "-" + response.message());
                    view.setUpdateUsertagFlag(true);
                }
            }

            @Override
            public void onFailure(Call<HashMap<String, ArrayList<UsertagModel>>> call, Throwable t) {
                LogReporter.getInstance().logActionWithParam(video.getUuid(), "PeeqrApi-deleteUsertags-onFailure", "FAILED",
                        view.getClass().getSimpleName() + "-" + t.getMessage());
                view.setUpdateUsertagFlag(true);
                view.showToast("Request Failure");
                Context context = view.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * Fetches all categories and gives the view both the names and the full Categories objects.
     * Both lists follow the server's order, so index i of the name list matches index i of the
     * object list. setCategory relies on that alignment when it maps the selected index back to a
     * category.
     */
    public void loadCategories() {
        Logger.log("ResponseGetCategory", "called");
        api.getCategories(session.getAuthHeader()).enqueue(new Callback<CategoriesModel>() {
            @Override
            public void onResponse(Call<CategoriesModel> call, Response<CategoriesModel> response) {
                if (response.code() == 429) {
                    LogReporter.getInstance().logAction("PeeqrApi-getListCategories-onResponse", "FAILED",
                            view.getClass().getSimpleName() + "-" + response.message());
                    view.showToast("Try Again Later");
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logAction("PeeqrApi-getListCategories-onResponse", "SUCCESS",
                            view.getClass().getSimpleName() + "-" + response.message());
                    ArrayList<Categories> list = response.body().getResults();
                    ArrayList<String> list_title = new ArrayList<>();
                    // Builds the name list by position, keeping it index-aligned with list.
                    for (int i = 0; i < list.size(); i++) {
                        list_title.add(list.get(i).getName());
                    }

                    // Reads the video's first category only for logging. Because this runs on
                    // success, setVideo must have been called, and the video must carry at least
                    // one category by then.
                    Logger.log("getCategoryID", "" + video.getCategory().get(0).getId());
                    // The view's current selection index is handed back with the new names. It is
                    // not recomputed from the video's category.
                    view.setCategories(list_title, view.getSelectedIndex());
                    view.setCategoriesList(list);

                } else {
                    LogReporter.getInstance().logAction("PeeqrApi-getListCategories-onResponse", "FAILED",
                            view.getClass().getSimpleName() + "-" + response.message());
                }
            }

            @Override
            public void onFailure(Call<CategoriesModel> call, Throwable t) {
                LogReporter.getInstance().logAction("PeeqrApi-getListCategories-onFailure", "FAILED",
                        view.getClass().getSimpleName() + "-" + t.getMessage());
                view.showToast("Request Failure");
                Context context = view.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }

    /**
     * The request sends category_id, but on success the local video category is taken from the
     * view's list at the index selected when the request is made, not looked up by category_id.
     * The id passed in and the selected index must refer to the same entry.
     */
    public void setCategory(String category_id) {
        Logger.log("ResponseSetCategory", "called");
        // Captured before the request, but the categories list itself is read only when the
        // response arrives. With selectedIndex 2, the entry at position 2 of getCategoriesList at
        // response time becomes the video's category.
        final int selectedIndex = view.getSelectedIndex();

        api.addVideoCategory(session.getAuthHeader(), category_id, video.getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.code() == 429) {
                    LogReporter.getInstance().logActionWithParam(video.getUuid(), "PeeqrApi-setCategory-onResponse", "FAILED",
                            view.getClass().getSimpleName() + "-" + response.message());
                    view.showToast("Try Again Later");
                } else if (response.isSuccessful()) {
                    LogReporter.getInstance().logActionWithParam(video.getUuid(), "PeeqrApi-setCategory-onResponse", "SUCCESS",
                            view.getClass().getSimpleName() + "-" + response.message());
                    // The video's category list is replaced by a new one-element list, dropping
                    // any other categories it held.
                    ArrayList<Categories> c = new ArrayList<>();
                    Categories cat = view.getCategoriesList().get(selectedIndex);
                    c.add(cat);
                    Logger.log("setCategoryID", "" + c.get(0).getId());
                    video.setCategory(c);
                    Logger.log("currentCategoryVideo", video.getCategory().get(0).getId().toString());
                } else {
                    LogReporter.getInstance().logActionWithParam(video.getUuid(), "PeeqrApi-setCategory-onResponse", "FAILED",
                            view.getClass().getSimpleName() + "-" + response.message());
                }
                // Set after every onResponse branch, and onFailure sets it too. The flag is
                // therefore raised whether or not the category changed.
                view.setUpdateCategoryFlag(true);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogReporter.getInstance().logActionWithParam(video.getUuid(), "PeeqrApi-setCategory-onFailure", "FAILED",
                        view.getClass().getSimpleName() + "-" + t.getMessage());
                view.showToast("Request Failure");
                view.setUpdateCategoryFlag(true);
                Context context = view.getContext();
                if (context != null) {
                    UiUtils.showNetworkError(context, t);
                }
            }
        });
    }
}
