/*
 * Keeps one process-wide holder of two API Gateway clients: a backend client for coins, gifts,
 * reports, currencies and redemptions, and a logging client. initialize must run first with a
 * context, because it stores the context and builds both clients; before it runs, both clients are
 * null. Most public methods are thin synchronous passthroughs overloaded on the request type, so
 * the argument's class picks the endpoint. Each one blocks its calling thread until the response
 * arrives or a timeout hits. Only the temporary-quote call builds its own client, on a second
 * identity pool.
 */
package com.dralaro.peeqr.data;

import android.content.Context;
import android.util.Log;

import app.network.LogApi;
import app.network.BackendApi;
import app.network.model.BanksResponse;
import app.network.model.ConfigResponse;
import app.network.model.CoinPurchaseResponse;
import app.network.model.CurrenciesResponse;
import app.network.model.CurrencyRedeemRequest;
import app.network.model.CurrentCoinsResponse;
import app.network.model.GiftListResponse;
import app.network.model.LastGiftRequest;
import app.network.model.LastGiftResponse;
import app.network.model.LogRequest;
import app.network.model.PagingRequest;
import app.network.model.PearlRedeemDetailRequest;
import app.network.model.PearlRedeemDetailResponse;
import app.network.model.PearlRedeemHistoryRequest;
import app.network.model.PearlRedeemHistoryResponse;
import app.network.model.ProductListResponse;
import app.network.model.PurchaseReceipt;
import app.network.model.QuoteResponse;
import app.network.model.RedeemRequest;
import app.network.model.RedeemRequest2;
import app.network.model.RedeemResponse;
import app.network.model.RedeemResponse2;
import app.network.model.RedeemStatusResponse;
import app.network.model.RedeemSubmitRequest;
import app.network.model.SendGiftRequest;
import app.network.model.SendGiftResponse;
import app.network.model.ShowAudienceRequest;
import app.network.model.StatusResponse;
import app.network.model.StreamIdQuery;
import app.network.model.StreamIdRequest;
import app.network.model.StreamTotalsResponse;
import app.network.model.TargetAmountResponse;
import app.network.model.TransactionListResponse;
import app.network.model.UserIdParams;
import app.network.model.UserIdPayload;
import app.network.model.UserRedeemRequest;
import app.network.model.ViewersResponse;
import app.network.model.WalletResponse;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;
import com.amazonaws.regions.Regions;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;

public class ApiManager {

    /**
     * Created lazily by getInstance. It is volatile so that a reference written by one thread is
     * seen by the others.
     */
    private static volatile ApiManager instance = null;

    private BackendApi api = null;
    private LogApi logApi = null;
    private Context appContext = null;

    /**
     * Every call takes the class lock, so the first caller creates the instance and each later
     * caller gets the same one.
     */
    public static ApiManager getInstance() {
        synchronized (ApiManager.class) {
            if (instance == null) {
                instance = new ApiManager();
            }
            return instance;
        }
    }

    public Context getContext() {
        return appContext;
    }

    /**
     * Calling it again replaces the stored context and both clients. The context must be set
     * before the builders run, because buildApi reads it through getContext.
     */
    public void initialize(Context context) {
        appContext = context;
        api = buildApi();
        logApi = buildLogApi();
    }

    private BackendApi buildApi() {
        ApiClientFactory factory = new ApiClientFactory();

        // Credentials come from a caching Cognito provider for the given identity pool in the
        // ap-southeast-1 region.
        final CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(getContext(),
                "ap-southeast-1:YOUR_IDENTITY_POOL_ID", Regions.AP_SOUTHEAST_1);

        ClientConfiguration clientConfiguration = new ClientConfiguration();
        // Connection and socket timeouts are each 60000 ms, which is 60 seconds.
        clientConfiguration.setConnectionTimeout(60000);
        clientConfiguration.setSocketTimeout(60000);
        factory.clientConfiguration(clientConfiguration);
        factory.credentialsProvider(credentialsProvider);

        return factory.build(BackendApi.class);
    }

