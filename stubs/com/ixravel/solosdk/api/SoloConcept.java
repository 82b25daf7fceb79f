// Stand-in for the Solo SDK (the maker's SDK, not served): the concept, its application, its
// translations and its stores, answered by SoloBackend.
package com.ixravel.solosdk.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SoloConcept {
    private static final SoloConcept INSTANCE = new SoloConcept();
    private static final Pattern TIME = Pattern.compile("(\\d{1,2}):(\\d{2})");

    public static SoloConcept getInstance() {
        return INSTANCE;
    }

    public void getConcept(ApiRequestListener listener) {
        SoloBackend.succeed(listener, SoloBackend.data().optJSONObject("concept"));
    }

    public void getApplication(ApiRequestListener listener) {
        SoloBackend.succeed(listener, SoloBackend.data().optJSONObject("application"));
    }

    /** {"en": {key: text}, "ar": {key: text}} */
    public void getTranslations(ApiRequestListener listener) {
        SoloBackend.succeed(listener, SoloBackend.data().optJSONObject("translations"));
    }

    /** Every store, open_deliver / open_pickup as of now. */
    public void getStores(ApiRequestListener listener) {
        JSONArray stores = (JSONArray) SoloBackend.copy(SoloBackend.array("stores"));
        for (int i = 0; i < stores.length(); i++) withOpenFlags(stores.optJSONObject(i), null);
        SoloBackend.succeed(listener, stores);
    }

    /** One store, open_deliver / open_pickup as of time (its "HH:mm"; now when null or empty). */
    public void getStore(String storeId, String time, ApiRequestListener listener) {
        JSONObject store = SoloBackend.find("stores", storeId);
        if (store == null) {
            SoloBackend.succeed(listener, null);
            return;
        }
        SoloBackend.succeed(listener, withOpenFlags((JSONObject) SoloBackend.copy(store), time));
    }

    static JSONObject withOpenFlags(JSONObject store, String time) {
        JSONObject attributes = store.optJSONObject("attributes");
        int minute = minuteOfDay(time);
        SoloBackend.put(attributes, "open_deliver", isOpen(attributes.optJSONObject("delivery_hours"), minute));
        SoloBackend.put(attributes, "open_pickup", isOpen(attributes.optJSONObject("pickup_hours"), minute));
        return store;
    }

    /** hours {"from": "HH:mm", "to": "HH:mm"}; a "to" before "from" closes after midnight. */
    static boolean isOpen(JSONObject hours, int minute) {
        if (hours == null) return false;
        int from = minuteOfDay(hours.optString("from")), to = minuteOfDay(hours.optString("to"));
        return from <= to ? minute >= from && minute < to : minute >= from || minute < to;
    }

    static int minuteOfDay(String time) {
        Matcher matcher = time == null ? null : TIME.matcher(time);
        if (matcher == null || !matcher.find()) {
            Calendar now = Calendar.getInstance();
            return now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        }
        return Integer.parseInt(matcher.group(1)) * 60 + Integer.parseInt(matcher.group(2));
    }
}
