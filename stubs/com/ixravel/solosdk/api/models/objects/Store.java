// Stand-in for the Solo SDK (the maker's SDK, not served): a branch, with whether it is open for delivery and pickup at the time asked.
package com.ixravel.solosdk.api.models.objects;

import org.json.JSONObject;

public class Store {
    public final JSONObject json;

    public Store(JSONObject json) {
        this.json = json;
    }

    public static Store parseStore(JSONObject json) {
        return new Store(json);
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
