// Stand-in for the Solo SDK (the maker's SDK, not served): a delivery address.
package com.ixravel.solosdk.api.models.objects;

import org.json.JSONObject;

public class Address {
    public final JSONObject json;

    public Address(JSONObject json) {
        this.json = json;
    }

    public static Address parseAddress(JSONObject json) {
        return new Address(json);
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

        public String getLabel() {
            return json.optString("label");
        }

        public String getAddress() {
            return json.optString("address");
        }

        /** The note to the driver. */
        public String getInstructions() {
            return json.optString("instructions");
        }

        public String getMobile() {
            return json.optString("mobile");
        }
    }
}
