package com.example.fullenergy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.fullenergy";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "android_huawei";
  public static final int VERSION_CODE = 630;
  public static final String VERSION_NAME = "6.3.0";
}
