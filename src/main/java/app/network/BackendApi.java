/*
 * Declares the backend's HTTP operations for the AWS API Gateway mobile client SDK, which builds a
 * proxy from this interface so that each method call sends one request to the @Service base
 * endpoint plus the @Operation path. For POST methods the single argument is serialized into the
 * JSON body and the JSON reply is parsed into the return type, both through the Gson-annotated
 * model classes. GET methods take no argument and send no body. A method returns only after the
 * exchange finishes, so callers wait on the network. The methods share no state, and any order
 * between them, such as a quote before a redeem, is up to the callers.
 */
package app.network;

import app.network.model.BanksResponse;
import app.network.model.CoinPurchaseResponse;
import app.network.model.ConfigResponse;
import app.network.model.CurrenciesResponse;
import app.network.model.CurrencyRedeemRequest;
import app.network.model.CurrentCoinsResponse;
import app.network.model.GiftListResponse;
import app.network.model.LastGiftRequest;
import app.network.model.LastGiftResponse;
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

import com.amazonaws.mobileconnectors.apigateway.annotation.Operation;
import com.amazonaws.mobileconnectors.apigateway.annotation.Service;

/**
 * Every operation path below is appended to this base endpoint, so changing it moves all of them
 * at once.
 */
@Service(endpoint="https://main-api.example/prodV12")
public interface BackendApi {

	/**
	 * Coins and pearls take different request types, UserIdPayload and UserIdParams, so pass the
	 * one each method declares.
	 */
	@Operation(method = "POST", path = "/items/user/coins")
	CurrentCoinsResponse getUserCoins(UserIdPayload request);

	@Operation(method = "POST", path = "/items/user/pearls")
	WalletResponse getUserPearls(UserIdParams request);

	/**
	 * The reply's data carries the coins used, the sender's remaining coins and the top spenders
	 * (see SendGiftData), so balances can be updated from this one reply.
	 */
	@Operation(method = "POST", path = "/transaction/gift/send")
	SendGiftResponse sendGift(SendGiftRequest request);

	/**
	 * Takes a PurchaseReceipt and returns a CoinPurchaseResponse; whether a receipt is valid is
	 * decided on the server.
	 */
	@Operation(method = "POST", path = "/transaction/purchase/validate")
	CoinPurchaseResponse validatePurchase(PurchaseReceipt request);

	/**
	 * Detail rows for one redeem are selected by user_id and redeem_id, while the history call
	 * below lists redeems page by page through start and num_rows.
	 */
	@Operation(method = "POST", path = "/redeem/pearl/detail")
	PearlRedeemDetailResponse getPearlRedeemDetail(PearlRedeemDetailRequest request);

	@Operation(method = "POST", path = "/redeem/pearl/history")
	PearlRedeemHistoryResponse getPearlRedeemHistory(PearlRedeemHistoryRequest request);

	/**
	 * Asks for num_rows GiftMessage entries for one stream_id.
	 */
	@Operation(method = "POST", path = "/transaction/gift/last")
	LastGiftResponse getLastGift(LastGiftRequest request);

	@Operation(method = "GET", path = "/items/gift/list")
	GiftListResponse getGiftList();

	@Operation(method = "GET", path = "/items/product/list")
	ProductListResponse getProductList();

	/**
	 * Quote and redeem are separate calls with separate request types, and nothing in this
	 * interface ties a redeem to an earlier quote.
	 */
	@Operation(method = "POST", path = "/bank_transfer/create_quote")
	QuoteResponse createBankQuote(RedeemRequest2 request);

	@Operation(method = "POST", path = "/bank_transfer/create_redeem")
	RedeemResponse2 createBankRedeem(RedeemSubmitRequest request);

	@Operation(method = "GET", path = "/bank_transfer/get_banks_list")
	BanksResponse getBanksList();

	@Operation(method = "GET", path = "/transferwise/get_currencies_list")
	CurrenciesResponse getCurrenciesList();

	@Operation(method = "POST", path = "/transferwise/create_quote")
	RedeemStatusResponse createTransferwiseQuote(UserRedeemRequest request);

	@Operation(method = "POST", path = "/transferwise/get_temporary_quote")
	TargetAmountResponse getTemporaryQuote(CurrencyRedeemRequest request);

	/**
	 * RedeemRequest carries user_id, the pearl quantity, quote_id and a Recipient. The reply
	 * reports its result through data.redeem_id or error.errors, so callers check both.
	 */
	@Operation(method = "POST", path = "/transferwise/create_redeem")
	RedeemResponse createTransferwiseRedeem(RedeemRequest request);

	@Operation(method = "GET", path = "/config/redeem/pearl/minimum")
	ConfigResponse getPearlRedeemMinimum();

	@Operation(method = "POST", path = "/transaction/coins/topspender")
	ViewersResponse getTopCoinSpenders(StreamIdQuery request);

	@Operation(method = "POST", path = "/reports/summarize")
	StreamTotalsResponse summarizeReports(StreamIdRequest request);

	@Operation(method = "POST", path = "/transaction/show/purchase_ticket")
	StatusResponse showPurchaseTicket(ShowAudienceRequest request);

	/**
	 * PagingRequest supplies the page window, and the rows come back as a TransactionListResponse.
	 */
	@Operation(method = "POST", path = "/reports/coins/history/flow")
	TransactionListResponse getCoinsHistoryFlow(PagingRequest request);

}
