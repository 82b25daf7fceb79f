// Stand-in for the Solo SDK (the maker's SDK, not served): a branch, with whether it is open for delivery and pickup at the time asked.
package com.ixravel.solosdk.api.models.objects;

import org.json.JSONObject;

public class Store extends SoloObject {
    public Store(JSONObject json) {
        super(json);
    }

    public static Store parseStore(JSONObject json) {
        return new Store(json);
    }

    public Attributes getAttributes() {
        return new Attributes(attributes());
    }

    public static class Attributes extends SoloObject.Attributes {
        public Attributes(JSONObject json) {
            super(json);
        }

        public String getAddress(String language) {
            return json.optString("address_" + language, json.optString("address_en"));
        }

        public boolean getOpenDeliver() {
            return json.optBoolean("open_deliver");
        }

        public boolean getOpenPickup() {
            return json.optBoolean("open_pickup");
        }
    }
}
