package com.telmeno.core.base.services.function.common;

/** Told the answer of a service's query. */
public interface CallBackListener<T> {
    void onSuccess(T result);
}
