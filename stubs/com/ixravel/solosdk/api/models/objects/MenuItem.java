// Stand-in for the Solo SDK (the maker's SDK, not served): an item of the menu.
package com.ixravel.solosdk.api.models.objects;

import org.json.JSONObject;

public class MenuItem {
    public final JSONObject json;

    public MenuItem(JSONObject json) {
        this.json = json;
    }

    public static MenuItem parseMenuItem(JSONObject json) {
        return new MenuItem(json);
    }

    public String getId() {
        return json.optString("id");
    }

    public Attributes getAttributes() {
        return new Attributes(json.optJSONObject("attributes"));
    }

    public String getName(String language) {
        return getAttributes().json.optString("name_" + language, getAttributes().json.optString("name_en"));
    }

    public double getPrice() {
        return getAttributes().json.optDouble("price", 0);
    }

    /** The calories as text; null when the item gives none. */
    public String getCalories() {
        return getAttributes().json.isNull("calories") ? null : getAttributes().json.optString("calories");
    }

    public int getCalorieCount() {
        return getAttributes().json.optInt("calorie_count");
    }

    public static class Attributes {
        public final JSONObject json;

        public Attributes(JSONObject json) {
            this.json = json;
        }

        /** The image path; null when the item has none. */
        public String getImage() {
            return json.isNull("image") ? null : json.optString("image");
        }
    }
}
