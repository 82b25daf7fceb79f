// Stand-in for the Solo SDK (the maker's SDK, not served): a rating of an order.
package com.ixravel.solosdk.api.models.objects;

import org.json.JSONObject;

public class Rating {
    public final JSONObject json;

    public Rating(JSONObject json) {
        this.json = json;
    }

    public static Rating parseRating(JSONObject json) {
        return new Rating(json);
    }
}
