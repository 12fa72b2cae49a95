/*
 * Runs pearl wallet, currency conversion, quote and redemption requests through ApiManager on
 * AsyncTask background threads and pushes the results to a screen in onPostExecute. Each task
 * writes its results into its own fields during doInBackground, then its post-execute method reads
 * them on the main thread. Each constructor sets only one screen target and leaves the others
 * null: the CurrencyDialog one serves loadPearlList, the PearlExchangeFragment one serves
 * loadVideoPearls and convertPearls, and the ExchangeRecipientFragment one serves createQuote and
 * confirmRedeem. Responses carry a status of "ok" or "nok", and a caught ApiClientException leaves
 * a task's fields at their defaults.
 */
package com.dralaro.peeqr.api;

import android.os.AsyncTask;

import app.network.model.CurrencyRedeemRequest;
import app.network.model.CurrenciesResponse;
import app.network.model.RecipientAccount;
import app.network.model.RedeemError;
import app.network.model.RedeemRequest;
import app.network.model.RedeemRequirement;
import app.network.model.RedeemResponse;
import app.network.model.RedeemStatusResponse;
import app.network.model.TargetAmountResponse;
import app.network.model.UserIdParams;
import app.network.model.UserRedeemRequest;
import app.network.model.WalletResponse;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiManager;
import com.dralaro.peeqr.dialogs.CurrencyDialog;
import com.dralaro.peeqr.fragments.ExchangeRecipientFragment;
import com.dralaro.peeqr.fragments.PearlExchangeFragment;
import com.dralaro.peeqr.model.ExchangeErrorModel;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UserPreferences;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PearlsPresenter {

    /**
     * Only the target matching the constructor used is non-null; userSession is also left null by
     * the CurrencyDialog constructor.
     */
    PearlExchangeFragment pearlsFragment;
    CurrencyDialog pearlListCallback;
    ExchangeRecipientFragment exchangeFragment;
    UserPreferences userSession;

    public PearlsPresenter(PearlExchangeFragment origin, UserPreferences userSession){
        this.pearlsFragment = origin;
        this.userSession = userSession;
    }

    public PearlsPresenter(ExchangeRecipientFragment origin, UserPreferences userSession){
        this.exchangeFragment = origin;
        this.userSession = userSession;
    }

    public PearlsPresenter(CurrencyDialog origin){
        this.pearlListCallback = origin;
    }

    public void loadPearlList(){
        new PearlListTask().execute();
    }

    /**
     * The amount text must be a decimal number such as "12.5"; text like "12a" throws
     * NumberFormatException, which is printed, and no task is started, so the fragment receives no
     * result.
     */
    public void convertPearls(String currency,String amount){

        try {
            BigDecimal converted = new BigDecimal(amount);
            new ConvertPearlsTask(currency, converted).execute();
        }catch (NumberFormatException n){
            n.printStackTrace();
        }

    }

    public void loadVideoPearls(){
        new VideoPearlsTask().execute();
    }

    /**
     * The result strings start empty and stay empty unless the status is "ok", so any failure
     * gives the fragment an empty total.
     */
    private class VideoPearlsTask extends AsyncTask<Void,Void,Void> {

        String totalPearls = "";
        String earnedPearls = "";
        String pendingPearls = "";
        String errorMessage = "";

        @Override
        protected Void doInBackground(Void... voids) {
            return fetchVideoPearls(voids);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            showVideoPearls(aVoid);
        }

        protected Void fetchVideoPearls(Void...voids){

            UserIdParams params = new UserIdParams();

            // The user id comes from the value stored under getUserId and must be decimal
            // integer text.
            params.setUserId(Integer.valueOf(userSession.getUserId()));

            try{

                WalletResponse response = ApiManager.getInstance().execute(params);

                Gson gson = new Gson();

                // An "ok" status fills the strings, "nok" only logs the response serialized to
                // JSON, and any other status does nothing.
                if(response.getStatus().contentEquals("ok")){

                    LogReporter.getInstance().logAction("AWSApi-GetVideoPearls",
                            "SUCCESS", PearlExchangeFragment.TAG+"-"+gson.toJson(response));

                    // Total comes from the current pearl count, earned from the all-time count,
                    // and pending from the current pearls expressed in currencies.
                    totalPearls = response.getData().getCurrentPearls().toString();
                    earnedPearls = response.getData().getAlltimePearls().toString();
                    pendingPearls = response.getData().getCurrentPearlsInCurrencies().toString();

                }else if(response.getStatus().contentEquals("nok")){
                    LogReporter.getInstance().logAction("AWSApi-GetVideoPearls",
                            "FAILED", PearlExchangeFragment.TAG+"-"+gson.toJson(response));

                }

            }catch (ApiClientException e){
                errorMessage = e.getErrorMessage();
            }

            return null;
        }

        protected void showVideoPearls(Void aVoid){

           pearlsFragment.setCurrentPearls(totalPearls);
        }

    }

    /**
     * The list is filled only on an "ok" status; on "nok", another status or an ApiClientException
     * the dialog is given an empty list.
     */
    private class PearlListTask extends AsyncTask<Void, Void, Void> {

        ArrayList<String> pearlList = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... voids) {

            return fetchPearlList(voids);

        }

        @Override
        protected void onPostExecute(Void aVoid) {

            showPearlList(aVoid);

        }

        protected Void fetchPearlList(Void...voids){

            try{

                CurrenciesResponse response = ApiManager.getInstance().getCodeApi();

                if(response.getStatus().contentEquals("ok")){

                    pearlList.addAll(response.getData().getCurrencies());

                }else if(response.getStatus().contentEquals("nok")){


                }

            }catch (ApiClientException e){
                e.getErrorMessage();
            }

            return null;
        }

        protected void showPearlList(Void aVoid){

            pearlListCallback.setCurrencies(pearlList);

        }

    }

    /**
     * resultAmount stays null unless the conversion response has an "ok" status.
     */
    private class ConvertPearlsTask extends AsyncTask<Void,Void,Void> {

        BigDecimal amount;
        BigDecimal resultAmount;
        String exchangeCode;


        public ConvertPearlsTask(String currency, BigDecimal amount){
            this.exchangeCode = currency;
            this.amount = amount;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            return convert(voids);

        }

        @Override
        protected void onPostExecute(Void aVoid) {

            showConvertResult(aVoid);

        }

        protected Void convert(Void...voids){

            CurrencyRedeemRequest request = new CurrencyRedeemRequest();

            request.setPearlAmount(amount);
            request.setTargetCurrency(exchangeCode);

            try{
                TargetAmountResponse response = ApiManager.getInstance().execute(request);

                if(response.getStatus().contentEquals("ok")){

                    resultAmount = response.getData().getTargetAmount();

                }else if(response.getStatus().contentEquals("nok")){

                }

            }catch (ApiClientException e){
                e.getErrorMessage();
            }

            return null;
        }

        protected void showConvertResult(Void aVoid){

            // A null resultAmount makes toString throw NullPointerException, which the catch turns
            // into a "0" amount, a hidden loader and a failure toast.
            try {
                pearlsFragment.updateDollarAmount(resultAmount.toString());
                pearlsFragment.hideLoading();
            } catch (NullPointerException n) {
                n.printStackTrace();
                pearlsFragment.setDollarAmount("0");
                pearlsFragment.hideLoading();
                pearlsFragment.showToast("Failed! Try again.");
            }
        }

    }

    public void createQuote(String quantity){
        new CreateQuoteTask(quantity).execute();
    }

    /**
     * The confirm control is disabled before the request starts and is enabled again only on the
     * failure path of showRedeemResult.
     */
    public void confirmRedeem(RedeemRequest request){
        exchangeFragment.disableConfirm();
        new ExchangeConfirmTask(request).execute();
    }

    /**
     * Result fields start null or false and are filled only from an "ok" response, so a failed
     * request reaches showQuote with those defaults.
     */
    private class CreateQuoteTask extends AsyncTask<Void,Void,Void>{

        Integer pearlCount;
        BigDecimal quotePrice;
        String quoteCurrency;
        String quoteId;
        String amount;
        String paymentRef;
        Integer paymentCode;
        boolean hasDiscount;
        boolean fullyCovered;
        RecipientAccount paymentInfo;
        String errorMessage = "Try Again";
        ArrayList<RedeemRequirement> quoteItems = new ArrayList<>();

        CreateQuoteTask(String quantity){
           amount = quantity;
        }

        @Override
        protected Void doInBackground(Void... voids) {
          return requestQuote(voids);
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            showQuote(aVoid);
        }

        protected Void requestQuote(Void...voids){

            UserRedeemRequest request = new UserRedeemRequest();

            try{

                // Both the stored user id and the requested quantity must be whole-number text; a
                // value such as "1.5" makes the task return before any request, leaving every
                // result field at its default.
                request.setUserId(Integer.parseInt(userSession.getUserId()));
                request.setPearlRedeemQty(Integer.parseInt(amount));

            }catch (NumberFormatException n){
                n.printStackTrace();
                return null;
            }

            request.setTargetCurrency(userSession.getCurrency());

            Logger.log("CreateQuoteRequest",
                    request.getUserId()+","+
                            request.getPearlRedeemQty()+","+
                            request.getTargetCurrency());

            try{

                RedeemStatusResponse response = ApiManager.getInstance().execute(request);

                if(response.getStatus().contentEquals("ok")){

                    // All requirements are kept for the recipient list, and the first
                    // requirement's type becomes the exchange type passed to setExchangeType.
                    if(response.getData().getRequirements().size()>0){

                        quoteItems.addAll(response.getData().getRequirements());
                        quoteId = response.getData().getRequirements().get(0).getType();

                    }

                    // pearlCount receives the quote's id and is later passed to setQuoteId.
                    pearlCount = response.getData().getQuotes().getId();
                    quotePrice = response.getData().getQuotes().getTargetAmount();
                    quoteCurrency = response.getData().getQuotes().getTarget();

                    // hasDiscount copies the remember-details flag and fullyCovered copies the
                    // need-to-renew flag; the recipient account is read only when need-to-renew is
                    // false.
                    hasDiscount = response.getData().getRememberDetails();
                    fullyCovered = response.getData().getNeedToRenew();

                    if(!response.getData().getNeedToRenew()){

                        paymentInfo = response.getData().getRecipientAccount();
                        paymentRef = response.getData().getRecipientAccount().getAccountHolderName();
                        paymentCode = response.getData().getRecipientAccount().getId();

                    }

                    Logger.log("quoteResponseLog",pearlCount+" "+quotePrice+" "+quoteCurrency);

                }else if(response.getStatus().contentEquals("nok")){

                    try{

                        // On "nok" the first error's path replaces the default "Try Again" text; a
                        // missing error object throws NullPointerException, which is caught and
                        // printed.
                        if(response.getError().getErrors().size()>0){
                            errorMessage = response.getError().getErrors().get(0).getPath();
                        }

                    }catch (NullPointerException n){
                        n.printStackTrace();
                    }
                }

            }catch (ApiClientException apiClientException){
                apiClientException.getErrorMessage();
            }


            return null;
        }

        protected void showQuote(Void aVoid){

            try{

                // When the need-to-renew flag is false the stored recipient is shown, so
                // setNewRecipient here always receives false; when true, the recycler view is set
                // up instead.
                if(!fullyCovered){

                    exchangeFragment.displayRecipient(paymentInfo,paymentRef);
                    exchangeFragment.setRecipientId(paymentCode);
                    exchangeFragment.setNewRecipient(fullyCovered);

                }else{

                    exchangeFragment.setupRecyclerView();

                }

                // These run in both branches; any NullPointerException from the calls in this
                // block hides progress, shows a toast and navigates back.
                exchangeFragment.setQuoteId(pearlCount);
                exchangeFragment.setExchangeType(quoteId);
                exchangeFragment.setAmountLabel(quotePrice + " " + quoteCurrency);
                exchangeFragment.showRecipients(quoteItems,hasDiscount);

            }catch (NullPointerException n){

                exchangeFragment.hideProgress();
                exchangeFragment.showToast("Try Again Later");
                exchangeFragment.goBack();

                n.printStackTrace();
            }

        }
    }

    /**
     * succeeded starts false and becomes true only on an "ok" status; an exception or any other
     * status leaves it false.
     */
    private class ExchangeConfirmTask extends AsyncTask<Void,Void,Void>{

        RedeemRequest request;
        Boolean succeeded = false;
        String errorMessage = "Try Again";
        String confirmationId;
        ArrayList<ExchangeErrorModel> errors = new ArrayList<>();

        ExchangeConfirmTask(RedeemRequest request){
            this.request = request;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return redeemPearls(voids);
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            showRedeemResult(aVoid);

        }

        protected Void redeemPearls(Void...voids){

            try{
                Logger.log("requestRedeemLog","enter");

                RedeemResponse response = ApiManager.getInstance().execute(request);


                if(response.getStatus().contentEquals("ok")){

                    Logger.log("requestRedeemLog","ok");

                    succeeded = true;
                    confirmationId = response.getData().getRedeemId();

                }else if(response.getStatus().contentEquals("nok")){

                    Logger.log("requestRedeemLog","failed");

                    try{

                        if(response.getError().getErrors().size()>0){

                            List<RedeemError> redeemErrors = response.getError().getErrors();

                            // Each returned error becomes one ExchangeErrorModel built from its
                            // code as text, its message and its path, kept in response order.
                            for(int x=0; x<response.getError().getErrors().size(); x++){

                                ExchangeErrorModel exchangeErrorModel = new ExchangeErrorModel(
                                        redeemErrors.get(x).getCode().toString(),
                                        redeemErrors.get(x).getMessage(),
                                        redeemErrors.get(x).getPath());

                                errors.add(exchangeErrorModel);
                            }

                        }

                    }catch (NullPointerException n){
                        n.printStackTrace();
                    }

                    succeeded = false;

                }

            }catch (ApiClientException apiClientException){
                apiClientException.getErrorMessage();
            }

            return null;
        }

        protected void showRedeemResult(Void aVoid){

           // On success the confirmation id is handed to the fragment and the confirm control
           // stays disabled.
           if(succeeded){
               exchangeFragment.onExchangeError(confirmationId);
           }else{

               Logger.log("exchangeconfirm","error");

               exchangeFragment.hideProgress();

               // Errors are shown only when the response listed at least one, but confirm is
               // re-enabled on every failure so the user can retry.
               if(errors.size()>0){
                   exchangeFragment.showErrors(errors);
               }

               exchangeFragment.enableConfirm();
           }

        }

    }

}
