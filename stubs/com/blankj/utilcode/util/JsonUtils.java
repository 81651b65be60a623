// Stand-in for AndroidUtilCode's JsonUtils (the library is an AAR that needs AndroidX): only the members this project
// calls.
package com.blankj.utilcode.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    /** The json indented by four spaces; a text that is no json object or array as it is. */
    public static String formatJson(String json) {
        try {
            String trimmed = json.trim();
            return trimmed.startsWith("[") ? new JSONArray(trimmed).toString(4) : new JSONObject(trimmed).toString(4);
        } catch (JSONException e) {
            return json;
        }
    }
}
