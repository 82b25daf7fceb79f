// Stand-in for the Solo SDK (the maker's SDK, not served): what every object the server answers
// has, an id and attributes, kept as the JSON it came in.
package com.ixravel.solosdk.api.models.objects;

import org.json.JSONObject;

public class SoloObject {
    public final JSONObject json;

    public SoloObject(JSONObject json) {
        this.json = json;
    }

    public String getId() {
        return json.optString("id");
    }

    protected JSONObject attributes() {
        return json.optJSONObject("attributes");
    }

    /** The attributes; a name is given in each language as name_<language>. */
    public static class Attributes {
        public final JSONObject json;

        public Attributes(JSONObject json) {
            this.json = json;
        }

        /** The name in the language, else in English. */
        public String getName(String language) {
            return json.optString("name_" + language, json.optString("name_en"));
        }
    }
}
