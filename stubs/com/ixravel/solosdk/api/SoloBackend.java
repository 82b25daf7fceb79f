// Stand-in for the Solo SDK's server (the maker's backend, not served): an in-process store seeded
// from solo-seed.json (in stubs/), answering as the server would, with {"data": ...}.
package com.ixravel.solosdk.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class SoloBackend {
    private static JSONObject data;

    private SoloBackend() {
    }

    /** The whole server state, loaded from the seed on first use. */
    public static synchronized JSONObject data() {
        if (data == null) reset();
        return data;
    }

    /** Forgets every change and starts again from the seed. */
    public static synchronized void reset() {
        try (InputStream in = SoloBackend.class.getResourceAsStream("/solo-seed.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            data = new JSONObject(out.toString(StandardCharsets.UTF_8.name()));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("solo-seed.json cannot be read", e);
        }
    }

    public static JSONArray array(String name) {
        JSONObject all = data();
        if (!all.has(name)) put(all, name, new JSONArray());
        return all.optJSONArray(name);
    }

    /** The object of the named array whose "id" is id, or null. */
    public static JSONObject find(String array, String id) {
        JSONArray items = array(array);
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item.optString("id").equals(id)) return item;
        }
        return null;
    }

    /** Adds {"id", "type", "attributes"} to the named array and returns it. */
    public static JSONObject insert(String array, String type, JSONObject attributes) {
        JSONObject item = new JSONObject();
        put(item, "id", UUID.randomUUID().toString());
        put(item, "type", type);
        put(item, "attributes", attributes);
        array(array).put(item);
        return item;
    }

    public static JSONObject put(JSONObject object, String name, Object value) {
        try {
            return object.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** A copy of the object that the caller may change without changing the server's. */
    public static Object copy(Object value) {
        try {
            return value instanceof JSONArray ? new JSONArray(value.toString()) : new JSONObject(value.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static void succeed(ApiRequestListener listener, Object payload) {
        listener.onSuccess(put(new JSONObject(), "data", payload == null ? JSONObject.NULL : copy(payload)));
    }

    static void fail(ApiRequestListener listener, String message) {
        listener.onError(message);
    }
}
