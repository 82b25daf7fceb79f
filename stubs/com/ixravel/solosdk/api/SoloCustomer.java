// Stand-in for the Solo SDK (the maker's SDK, not served): the signed-in customer's saved
// addresses, answered by SoloBackend.
package com.ixravel.solosdk.api;

import org.json.JSONArray;
import org.json.JSONObject;

public class SoloCustomer {
    private static final SoloCustomer INSTANCE = new SoloCustomer();

    public static SoloCustomer getInstance() {
        return INSTANCE;
    }

    public void getAddresses(ApiRequestListener listener) {
        String customerId = SoloAuth.getInstance().getCustomerId();
        if (customerId == null) {
            SoloBackend.fail(listener, "Unauthenticated.");
            return;
        }
        JSONArray all = SoloBackend.array("addresses"), own = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject address = all.optJSONObject(i);
            if (customerId.equals(address.optJSONObject("attributes").optString("customer_id"))) own.put(address);
        }
        SoloBackend.succeed(listener, own);
    }

    /** attributes: label, address, instructions, mobile, latitude, longitude. */
    public void addAddress(JSONObject attributes, ApiRequestListener listener) {
        String customerId = SoloAuth.getInstance().getCustomerId();
        if (customerId == null) {
            SoloBackend.fail(listener, "Unauthenticated.");
            return;
        }
        JSONObject saved = (JSONObject) SoloBackend.copy(attributes);
        SoloBackend.put(saved, "customer_id", customerId);
        SoloBackend.succeed(listener, SoloBackend.insert("addresses", "address", saved));
    }
}
