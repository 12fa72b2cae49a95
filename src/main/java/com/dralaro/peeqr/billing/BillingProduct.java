/*
 * Parses one SKU details JSON string into fields and keeps the raw string for toString; the item
 * type comes from the caller, not from the JSON.
 */
package com.dralaro.peeqr.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Details of a product on Google Play (the SKU details JSON Play returns): sku, title and formatted price.
 */
public class BillingProduct {
    String itemType;
    String sku;
    String type;
    String price;
    String title;
    String description;
    String json;

    public BillingProduct(String itemType, String jsonSkuDetails) throws JSONException {
        this.itemType = itemType;
        this.json = jsonSkuDetails;
        JSONObject o = new JSONObject(json);
        // optString gives an empty string for a missing key, so the constructor throws
        // JSONException only for text that is not a JSON object.
        sku = o.optString("productId");
        type = o.optString("type");
        price = o.optString("price");
        title = o.optString("title");
        description = o.optString("description");
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public String toString() {
        return "SkuDetails:" + json;
    }
}
