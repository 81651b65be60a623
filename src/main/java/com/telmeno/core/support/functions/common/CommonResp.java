package com.telmeno.core.support.functions.common;

import com.android.volley.VolleyError;

/** A result code and its message, as a support function hands them to its caller. */
public class CommonResp {

    private final int code;
    private final String msg;

    public CommonResp(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /** The failed request's http status (-1 where no answer came) and the error's message. */
    public static CommonResp dealByVolleyError(VolleyError error) {
        int status = error != null && error.networkResponse != null ? error.networkResponse.statusCode : -1;
        String message = error == null ? null : error.getMessage() != null ? error.getMessage() : error.toString();
        return new CommonResp(status, message);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
