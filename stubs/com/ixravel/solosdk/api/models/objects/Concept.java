// Stand-in for the Solo SDK (the maker's SDK, not served): the brand the app serves.
package com.ixravel.solosdk.api.models.objects;

import org.json.JSONObject;

public class Concept extends SoloObject {
    public Concept(JSONObject json) {
        super(json);
    }

    public static Concept parseConcept(JSONObject json) {
        return new Concept(json);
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
