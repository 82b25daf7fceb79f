// Stand-in for the Solo SDK (the maker's SDK, not served): customer accounts, the signed-in
// customer and phone verification, answered by SoloBackend. A verification code is "sent" by
// writing it to Logcat under the tag SoloAuth.
package com.ixravel.solosdk.api;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.Locale;

public class SoloAuth {
    public static final String TAG = "SoloAuth";
    private static final SoloAuth INSTANCE = new SoloAuth();
    private static final SecureRandom RANDOM = new SecureRandom();

    private String customerId;

    public static SoloAuth getInstance() {
        return INSTANCE;
    }

    public boolean isSignedIn() {
        return customerId != null && SoloBackend.find("customers", customerId) != null;
    }

    public String getCustomerId() {
        return isSignedIn() ? customerId : null;
    }

    public void register(String firstName, String lastName, String mobile, String email, String password, ApiRequestListener listener) {
        if (findBy("email", email, null) != null) {
            SoloBackend.fail(listener, "The email has already been taken.");
            return;
        }
        if (findBy("mobile", mobile, null) != null) {
            SoloBackend.fail(listener, "The mobile has already been taken.");
            return;
        }
        JSONObject attributes = new JSONObject();
        SoloBackend.put(attributes, "first_name", firstName);
        SoloBackend.put(attributes, "last_name", lastName);
        SoloBackend.put(attributes, "mobile", mobile);
        SoloBackend.put(attributes, "email", email);
        SoloBackend.put(attributes, "password", password);
        SoloBackend.put(attributes, "provider", "email");
        SoloBackend.put(attributes, "mobile_verified", false);
        SoloBackend.succeed(listener, withoutPassword(SoloBackend.insert("customers", "customer", attributes)));
    }

    public void login(String email, String password, ApiRequestListener listener) {
        JSONObject customer = findBy("email", email, null);
        if (customer == null || !customer.optJSONObject("attributes").optString("password").equals(password)) {
            SoloBackend.fail(listener, "These credentials do not match our records.");
            return;
        }
        customerId = customer.optString("id");
        SoloBackend.succeed(listener, withoutPassword(customer));
    }

    public void logout() {
        customerId = null;
    }

    public void getCustomer(ApiRequestListener listener) {
        if (!isSignedIn()) {
            SoloBackend.fail(listener, "Unauthenticated.");
            return;
        }
        SoloBackend.succeed(listener, withoutPassword(SoloBackend.find("customers", customerId)));
    }

    /** An empty password leaves the password as it is. */
    public void updateCustomer(String firstName, String lastName, String mobile, String email, String password, ApiRequestListener listener) {
        if (!isSignedIn()) {
            SoloBackend.fail(listener, "Unauthenticated.");
            return;
        }
        if (findBy("mobile", mobile, customerId) != null) {
            SoloBackend.fail(listener, "The mobile has already been taken.");
            return;
        }
        if (findBy("email", email, customerId) != null) {
            SoloBackend.fail(listener, "The email has already been taken.");
            return;
        }
        JSONObject customer = SoloBackend.find("customers", customerId);
        JSONObject attributes = customer.optJSONObject("attributes");
        SoloBackend.put(attributes, "first_name", firstName);
        SoloBackend.put(attributes, "last_name", lastName);
        SoloBackend.put(attributes, "mobile", mobile);
        SoloBackend.put(attributes, "email", email);
        if (!password.isEmpty()) SoloBackend.put(attributes, "password", password);
        SoloBackend.succeed(listener, withoutPassword(customer));
    }

    public void updatePassword(String currentPassword, String newPassword, ApiRequestListener listener) {
        if (!isSignedIn()) {
            SoloBackend.fail(listener, "Unauthenticated.");
            return;
        }
        JSONObject attributes = SoloBackend.find("customers", customerId).optJSONObject("attributes");
        if (!attributes.optString("password").equals(currentPassword)) {
            SoloBackend.fail(listener, "The current password is incorrect.");
            return;
        }
        SoloBackend.put(attributes, "password", newPassword);
        SoloBackend.succeed(listener, null);
    }

    /** Generates a code for the customer's new mobile, keeps it and "sends" it (Logcat). */
    public void sendVerificationCode(String customerId, String mobile, ApiRequestListener listener) {
        if (SoloBackend.find("customers", customerId) == null) {
            SoloBackend.fail(listener, "Customer not found.");
            return;
        }
        if (findBy("mobile", mobile, customerId) != null) {
            SoloBackend.fail(listener, "The mobile has already been taken.");
            return;
        }
        String code = String.format(Locale.US, "%04d", RANDOM.nextInt(10000));
        JSONObject pending = new JSONObject();
        SoloBackend.put(pending, "mobile", mobile);
        SoloBackend.put(pending, "code", code);
        SoloBackend.put(codes(), customerId, pending);
        Log.i(TAG, "verification code for " + mobile + ": " + code);
        SoloBackend.succeed(listener, null);
    }

    /** A right code confirms the mobile it was sent to. */
    public void verifyCode(String customerId, String code, ApiRequestListener listener) {
        JSONObject pending = codes().optJSONObject(customerId);
        if (pending == null || !pending.optString("code").equals(code)) {
            SoloBackend.fail(listener, "The code is invalid.");
            return;
        }
        codes().remove(customerId);
        JSONObject customer = SoloBackend.find("customers", customerId);
        SoloBackend.put(customer.optJSONObject("attributes"), "mobile", pending.optString("mobile"));
        SoloBackend.put(customer.optJSONObject("attributes"), "mobile_verified", true);
        SoloBackend.succeed(listener, withoutPassword(customer));
    }

    private static JSONObject codes() {
        JSONObject all = SoloBackend.data();
        if (!all.has("verification_codes")) SoloBackend.put(all, "verification_codes", new JSONObject());
        return all.optJSONObject("verification_codes");
    }

    /** The customer whose attribute equals value (ignoring case), other than exceptId. */
    private static JSONObject findBy(String attribute, String value, String exceptId) {
        JSONArray customers = SoloBackend.array("customers");
        for (int i = 0; i < customers.length(); i++) {
            JSONObject customer = customers.optJSONObject(i);
            if (customer.optString("id").equals(exceptId)) continue;
            if (customer.optJSONObject("attributes").optString(attribute).equalsIgnoreCase(value)) return customer;
        }
        return null;
    }

    private static JSONObject withoutPassword(JSONObject customer) {
        JSONObject copy = (JSONObject) SoloBackend.copy(customer);
        JSONObject attributes = copy.optJSONObject("attributes");
        SoloBackend.put(attributes, "has_password", !attributes.optString("password").isEmpty());
        attributes.remove("password");
        return copy;
    }
}
