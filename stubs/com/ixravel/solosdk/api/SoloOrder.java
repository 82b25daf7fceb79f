// Stand-in for the Solo SDK (the maker's SDK, not served): the signed-in customer's orders and
// their ratings, answered by SoloBackend.
package com.ixravel.solosdk.api;

import com.ixravel.solosdk.api.models.objects.Rating;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public class SoloOrder {
    private static final SoloOrder INSTANCE = new SoloOrder();

    public static SoloOrder getInstance() {
        return INSTANCE;
    }

    /** The signed-in customer's orders, newest first as seeded. */
    public void getOrders(ApiRequestListener listener) {
        String customerId = SoloAuth.getInstance().getCustomerId();
        if (customerId == null) {
            SoloBackend.fail(listener, "Unauthenticated.");
            return;
        }
        JSONArray all = SoloBackend.array("orders"), own = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject order = all.optJSONObject(i);
            if (customerId.equals(order.optJSONObject("attributes").optString("customer_id"))) own.put(order);
        }
        SoloBackend.succeed(listener, own);
    }

    /** Stores the stars (1 to 5) of each of the order's questions; answers the order. */
    public void rateOrder(String orderId, List<Rating> ratings, ApiRequestListener listener) {
        String customerId = SoloAuth.getInstance().getCustomerId();
        JSONObject order = SoloBackend.find("orders", orderId);
        if (customerId == null || order == null || !customerId.equals(order.optJSONObject("attributes").optString("customer_id"))) {
            SoloBackend.fail(listener, "Order not found.");
            return;
        }
        JSONArray questions = order.optJSONObject("attributes").optJSONArray("ratings");
        JSONObject[] targets = new JSONObject[ratings.size()];
        for (int i = 0; i < targets.length; i++) {
            Rating rating = ratings.get(i);
            int stars = rating.getAttributes().getRating();
            for (int j = 0; j < questions.length(); j++) {
                if (questions.optJSONObject(j).optString("id").equals(rating.getId())) targets[i] = questions.optJSONObject(j);
            }
            if (targets[i] == null || stars < 1 || stars > 5) {
                SoloBackend.fail(listener, "Every question needs from 1 to 5 stars.");
                return;
            }
        }
        for (int i = 0; i < targets.length; i++) {
            SoloBackend.put(targets[i].optJSONObject("attributes"), "rating", ratings.get(i).getAttributes().getRating());
        }
        SoloBackend.succeed(listener, order);
    }
}
