/*
 * Drives the gift panel of the video player by running background network tasks and handing their
 * results to a GiftView and to two PlayVideoFragment listeners. loadGiftsAndCoins starts two
 * independent AsyncTasks: one fetches the gift catalogue, which is passed to the view in pages of
 * eight, and one fetches the user's coin balance. sendGift first posts the gift as a comment, then
 * starts a task that calls the send endpoint and reports the top spenders and coin figures to the
 * coins listener. setListeners has to run before sendGift, because both listeners are called
 * directly.
 */
package com.dralaro.peeqr.api;

import android.os.AsyncTask;
import android.util.Log;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.dralaro.peeqr.data.ApiManager;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.fragments.PlayVideoFragment;
import com.dralaro.peeqr.utils.ToastUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.dralaro.peeqr.views.GiftView;
import app.network.model.CurrentCoinsResponse;
import app.network.model.GiftItem;
import app.network.model.GiftListResponse;
import app.network.model.SendGiftRequest;
import app.network.model.SendGiftResponse;
import app.network.model.TopSpender;
import app.network.model.UserIdPayload;

import java.util.ArrayList;
import java.util.List;

public class GiftPresenter {

    GiftView giftView;

    UserPreferences session;
    /**
     * Gets the result of each send, on the UI thread from SendGiftTask.onPostExecute: the top
     * spenders, the sender's remaining coins and the coins used.
     */
    PlayVideoFragment.CoinsListener callback;

    PlayVideoFragment.CommentListener sendListener;

    public GiftPresenter(GiftView giftView, UserPreferences session) {
        this.giftView = giftView;
        this.session = session;
    }

    public void setListeners(PlayVideoFragment.CoinsListener callback, PlayVideoFragment.CommentListener listener) {
        this.callback = callback;
        this.sendListener = listener;
    }

    /**
     * The two tasks run independently, so the gift pages and the coin balance can reach the view
     * in either order.
     */
    public void loadGiftsAndCoins() {
        new GetGiftListTask().execute();
        new GetCoinsTask().execute();
    }

    /**
     * The comment is posted before the request starts, so it appears even if the server later
     * rejects the gift. If sendListener is null, the NullPointerException is caught before any
     * request is sent, and a toast is shown using the Facebook SDK application context.
     */
    public void sendGift(Integer giftId,String streamId,String commentStreamId,String message){
        //insert gift to comment list
        try{
            sendListener.sendGiftComment(session.getNameDisplay(), commentStreamId, message);
            new SendGiftTask(giftId, streamId).execute();
        }catch (NullPointerException e){
            ToastUtils.show(com.facebook.FacebookSdk.getApplicationContext(),"Failed to send gift");
        }
    }

    /**
     * Fields are filled on the background thread and read in onPostExecute on the UI thread. On a
     * non-ok status or an ApiClientException they keep their defaults, so the listener gets an
     * empty spender list and null totals.
     */
    private class SendGiftTask extends AsyncTask<Void,Void,Void>{
        Integer giftId;
        String streamId;

        String errorMessage = "";
        List<TopSpender> gifts = new ArrayList<>();
        Integer coins;
        Integer coinBalance;
        Integer sentCount;
        Integer total;
        String nextCursor;

        public SendGiftTask(Integer giftId, String streamId) {
            this.giftId = giftId;
            this.streamId = streamId;
        }

