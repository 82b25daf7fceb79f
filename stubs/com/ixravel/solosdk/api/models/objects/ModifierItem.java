// Stand-in for the Solo SDK (the maker's SDK, not served): a choice of a modifier group, and on an
// order line whether it is selected and how many times.
package com.ixravel.solosdk.api.models.objects;

import com.ixravel.solosdk.api.SoloBackend;

import org.json.JSONObject;

public class ModifierItem extends SoloObject {
    public ModifierItem(JSONObject json) {
        super(json);
    }

    public static ModifierItem parseModifierItem(JSONObject json) {
        return new ModifierItem(json);
    }

    public Attributes getAttributes() {
        return new Attributes(attributes());
    }

    public static class Attributes extends SoloObject.Attributes {
        public Attributes(JSONObject json) {
            super(json);
        }

        public double getPrice() {
            return json.optDouble("price", 0);
        }

        /** The most times the item may be chosen. */
        public int getMaximum() {
            return json.optInt("maximum", 1);
        }

        public int getQuantity() {
            return json.optInt("quantity", 1);
        }

        public void setQuantity(int quantity) {
            SoloBackend.put(json, "quantity", quantity);
        }

        public boolean isSelected() {
            return json.optBoolean("selected");
        }

        public void setSelected(boolean selected) {
            SoloBackend.put(json, "selected", selected);
        }
    }
}
