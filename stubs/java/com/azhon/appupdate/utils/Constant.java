// Replacement of the AppUpdate library by azhon, v3 API (com.azhon.appupdate), written for this project: only the members the app calls.
package com.azhon.appupdate.utils;

public final class Constant {
    /** FileProvider authority used to hand the APK to the installer: the app's package + ".fileprovider", set by DownloadManager. */
    public static String AUTHORITIES;

    private Constant() {
    }
}
