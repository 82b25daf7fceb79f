// Stand-in for the Solo SDK (the maker's SDK, not served): a step an order has reached.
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
}
