// Stand-in for the Solo SDK (the maker's SDK, not served): the concept's app settings.
package com.ixravel.solosdk.api.models.objects;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashSet;

public class Application extends SoloObject {
    public Application(JSONObject json) {
        super(json);
    }

    public static Application parseApplication(JSONObject json) {
        return new Application(json);
    }

    public Attributes getAttributes() {
        return new Attributes(attributes());
    }

    public static class Attributes extends SoloObject.Attributes {
        public Attributes(JSONObject json) {
            super(json);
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
