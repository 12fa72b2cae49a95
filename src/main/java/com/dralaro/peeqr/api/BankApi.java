/*
 * Runs wallet, bank-list, quote, redeem and amount-conversion requests through ApiManager on
 * AsyncTask background threads, then reports to whichever of two fragments the constructor
 * received. An ExchangeAmountFragment instance serves fetchVideoPearls and submitAmount, while a
 * BankTransferFragment instance serves fetchBankList and createRedeem; the other fragment field
 * stays null, so only the matching methods may be called. Each task records its outcome in its own
 * fields during doInBackground and reads them in onPostExecute on the main thread. Loading the
 * bank list chains into a quote for the same amount, so the transfer screen gets banks, then a
 * quote, and only then can it submit a redeem.
 */
package com.dralaro.peeqr.api;

import android.os.AsyncTask;

import app.network.model.BanksResponse;
import app.network.model.CurrencyRedeemRequest;
import app.network.model.NamedOption;
import app.network.model.QuoteResponse;
import app.network.model.RedeemQuote;
import app.network.model.RedeemRequest2;
import app.network.model.RedeemResponse2;
import app.network.model.RedeemResult;
import app.network.model.RedeemSubmitRequest;
import app.network.model.TargetAmountResponse;
import app.network.model.UserIdParams;
import app.network.model.WalletResponse;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.dralaro.peeqr.analytics.LogReporter;
import com.dralaro.peeqr.data.ApiManager;
import com.dralaro.peeqr.fragments.BankTransferFragment;
import com.dralaro.peeqr.fragments.ExchangeAmountFragment;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UserPreferences;

import java.math.BigDecimal;
import java.util.ArrayList;

public class BankApi {

    /**
     * Set only by the ExchangeAmountFragment constructor and null otherwise; used by AmountTask
     * and GetVideoPearlsTask.
     */
    ExchangeAmountFragment videoPearlsFragment;
    /**
     * Set only by the BankTransferFragment constructor and null otherwise; used by the bank-list,
     * quote and redeem tasks.
     */
    BankTransferFragment redeemFragment;
    UserPreferences session;

    public BankApi(ExchangeAmountFragment fragment, UserPreferences session) {
        this.videoPearlsFragment = fragment;
        this.session = session;
    }

    public BankApi(BankTransferFragment fragment, UserPreferences session) {
        this.redeemFragment = fragment;
        this.session = session;
    }

    public void fetchVideoPearls() {
        new GetVideoPearlsTask().execute();
    }

    /**
     * Starts the bank-list, then quote, chain. amount stays a String here and is parsed into a
     * BigDecimal only inside CreateQuoteTask.
     */
    public void fetchBankList(String amount) {
        new GetBankListTask(amount).execute();
    }

    public void createRedeem(RedeemSubmitRequest input) {
        // Confirm is disabled before the request starts, so it cannot be pressed again while the
        // redeem is pending. CreateRedeemTask re-enables it only on failure.
        redeemFragment.disableConfirm();
        new CreateRedeemTask(input).execute();
    }

    /**
     * Loads the bank options and, when at least one exists, starts CreateQuoteTask with the same
     * amount. success and banks are written on the background thread and read in onPostExecute.
     */
    private class GetBankListTask extends AsyncTask<Void, Void, Void> {

        ArrayList<NamedOption> banks = new ArrayList<>();
        Boolean success = false;
        String amount;

        GetBankListTask(String amount) {
            this.amount = amount;
        }

