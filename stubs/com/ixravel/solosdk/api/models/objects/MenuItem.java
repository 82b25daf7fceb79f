// Stand-in for the Solo SDK (the maker's SDK, not served): an item of the menu. An order line is
// a copy of it configured with its size, modifier items and quantity.
package com.ixravel.solosdk.api.models.objects;

import com.ixravel.solosdk.api.SoloBackend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedList;

public class MenuItem extends SoloObject {
    public MenuItem(JSONObject json) {
        super(json);
    }

    public static MenuItem parseMenuItem(JSONObject json) {
        return new MenuItem(json);
    }

    /** A copy that may be configured without changing this item. */
    public MenuItem copy() {
        return new MenuItem((JSONObject) SoloBackend.copy(json));
    }

    public Attributes getAttributes() {
        return new Attributes(attributes());
    }

    public String getName(String language) {
        return getAttributes().getName(language);
    }

    /** What the item is made of. */
    public String getIngredients(String language) {
        return getAttributes().json.optString("ingredients_" + language, getAttributes().json.optString("ingredients_en"));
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

    public int getQuantity() {
        return getAttributes().json.optInt("quantity", 1);
    }

    public void setQuantity(int quantity) {
        SoloBackend.put(getAttributes().json, "quantity", quantity);
    }

    public LinkedList<Size> getSizes() {
        LinkedList<Size> sizes = new LinkedList<>();
        JSONArray array = getAttributes().json.optJSONArray("sizes");
        for (int i = 0; array != null && i < array.length(); i++) sizes.add(new Size(array.optJSONObject(i)));
        return sizes;
    }

    /** The size picked, else the first; null when the item has no sizes. */
    public Size getSize() {
        String id = getAttributes().json.optString("size_id");
        LinkedList<Size> sizes = getSizes();
        for (Size size : sizes) if (size.getId().equals(id)) return size;
        return sizes.isEmpty() ? null : sizes.getFirst();
    }

    public void setSize(Size size) {
        SoloBackend.put(getAttributes().json, "size_id", size.getId());
    }

    public LinkedList<ModifierGroup> getModifierGroups() {
        LinkedList<ModifierGroup> groups = new LinkedList<>();
        JSONArray array = getAttributes().json.optJSONArray("modifier_groups");
        for (int i = 0; array != null && i < array.length(); i++) groups.add(ModifierGroup.parseModifierGroup(array.optJSONObject(i)));
        return groups;
    }

    /** (the size's price, else the item's, plus the modifiers' price) times the quantity. */
    public double getTotalPrice() {
        double price = getSize() == null ? getPrice() : getSize().getPrice();
        for (ModifierGroup group : getModifierGroups()) price += group.getPrice();
        return price * getQuantity();
    }

    public static class Attributes extends SoloObject.Attributes {
        public Attributes(JSONObject json) {
            super(json);
        }

        /** The image path; null when the item has none. */
        public String getImage() {
            return json.isNull("image") ? null : json.optString("image");
        }
    }

    /** One size of the item, with its own price. */
    public static class Size extends SoloObject {
        public Size(JSONObject json) {
            super(json);
        }

        public String getName(String language) {
            return new SoloObject.Attributes(attributes()).getName(language);
        }

        public double getPrice() {
            return attributes().optDouble("price", 0);
        }
    }
}
