package com.telmeno.core.base.common;

/** A kind of task that {@code PendingTaskHolder} keeps by its class, beside a name. */
public interface c {
}
