// Stand-in for the Solo SDK (the maker's SDK, not served): a placed order with its state and rating questions.
package com.ixravel.solosdk.api.models.objects;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedList;

public class OrderDetails extends SoloObject {
    public OrderDetails(JSONObject json) {
        super(json);
    }

    public static OrderDetails parseOrderDetails(JSONObject json) {
        return new OrderDetails(json);
    }

    public Attributes getAttributes() {
        return new Attributes(attributes());
    }

    public static class Attributes extends SoloObject.Attributes {
        public Attributes(JSONObject json) {
            super(json);
        }

        public String getReference() {
            return json.optString("reference");
        }

        /** "yyyy-MM-dd HH:mm" */
        public String getCreatedAt() {
            return json.optString("created_at");
        }

        public OrderStatus getStatus() {
            return OrderStatus.parseOrderStatus(json.optJSONObject("status"));
        }

        /** The order's questions; setting a rating's stars changes this order. */
        public LinkedList<Rating> getRatings() {
            LinkedList<Rating> ratings = new LinkedList<>();
            JSONArray all = json.optJSONArray("ratings");
            for (int i = 0; i < all.length(); i++) ratings.add(Rating.parseRating(all.optJSONObject(i)));
            return ratings;
        }
    }
}
