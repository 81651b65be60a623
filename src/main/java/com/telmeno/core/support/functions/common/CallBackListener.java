package com.telmeno.core.support.functions.common;

/** Takes the answer of one of the support functions' requests, on the main thread. */
public interface CallBackListener<T> {

    void onSuccess(T data);
}
