package com.telmeno.core.encode;

import org.json.JSONObject;

import unnamed.HashUtils;

/** The signature that a request's head carries: the digest of the head. */
public class EncodeUtils {

    public static String sign(JSONObject head) {
        return HashUtils.hashString(head.toString());
    }
}
