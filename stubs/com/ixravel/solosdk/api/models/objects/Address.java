// Stand-in for the Solo SDK (the maker's SDK, not served): a delivery address.
package com.ixravel.solosdk.api.models.objects;

import org.json.JSONObject;

public class Address extends SoloObject {
    public Address(JSONObject json) {
        super(json);
    }

    public static Address parseAddress(JSONObject json) {
        return new Address(json);
    }

    public Attributes getAttributes() {
        return new Attributes(attributes());
    }

    public static class Attributes extends SoloObject.Attributes {
        public Attributes(JSONObject json) {
            super(json);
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
