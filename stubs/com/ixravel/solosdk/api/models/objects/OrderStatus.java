// Stand-in for the Solo SDK (the maker's SDK, not served): the state an order is in.
package com.ixravel.solosdk.api.models.objects;

import org.json.JSONObject;

public class OrderStatus {
    public final JSONObject json;

    public OrderStatus(JSONObject json) {
        this.json = json;
    }

    public static OrderStatus parseOrderStatus(JSONObject json) {
        return new OrderStatus(json);
    }

    public String getName(String language) {
        JSONObject attributes = json.optJSONObject("attributes");
        return attributes.optString("name_" + language, attributes.optString("name_en"));
    }
}
