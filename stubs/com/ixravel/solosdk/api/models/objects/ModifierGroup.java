// Stand-in for the Solo SDK (the maker's SDK, not served): a group of modifier items of a menu
// item (e.g. sauces), with how many choices it takes and how many of them are free.
package com.ixravel.solosdk.api.models.objects;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedList;

public class ModifierGroup extends SoloObject {
    public ModifierGroup(JSONObject json) {
        super(json);
    }

    public static ModifierGroup parseModifierGroup(JSONObject json) {
        return new ModifierGroup(json);
    }

    public String getName(String language) {
        return new SoloObject.Attributes(attributes()).getName(language);
    }

    public int getMinimum() {
        return attributes().optInt("minimum");
    }

    public int getMaximum() {
        return attributes().optInt("maximum");
    }

    /** How many of the group's first choices cost nothing. */
    public int getFree() {
        return attributes().optInt("free");
    }

    public LinkedList<ModifierItem> getModifierItems() {
        LinkedList<ModifierItem> items = new LinkedList<>();
        JSONArray array = attributes().optJSONArray("modifier_items");
        for (int i = 0; array != null && i < array.length(); i++) items.add(ModifierItem.parseModifierItem(array.optJSONObject(i)));
        return items;
    }

    /** The choices made: the quantities of the selected items. */
    public int getSelectedCount() {
        int count = 0;
        for (ModifierItem item : getModifierItems()) if (item.getAttributes().isSelected()) count += item.getAttributes().getQuantity();
        return count;
    }

    /** The price of the choices, the first free ones (in the group's order) costing nothing. */
    public double getPrice() {
        int free = getFree();
        double price = 0;
        for (ModifierItem item : getModifierItems()) {
            if (!item.getAttributes().isSelected()) continue;
            int quantity = item.getAttributes().getQuantity();
            price += Math.max(0, quantity - free) * item.getAttributes().getPrice();
            free = Math.max(0, free - quantity);
        }
        return price;
    }
}
