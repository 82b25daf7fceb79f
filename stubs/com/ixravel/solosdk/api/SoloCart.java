// Stand-in for the Solo SDK (the maker's SDK, not served): the check of an order before it is
// placed, answered by SoloBackend against its menu.
package com.ixravel.solosdk.api;

import org.json.JSONArray;
import org.json.JSONObject;

public class SoloCart {
    private static final SoloCart INSTANCE = new SoloCart();

    public static SoloCart getInstance() {
        return INSTANCE;
    }

    /** lines: the order's menu items; fails when there is none or one is gone or unavailable. */
    public void validateOrder(JSONArray lines, ApiRequestListener listener) {
        if (lines.length() == 0) {
            SoloBackend.fail(listener, "The order is empty.");
            return;
        }
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.optJSONObject(i), item = SoloMenu.findMenuItem(line.optString("id"));
            if (item == null || !item.optJSONObject("attributes").optBoolean("available", true)) {
                SoloBackend.fail(listener, line.optJSONObject("attributes").optString("name_en") + " is no longer available.");
                return;
            }
        }
        SoloBackend.succeed(listener, lines);
    }
}