        @Override
        protected Void doInBackground(Void... params) {
            BanksResponse result;
            try {

                result = ApiManager.getInstance().getSessionApi();

                Gson gson = new Gson();

                // "ok" marks success and "nok" is only logged. Any other status leaves success
                // false and writes no log entry.
                if (result.getStatus().contentEquals("ok")) {

                    LogReporter.getInstance().logAction("AWSApi-BankGetBankList", "SUCCESS", BankTransferFragment.TAG + "-" + gson.toJson(result));

                    // Only the getSingapore list from the response data is read into banks.
                    if (result.getData().getSingapore().size() > 0) {
                        banks.addAll(result.getData().getSingapore());
                    }

                    success = true;

                } else if (result.getStatus().contentEquals("nok")) {

                    LogReporter.getInstance().logAction("AWSApi-BankGetBankList", "FAILED", BankTransferFragment.TAG + "-" + gson.toJson(result));
                }

            } catch (ApiClientException e) {
                // An ApiClientException leaves success false, so onPostExecute takes the failure
                // path.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // An unsuccessful call and an empty bank list end the same way: progress is hidden, a
            // toast is shown and the fragment navigates back.
            if (success) {
                if (banks.size() > 0) {

                    redeemFragment.setExchangeList(banks);
                    redeemFragment.populateSpinner();
                    // The quote request starts only after the spinner has been filled, so the
                    // quote arrives after the bank choices are on screen.
                    new CreateQuoteTask(amount).execute();

                } else {
                    redeemFragment.hideProgress();
                    redeemFragment.showToast("Try Again Later");
                    redeemFragment.navigateBack();
                }

            } else {
                redeemFragment.hideProgress();
                redeemFragment.showToast("Try Again Later");
                redeemFragment.navigateBack();
            }
        }
    }

    /**
     * Converts a pearl amount into the given currency. The result field stays null unless the call
     * returns "ok".
     */
    private class AmountTask extends AsyncTask<Void, Void, Void> {

        String currency;
        BigDecimal amount,result;

        public AmountTask(String currency, BigDecimal amount) {
            this.currency = currency;
            this.amount = amount;
        }

        @Override
        protected Void doInBackground(Void... params) {
            TargetAmountResponse result;
            CurrencyRedeemRequest input = new CurrencyRedeemRequest();
            input.setPearlAmount(amount);
            input.setTargetCurrency(currency);
            try {
                result = ApiManager.getInstance().execute(input);
                if (result.getStatus().contentEquals("ok")) {
                    // The local result shadows the BigDecimal field, so this.result is needed to
                    // store the converted amount where onPostExecute can read it.
                    this.result = result.getData().getTargetAmount();
                } else if (result.getStatus().contentEquals("nok")) {
                }
            } catch (ApiClientException e) {
                String errorMessage = e.getErrorMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void void1) {
            // When result is null, after a non-ok status or an ApiClientException,
            // result.toString() throws a NullPointerException. The catch then sets the converted
            // amount to "0", hides loading and shows a failure toast.
            try {
                videoPearlsFragment.setPearlsText(result.toString());
                videoPearlsFragment.hideLoading();
            } catch (NullPointerException ex) {
                ex.printStackTrace();
                videoPearlsFragment.setConvertedAmount("0");
                videoPearlsFragment.hideLoading();
                videoPearlsFragment.showToast("Failed! Try again.");
            }
        }
    }

