/*
 * Wraps the product-list reply: a status string and the products as Product entries, which is null
 * when absent.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductListResponse {

	@SerializedName("status")
	private String status;

	@SerializedName("data")
	private List<Product> data;

	public String getStatus() {
		return status;
	}

	public List<Product> getData() {
		return data;
	}

}
