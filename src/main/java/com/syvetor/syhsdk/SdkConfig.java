/*
 * Build constants for the SDK module: a release build with debugging off, an empty channel and an
 * unspecified flavor.
 */
package com.syvetor.syhsdk;

public final class SdkConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String CHANNEL = "";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2080001;
  public static final String FLAVOR = "unspecified";
}
