package com.telmeno.core.sensorsdata;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** Merges the properties of one event into another's. */
public class JsonMergeHelper {

    /** Copies every property of {@code source} into {@code dest}, over what {@code dest} has under the same name. */
    public static void merge(JSONObject source, JSONObject dest) {
        if (source == null || dest == null) {
            return;
        }
        for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                dest.put(key, source.opt(key));
            } catch (JSONException e) {
                // a number that json can't hold (NaN, infinite) is left out
            }
        }
    }
}
