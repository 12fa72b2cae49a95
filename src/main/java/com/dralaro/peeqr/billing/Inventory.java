/*
 * Collects SKU details and purchases, each keyed by SKU; BillingManager's querySkuDetails copies
 * the details map, and its inventory listener walks getPurchases to consume or record owned items.
 */
package com.dralaro.peeqr.billing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Inventory {
    Map<String, BillingProduct> skuDetails = new HashMap<>();
    Map<String, Purchase> purchases = new HashMap<>();

    Inventory() {
    }

    List<String> getSkusOfType(String itemType) {
        List<String> result = new ArrayList<>();
        for (Purchase p : purchases.values()) {
            if (p.getItemType().equals(itemType)) result.add(p.getSku());
        }
        return result;
    }

    List<Purchase> getPurchases() {
        return new ArrayList<Purchase>(purchases.values());
    }

    void addSkuDetails(BillingProduct sd) {
        skuDetails.put(sd.getSku(), sd);
    }

    void addPurchase(Purchase p) {
        // A second purchase with the same SKU replaces the first, so only one purchase per SKU is
        // kept.
        purchases.put(p.getSku(), p);
    }

    @Override
    public String toString() {
        // Each purchase adds a trailing comma, so two purchases give "[{a},{b},]" and none gives
        // "[]".
        String val = "[";
        if (getPurchases().size() > 0) {
            for (Purchase p : getPurchases())
                val = val + "{" + p.toString() + "},";
        }
        val = val + "]";
        return val;
    }
}
