package com.altania.tdwatchfacemgr;

public class TdWatchFaceManager {
    private String currentInstallWatchFaceHiTopId;
    private String currentInstallWatchFaceVersion;

    public String getCurrentInstallWatchFaceHiTopId() {
        return currentInstallWatchFaceHiTopId;
    }

    public String getCurrentInstallWatchFaceVersion() {
        return currentInstallWatchFaceVersion;
    }

    public static com.altania.tdwatchfacemgr.TdWatchFaceManager getInstance() {
        return null;
    }

    public static String getRandomVersion() {
        return null;
    }

    public void setCurrentInstallWatchFaceHiTopId(String text) {
        this.currentInstallWatchFaceHiTopId = text;
    }

    public void setCurrentInstallWatchFaceVersion(String text) {
        this.currentInstallWatchFaceVersion = text;
    }

}
