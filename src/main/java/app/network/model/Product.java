/*
 * One purchasable product from the product list. Gson fills all four fields, but only product_id
 * has a getter.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class Product {

	@SerializedName("product_id")
	private String productId = null;

	@SerializedName("title")
	private String title = null;

	@SerializedName("descriptions")
	private String descriptions = null;

	@SerializedName("coins_qty")
	private Integer coinsQty = null;

	public String getProductId() {
		return productId;
	}

}
