package com.telmeno.core.adcore.core;

/** Told a result once it is there. */
public interface ResultCallback<T> {
    void onResult(T result);
}
