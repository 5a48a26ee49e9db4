/*
 * Holds the app's custom message permission name as a constant string.
 */
package com.example.fullenergy;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.example.fullenergy.permission.JPUSH_MESSAGE";
  }
}