    public void submitAmount(String currency, String pearl) {
        try {
            // Input that does not parse, such as "12a", is dropped after its stack trace is
            // printed, and no task starts. Input such as "1.50" becomes an exact BigDecimal.
            BigDecimal amount = new BigDecimal(pearl);
            new AmountTask(currency,amount).execute();
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Requests a redeem quote for the current user and amount. On failure the transfer screen is
     * closed the same way as for a failed bank list.
     */
    private class CreateQuoteTask extends AsyncTask<Void, Void, Void> {

        RedeemQuote quote;
        String amount;
        Boolean success = false;

        CreateQuoteTask(String amount) {
            this.amount = amount;
        }

        @Override
        protected Void doInBackground(Void... params) {
            QuoteResponse result;

            RedeemRequest2 input = new RedeemRequest2();

            try {
                // getUserId is parsed as an integer for setUserId. If it or amount fails to
                // parse, the exception is swallowed and the request still goes out with whatever
                // fields were set before the failure.
                input.setUserId(Integer.parseInt(session.getUserId()));
                input.setPearlRedeemQty(new BigDecimal(amount));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // The target currency is set to "SGD" whatever the outcome of the parsing above.
            input.setTargetCurrency("SGD");

            try {
                result = ApiManager.getInstance().execute(input);

                Gson gson = new Gson();

                if (result.getStatus().contentEquals("ok")) {
                    success = true;

                    // quote is assigned only on "ok", and showQuote runs only when success is
                    // true.
                    quote = result.getData();

                    Logger.log("BankQuoteResponse", quote.toString());

                    LogReporter.getInstance().logAction("AWSApi-BankCreateQuote", "SUCCESS", BankTransferFragment.TAG + "-" + gson.toJson(result));

                } else if (result.getStatus().contentEquals("nok")) {

                    LogReporter.getInstance().logAction("AWSApi-BankCreateQuote", "FAILED", BankTransferFragment.TAG + "-" + gson.toJson(result));
                }
            } catch (ApiClientException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (success) {
                redeemFragment.showQuote(quote);
            } else {
                redeemFragment.hideProgress();
                redeemFragment.showToast("Try Again Later");
                redeemFragment.navigateBack();
            }
        }
    }

    /**
     * Submits the prepared redeem request. On success the redeem id from the response goes to
     * onRedeemSubmitted.
     */
    private class CreateRedeemTask extends AsyncTask<Void, Void, Void> {

        RedeemResult response;
        RedeemSubmitRequest request;
        Boolean success = false;

        CreateRedeemTask(RedeemSubmitRequest request) {
            this.request = request;
        }

        @Override
        protected Void doInBackground(Void... params) {
            RedeemResponse2 result;
            try {
                result = ApiManager.getInstance().execute(request);

                Gson gson = new Gson();

                Logger.log("BankCreateRedeem", "responseStatus: " + result.getStatus());

                if (result.getStatus().contentEquals("ok")) {
                    success = true;
                    response = result.getData();
                    LogReporter.getInstance().logAction("AWSApi-BankCreateRedeem", "SUCCESS", BankTransferFragment.TAG + "-" + gson.toJson(result));

                } else if (result.getStatus().contentEquals("nok")) {

                    LogReporter.getInstance().logAction("AWSApi-BankCreateRedeem", "FAILED", BankTransferFragment.TAG + "-" + gson.toJson(result));
                }

            } catch (ApiClientException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (success) {

                redeemFragment.onRedeemSubmitted(response.getRedeemId());

            } else {
                redeemFragment.hideProgress();
                redeemFragment.showToast("Try Again Later");
                // Re-enables the confirm button that createRedeem disabled, so the user can retry.
                redeemFragment.enableConfirm();
            }
        }
    }

    private class GetVideoPearlsTask extends AsyncTask<Void, Void, Void> {

        /**
         * These default to empty strings, so after a non-ok status or an exception setMaximumText
         * receives "".
         */
        String first = "";
        String second = "";
        String third = "";
        String errorMessage = "";

        @Override
        protected Void doInBackground(Void... params) {
            WalletResponse result;
            UserIdParams input = new UserIdParams();
            input.setUserId(Integer.valueOf(session.getUserId()));
            try {
                result = ApiManager.getInstance().execute(input);

                Gson gson = new Gson();

                if (result.getStatus().contentEquals("ok")) {
                    LogReporter.getInstance().logAction("AWSApi-BankGetVideoPearls", "SUCCESS", ExchangeAmountFragment.TAG + "-" + gson.toJson(result));

                    // first, second and third are all filled, but only first reaches the fragment,
                    // in onPostExecute.
                    first = result.getData().getCurrentPearls().toString();
                    second = result.getData().getAlltimePearls().toString();
                    third = result.getData().getCurrentPearlsInCurrencies().toString();

                } else if (result.getStatus().contentEquals("nok")) {
                    LogReporter.getInstance().logAction("AWSApi-BankGetVideoPearls", "FAILED", ExchangeAmountFragment.TAG + "-" + gson.toJson(result));
                }
            } catch (ApiClientException e) {
                errorMessage = e.getErrorMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            videoPearlsFragment.setMaximumText(first);
        }
    }


}
