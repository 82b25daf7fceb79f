// Stand-in for the Solo SDK (the maker's SDK, not served): a category of the menu.
package com.ixravel.solosdk.api.models.objects;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedList;

public class MenuCategory {
    public final JSONObject json;

    public MenuCategory(JSONObject json) {
        this.json = json;
    }

    public static MenuCategory parseMenuCategory(JSONObject json) {
        return new MenuCategory(json);
    }

    public String getId() {
        return json.optString("id");
    }

    public String getName(String language) {
        JSONObject attributes = json.optJSONObject("attributes");
        return attributes.optString("name_" + language, attributes.optString("name_en"));
    }

    public LinkedList<MenuItem> getMenuItems() {
        LinkedList<MenuItem> items = new LinkedList<>();
        JSONArray array = json.optJSONObject("attributes").optJSONArray("menu_items");
        for (int i = 0; array != null && i < array.length(); i++) items.add(MenuItem.parseMenuItem(array.optJSONObject(i)));
        return items;
    }
}
