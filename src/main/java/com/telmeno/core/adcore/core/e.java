package com.telmeno.core.adcore.core;

/** A {@link ResultCallback} under the name that some callers use. */
public interface e<T> extends ResultCallback<T> {
}
