// Stand-in for the Solo SDK (the maker's SDK, not served): a menu item a customer marked as favorite.
package com.ixravel.solosdk.api.models.objects;

import org.json.JSONObject;

public class Favorite extends SoloObject {
    public Favorite(JSONObject json) {
        super(json);
    }

    public static Favorite parseFavorite(JSONObject json) {
        return new Favorite(json);
    }

    public String getMenuItemId() {
        return attributes().optString("menu_item_id");
    }
}
