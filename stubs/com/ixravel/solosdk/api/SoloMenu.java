// Stand-in for the Solo SDK (the maker's SDK, not served): the menu (categories holding their
// items) and the signed-in customer's favorite items, answered by SoloBackend.
package com.ixravel.solosdk.api;

import org.json.JSONArray;
import org.json.JSONObject;

public class SoloMenu {
    private static final SoloMenu INSTANCE = new SoloMenu();

    public static SoloMenu getInstance() {
        return INSTANCE;
    }

    /** The categories, each with its menu_items. */
    public void getMenu(ApiRequestListener listener) {
        SoloBackend.succeed(listener, SoloBackend.array("menu"));
    }

    public void getFavorites(ApiRequestListener listener) {
        String customerId = SoloAuth.getInstance().getCustomerId();
        if (customerId == null) SoloBackend.fail(listener, "Unauthenticated.");
        else SoloBackend.succeed(listener, favorites(customerId, null));
    }

    public void addFavorite(String menuItemId, ApiRequestListener listener) {
        String customerId = SoloAuth.getInstance().getCustomerId();
        if (customerId == null) {
            SoloBackend.fail(listener, "Unauthenticated.");
        } else if (findMenuItem(menuItemId) == null) {
            SoloBackend.fail(listener, "The menu item does not exist.");
        } else if (favorites(customerId, menuItemId).length() > 0) {
            SoloBackend.succeed(listener, favorites(customerId, menuItemId).opt(0));
        } else {
            JSONObject attributes = new JSONObject();
            SoloBackend.put(attributes, "customer_id", customerId);
            SoloBackend.put(attributes, "menu_item_id", menuItemId);
            SoloBackend.succeed(listener, SoloBackend.insert("favorites", "favorite", attributes));
        }
    }

    public void removeFavorite(String menuItemId, ApiRequestListener listener) {
        String customerId = SoloAuth.getInstance().getCustomerId();
        if (customerId == null) {
            SoloBackend.fail(listener, "Unauthenticated.");
            return;
        }
        JSONArray all = SoloBackend.array("favorites");
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject attributes = all.optJSONObject(i).optJSONObject("attributes");
            if (customerId.equals(attributes.optString("customer_id")) && menuItemId.equals(attributes.optString("menu_item_id"))) all.remove(i);
        }
        SoloBackend.succeed(listener, null);
    }

    /** The item of the menu whose id is id, or null. */
    static JSONObject findMenuItem(String id) {
        JSONArray categories = SoloBackend.array("menu");
        for (int i = 0; i < categories.length(); i++) {
            JSONArray items = categories.optJSONObject(i).optJSONObject("attributes").optJSONArray("menu_items");
            for (int j = 0; j < items.length(); j++) if (items.optJSONObject(j).optString("id").equals(id)) return items.optJSONObject(j);
        }
        return null;
    }

    /** The customer's favorites, of menuItemId only when it is not null. */
    private static JSONArray favorites(String customerId, String menuItemId) {
        JSONArray all = SoloBackend.array("favorites"), found = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject attributes = all.optJSONObject(i).optJSONObject("attributes");
            if (customerId.equals(attributes.optString("customer_id"))
                    && (menuItemId == null || menuItemId.equals(attributes.optString("menu_item_id")))) found.put(all.opt(i));
        }
        return found;
    }
}