        @Override
        protected Void doInBackground(Void... params) {
            SendGiftRequest request = new SendGiftRequest();
            // The user id is parsed from session.getUserId(). A non-numeric value throws
            // NumberFormatException, which this task does not catch.
            request.setUserId(Integer.valueOf(session.getUserId()));
            request.setGiftId(giftId);
            request.setStreamId(streamId);
            try{
                SendGiftResponse response = ApiManager.getInstance().execute(request);
                Gson g = new Gson();
                // Only the statuses ok and nok are handled. Any other status leaves the fields at
                // their defaults and logs nothing.
                if(response.getStatus().contentEquals("ok")){
                    LogReporter.getInstance().logAction("AWSApi-SendGift","SUCCESS",giftView.TAG+"-"+g.toJson(response));
                    coins = response.getData().getCoinsUsed();
                    coinBalance = response.getData().getSenderCurrentCoins();
                    gifts.addAll(response.getData().getTopSpenders());
                    // sentCount and total hold the same values as coins and coinBalance, and only
                    // these two are passed on.
                    sentCount = response.getData().getCoinsUsed();
                    total = response.getData().getSenderCurrentCoins();
                    nextCursor = response.getData().getServerTimestamp();
                }else if(response.getStatus().contentEquals("nok")){
                    LogReporter.getInstance().logAction("AWSApi-SendGift","FAILED",giftView.TAG+"-"+g.toJson(response));
                }
            }catch (ApiClientException e){
                errorMessage = e.getErrorMessage();
                Log.v("sendGiftResult", errorMessage);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            Log.v("sendGiftResult", total + ", " + sentCount);
            // Runs whatever the outcome, so the listener has to accept null coin values.
            callback.onCoinsLoaded(gifts, total, sentCount);
        }
    }

    private class GetCoinsTask extends AsyncTask<Void, Void, Void>{

        /**
         * Stays null unless the server answers ok, and onPostExecute then skips the view update.
         */
        Integer coinsCount;

        public GetCoinsTask() {
        }

        @Override
        protected Void doInBackground(Void... voids) {
            UserIdPayload payload = null;
            // The outer catch handles a non-numeric user id. The inner catch handles any failure
            // of the call or of the parsing, so neither case reaches the view.
            try {
                payload = new UserIdPayload();
                payload.setUserId(Integer.valueOf(session.getUserId()));
                try {
                    CurrentCoinsResponse response = ApiManager.getInstance().execute(payload);
                    Gson g = new Gson();
                    if(response.getStatus().contentEquals("ok")){
                        LogReporter.getInstance().logAction("AWSApi-GetCoins","SUCCESS",giftView.TAG+"-"+g.toJson(response));
                        Log.v("ApiClientException",String.valueOf(response.getData().getCurrentCoins()));
                        // The balance goes through its string form. A value such as 12.0 would
                        // make parseInt throw into the inner catch.
                        coinsCount = Integer.parseInt(response.getData().getCurrentCoins().toString());
                    }else if(response.getStatus().contentEquals("nok")){
                        LogReporter.getInstance().logAction("AWSApi-GetCoins","FAILED",giftView.TAG+"-"+g.toJson(response));
                    }
                } catch (Exception e) {
                    Log.v("ApiClientException",e.getMessage());
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if(coinsCount != null)
                giftView.setCoinsCount(coinsCount);
        }
    }

    private class GetGiftListTask extends AsyncTask<Void, Void, Void> {

        ArrayList<GiftItem> giftList = new ArrayList<>();

        public GetGiftListTask() {}

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                GiftListResponse response = ApiManager.getInstance().getShowApi();
                Gson g = new Gson();
                if(response.getStatus().contentEquals("ok")){
                    LogReporter.getInstance().logAction("AWSApi-GetGiftList","SUCCESS",giftView.TAG+"-"+g.toJson(response));
                    giftList.addAll(response.getData());
                }else if(response.getStatus().contentEquals("nok")){
                    LogReporter.getInstance().logAction("AWSApi-GetGiftList","FAILED",giftView.TAG+"-"+g.toJson(response));
                }
            } catch (ApiClientException e) {
                // On failure giftList stays empty, so onPostExecute adds nothing.
                e.getErrorMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Example: 19 gifts give the pages [0,8) and [8,16) from the loop, then the remaining
            // 3 in [16,19) below. Exactly 16 gifts skip the tail step.
            int offset = 0;
            //add the gifts in full pages of 8
            while((giftList.size() - offset) >= 8){
                ArrayList<GiftItem> gl = new ArrayList<GiftItem>();
                // subList is a view of giftList, so it is copied into a fresh list for each page.
                gl.addAll(giftList.subList(offset, offset + 8));
                giftView.addGifts(gl);
                offset += 8;
            }
            //add the remaining gifts as a last, smaller page
            if((giftList.size() - offset) < 8 && (giftList.size() - offset) != 0){
                ArrayList<GiftItem> gl = new ArrayList<GiftItem>();
                gl.addAll(giftList.subList(offset, giftList.size()));
                giftView.addGifts(gl);
            }
        }
    }

}
