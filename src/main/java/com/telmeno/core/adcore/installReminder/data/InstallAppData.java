package com.telmeno.core.adcore.installReminder.data;

/**
 * An app that an ad had the user download, kept by {@code InstallAppCache} until it is installed.
 */
public class InstallAppData {
}
