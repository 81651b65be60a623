package com.telmeno.core.base.net;

import com.android.volley.VolleyError;

/** The app's server took a request and refused it: its result code and message. */
public class StarbabaServerError extends VolleyError {

    private int errorCode;
    private String message;

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
