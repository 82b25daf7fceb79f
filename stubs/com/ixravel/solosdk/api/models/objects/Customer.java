// Stand-in for the Solo SDK (the maker's SDK, not served): a customer account (the password never leaves the server).
package com.ixravel.solosdk.api.models.objects;

import org.json.JSONObject;

public class Customer {
    public final JSONObject json;

    public Customer(JSONObject json) {
        this.json = json;
    }

    public static Customer parseCustomer(JSONObject json) {
        return new Customer(json);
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

        public boolean getMobileVerified() {
            return json.optBoolean("mobile_verified");
        }
    }
}
