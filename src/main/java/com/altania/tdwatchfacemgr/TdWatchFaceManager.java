/*
 * Singleton that keeps, in memory only, the id and version of the watch face currently being
 * installed, written and read through plain setters and getters. Both values start as null, and
 * each set overwrites the previous value.
 */
package com.altania.tdwatchfacemgr;

public class TdWatchFaceManager {
    /**
     * Static, so it is shared across all callers rather than held by the instance.
     */
    private static String randomVersion;

    private static TdWatchFaceManager sInstance;

    private String currentInstallWatchFaceHiTopId;
    private String currentInstallWatchFaceVersion;

    public String getCurrentInstallWatchFaceHiTopId() {
        return currentInstallWatchFaceHiTopId;
    }

    public String getCurrentInstallWatchFaceVersion() {
        return currentInstallWatchFaceVersion;
    }

    /**
     * Synchronized lazy creation, so one instance holds both install fields for the whole process.
     */
    public static synchronized TdWatchFaceManager getInstance() {
        if (sInstance == null) {
            sInstance = new TdWatchFaceManager();
        }
        return sInstance;
    }

    public static String getRandomVersion() {
        return randomVersion;
    }

    public void setCurrentInstallWatchFaceHiTopId(String text) {
        this.currentInstallWatchFaceHiTopId = text;
    }

    public void setCurrentInstallWatchFaceVersion(String text) {
        this.currentInstallWatchFaceVersion = text;
    }

}
