// Stand-in for the Solo SDK (the maker's SDK, not served): the state an order is in.
package com.ixravel.solosdk.api.models.objects;

import org.json.JSONObject;

public class OrderStatus extends SoloObject {
    public OrderStatus(JSONObject json) {
        super(json);
    }

    public static OrderStatus parseOrderStatus(JSONObject json) {
        return new OrderStatus(json);
    }

    public String getName(String language) {
        return new SoloObject.Attributes(attributes()).getName(language);
    }
}
