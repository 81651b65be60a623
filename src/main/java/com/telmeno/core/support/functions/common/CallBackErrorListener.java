package com.telmeno.core.support.functions.common;

/** Takes the error of one of the support functions' requests, on the main thread. */
public interface CallBackErrorListener {

    void onError(CommonResp resp);
}
