// Stand-in for the Solo SDK (the maker's SDK, not served): a customer account (the password never leaves the server).
package com.ixravel.solosdk.api.models.objects;

import org.json.JSONObject;

public class Customer extends SoloObject {
    public Customer(JSONObject json) {
        super(json);
    }

    public static Customer parseCustomer(JSONObject json) {
        return new Customer(json);
    }

    public Attributes getAttributes() {
        return new Attributes(attributes());
    }

    public static class Attributes extends SoloObject.Attributes {
        public Attributes(JSONObject json) {
            super(json);
        }

        public String getFirstName() {
            return json.optString("first_name");
        }

        public String getLastName() {
            return json.optString("last_name");
        }

        /** Dialing code and number, digits only. */
        public String getMobile() {
            return json.optString("mobile");
        }

        public String getEmail() {
            return json.optString("email");
        }

        /** "email", "google" or "facebook". */
        public String getProvider() {
            return json.optString("provider");
        }

        public boolean getHasPassword() {
            return json.optBoolean("has_password");
        }
    }
}
