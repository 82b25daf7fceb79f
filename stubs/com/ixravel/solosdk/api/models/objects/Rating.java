// Stand-in for the Solo SDK (the maker's SDK, not served): one rating question of an order and its stars (0 = not rated yet).
package com.ixravel.solosdk.api.models.objects;

import org.json.JSONException;
import org.json.JSONObject;

public class Rating extends SoloObject {
    public Rating(JSONObject json) {
        super(json);
    }

    public static Rating parseRating(JSONObject json) {
        return new Rating(json);
    }

    public Attributes getAttributes() {
        return new Attributes(attributes());
    }

    public static class Attributes extends SoloObject.Attributes {
        public Attributes(JSONObject json) {
            super(json);
        }

        public int getRating() {
            return json.optInt("rating");
        }

        public void setRating(int rating) {
            try {
                json.put("rating", rating);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}
