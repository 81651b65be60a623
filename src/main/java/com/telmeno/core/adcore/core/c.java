package com.telmeno.core.adcore.core;

import org.json.JSONObject;

/** Supplies the head that the core's requests carry. */
public interface c {
    JSONObject a();
}
