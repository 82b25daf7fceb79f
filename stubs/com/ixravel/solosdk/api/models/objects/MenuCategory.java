// Stand-in for the Solo SDK (the maker's SDK, not served): a category of the menu.
package com.ixravel.solosdk.api.models.objects;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedList;

public class MenuCategory extends SoloObject {
    public MenuCategory(JSONObject json) {
        super(json);
    }

    public static MenuCategory parseMenuCategory(JSONObject json) {
        return new MenuCategory(json);
    }

    public String getName(String language) {
        return new SoloObject.Attributes(attributes()).getName(language);
    }

    public LinkedList<MenuItem> getMenuItems() {
        LinkedList<MenuItem> items = new LinkedList<>();
        JSONArray array = attributes().optJSONArray("menu_items");
        for (int i = 0; array != null && i < array.length(); i++) items.add(MenuItem.parseMenuItem(array.optJSONObject(i)));
        return items;
    }
}
