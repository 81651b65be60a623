/*
 * Build constants for the drama module: a release build with debugging off.
 */
package com.syvetor.drama;

public final class DramaConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.syvetor.drama";
  public static final String BUILD_TYPE = "release";
}
