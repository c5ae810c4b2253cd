package com.weltero.healthuser;

/**
 * Build settings of the app module (the Android build generates this class; here it is written
 * with the one field the app reads).
 */
public final class BuildConfig {
  public static final Boolean isRelease = true;
}
