package com.telmeno.core.base.net;

/**
 * The answer to a request: its result, or why it failed.
 */
public interface NetCallback<T> {

    void onSuccess(T result);

    void onFail(String message);
}
