// Stand-in for the Solo SDK (the maker's SDK, not served): the concept's app settings.
package com.ixravel.solosdk.api.models.objects;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashSet;

public class Application {
    public final JSONObject json;

    public Application(JSONObject json) {
        this.json = json;
    }

    public static Application parseApplication(JSONObject json) {
        return new Application(json);
    }

    public Attributes getAttributes() {
        return new Attributes(json.optJSONObject("attributes"));
    }

    public static class Attributes {
        public final JSONObject json;

        public Attributes(JSONObject json) {
            this.json = json;
        }

        /** null when the application names none. */
        public LinkedHashSet<OrderType> getOrderTypes() {
            JSONArray names = json.optJSONArray("order_types");
            if (names == null) return null;
            LinkedHashSet<OrderType> types = new LinkedHashSet<>();
            for (int i = 0; i < names.length(); i++) {
                OrderType type = OrderType.parseOrderType(names.optString(i));
                if (type != null) types.add(type);
            }
            return types;
        }
    }
}
