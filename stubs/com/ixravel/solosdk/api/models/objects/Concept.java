// Stand-in for the Solo SDK (the maker's SDK, not served): the brand the app serves.
package com.ixravel.solosdk.api.models.objects;

import org.json.JSONObject;

public class Concept {
    public final JSONObject json;

    public Concept(JSONObject json) {
        this.json = json;
    }

    public static Concept parseConcept(JSONObject json) {
        return new Concept(json);
    }

    public String getId() {
        return json.optString("id");
    }

    private JSONObject attributes() {
        return json.optJSONObject("attributes");
    }

    /** Digits only, or with a leading "+". */
    public String getDialingCode() {
        return attributes().optString("dialing_code");
    }

    public String getCurrencySymbol() {
        return attributes().optString("currency_symbol");
    }

    /** Digits of a mobile number after the dialing code. */
    public int getPhoneLength() {
        return attributes().optInt("phone_length");
    }

    /** Whether a new customer's mobile must be verified by a code. */
    public boolean getVerifyPhone() {
        return attributes().optBoolean("verify_phone");
    }
}
