package com.telmeno.core.adcore.core;

/** Handles the device's activation with the server; the host app may hand none. */
public interface b {
}
