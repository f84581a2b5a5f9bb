package com.zaltatro.efile;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zaltatro.efile.alphaplay";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "alphaplay";
  public static final int VERSION_CODE = 528;
  public static final String VERSION_NAME = "a5.2.8-20241012";
}
