/*
 * Compile-time constants for this library build: its package name, the release build type with
 * debugging off, and its version code and name.
 */
package com.telmeno.core;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.telmeno.core";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 23603;
  public static final String VERSION_NAME = "2.36.0.3";
}