    // Client bound to a second identity pool, built anew for each temporary quote
    private BackendApi buildAltApi() {
        ApiClientFactory factory = new ApiClientFactory();

        final CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(getContext(),
                "ap-southeast-1:YOUR_SECOND_IDENTITY_POOL_ID", Regions.AP_SOUTHEAST_1);

        ClientConfiguration clientConfiguration = new ClientConfiguration();
        clientConfiguration.setConnectionTimeout(60000);
        clientConfiguration.setSocketTimeout(60000);
        factory.clientConfiguration(clientConfiguration);
        factory.credentialsProvider(credentialsProvider);

        return factory.build(BackendApi.class);
    }

    /**
     * Each no-argument getter returns what its backend call returns: getProfileApi gives the
     * pearl-redeem minimum config, getShowApi the gift list and getBroadcastApi the product list.
     */
    public ConfigResponse getProfileApi() {
        return api.getPearlRedeemMinimum();
    }

    public GiftListResponse getShowApi() {
        return api.getGiftList();
    }

    public ProductListResponse getBroadcastApi() {
        return api.getProductList();
    }

    /**
     * Each execute overload is picked at compile time by the argument's declared type, so a bare
     * null argument does not compile without a cast.
     */
    public CurrentCoinsResponse execute(UserIdPayload request) {
        return api.getUserCoins(request);
    }

    public WalletResponse execute (UserIdParams request) {
        return api.getUserPearls(request);
    }

    public PearlRedeemDetailResponse execute(PearlRedeemDetailRequest request) {
        return api.getPearlRedeemDetail(request);
    }

    public PearlRedeemHistoryResponse execute(PearlRedeemHistoryRequest request) {
        return api.getPearlRedeemHistory(request);
    }

    public TransactionListResponse execute(PagingRequest request) {
        return api.getCoinsHistoryFlow(request);
    }

    public StreamTotalsResponse execute(StreamIdRequest request) {
        return api.summarizeReports(request);
    }


    public ViewersResponse execute(StreamIdQuery request) {
        return api.getTopCoinSpenders(request);
    }

    public LastGiftResponse execute(LastGiftRequest request) {
        return api.getLastGift(request);
    }

    public SendGiftResponse execute(SendGiftRequest request) {
        return api.sendGift(request);
    }

    public CoinPurchaseResponse execute(PurchaseReceipt request) {
        return api.validatePurchase(request);
    }

    public StatusResponse execute(ShowAudienceRequest request) {
        return api.showPurchaseTicket(request);
    }

    public TargetAmountResponse execute(CurrencyRedeemRequest request) {
        // This is the only call routed through the second identity pool; every other backend call
        // goes through api.
        return buildAltApi().getTemporaryQuote(request);
    }

    public CurrenciesResponse getCodeApi() {
        return api.getCurrenciesList();
    }

    public RedeemStatusResponse execute (UserRedeemRequest request) {
        return api.createTransferwiseQuote(request);
    }

    public RedeemResponse execute (RedeemRequest request) {
        return api.createTransferwiseRedeem(request);
    }
    public QuoteResponse execute(RedeemRequest2 request) {
        return api.createBankQuote(request);
    }

    public RedeemResponse2 execute(RedeemSubmitRequest request) {
        return api.createBankRedeem(request);
    }

    public BanksResponse getSessionApi() {
        return api.getBanksList();
    }

    /**
     * Takes its context from the Facebook SDK rather than appContext. It sets no
     * ClientConfiguration, so the factory's default timeouts apply instead of the 60-second ones.
     */
    private LogApi buildLogApi() {
        ApiClientFactory factory = new ApiClientFactory();

        final CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(FacebookSdk.getApplicationContext(),
                "ap-southeast-1:YOUR_IDENTITY_POOL_ID", Regions.AP_SOUTHEAST_1);

        factory.credentialsProvider(credentialsProvider);

        return factory.build(LogApi.class);
    }

    /**
     * Posts a log entry and writes the response, serialized to JSON, to the debug log. Client
     * errors and null pointers, such as a logApi left null because initialize never ran, are
     * printed and dropped. Any other runtime exception reaches the caller.
     */
    public void sendLog(LogRequest logRequest) {
        try {
            final Gson gson = new Gson();
            final Object response = logApi.postLog(logRequest);
            Log.d("SendLog", gson.toJson(response));
        } catch (ApiClientException ace) {
            ace.printStackTrace();
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

}
