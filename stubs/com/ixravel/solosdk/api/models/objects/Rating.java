// Stand-in for the Solo SDK (the maker's SDK, not served): one rating question of an order and its stars (0 = not rated yet).
package com.ixravel.solosdk.api.models.objects;

import org.json.JSONException;
import org.json.JSONObject;

public class Rating {
    public final JSONObject json;

    public Rating(JSONObject json) {
        this.json = json;
    }

    public static Rating parseRating(JSONObject json) {
        return new Rating(json);
    }

    public String getId() {
        return json.optString("id");
    }

    public Attributes getAttributes() {
        return new Attributes(json.optJSONObject("attributes"));
    }

    public static class Attributes {
        public final JSONObject json;

        public Attributes(JSONObject json) {
            this.json = json;
        }

        public String getName(String language) {
            return json.optString("name_" + language, json.optString("name_en"));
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
