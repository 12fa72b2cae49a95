/*
 * Payload of a successful gift send: the transaction id, coins spent, the sender's remaining
 * coins, the broadcaster's all-time pearls, the top spenders and the server timestamp.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendGiftData {

	@SerializedName("transaction_id")
	private Integer transactionId;

	@SerializedName("coins_used")
	private Integer coinsUsed;

	@SerializedName("sender_current_coins")
	private Integer senderCurrentCoins;

	@SerializedName("broadcaster_alltime_pearls")
	private Integer broadcasterAlltimePearls;

	/**
	 * The JSON key is the singular top_spender, though it holds an array that is parsed into
	 * TopSpender entries.
	 */
	@SerializedName("top_spender")
	private List<TopSpender> topSpenders;

	/**
	 * serverTimestamp is kept as the raw string, and no parsing happens here.
	 */
	@SerializedName("server_timestamp")
	private String serverTimestamp;

	public Integer getTransactionId() {
		return transactionId;
	}

	public Integer getCoinsUsed() {
		return coinsUsed;
	}

	public Integer getSenderCurrentCoins() {
		return senderCurrentCoins;
	}

	public Integer getBroadcasterAlltimePearls() {
		return broadcasterAlltimePearls;
	}

	public List<TopSpender> getTopSpenders() {
		return topSpenders;
	}

	public String getServerTimestamp() {
		return serverTimestamp;
	}

}
