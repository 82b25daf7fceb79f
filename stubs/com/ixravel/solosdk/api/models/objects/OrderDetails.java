// Stand-in for the Solo SDK (the maker's SDK, not served): an order with its items and totals.
package com.ixravel.solosdk.api.models.objects;

import org.json.JSONObject;

public class OrderDetails {
    public final JSONObject json;

    public OrderDetails(JSONObject json) {
        this.json = json;
    }

    public static OrderDetails parseOrderDetails(JSONObject json) {
        return new OrderDetails(json);
    }
}
