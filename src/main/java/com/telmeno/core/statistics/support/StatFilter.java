package com.telmeno.core.statistics.support;

import org.json.JSONObject;

/** Decides which statistics events are kept from the upload. */
public interface StatFilter {

    /** Whether the event {@code key} with its properties is dropped rather than uploaded. */
    boolean shouldFilter(String key, JSONObject json);
}
