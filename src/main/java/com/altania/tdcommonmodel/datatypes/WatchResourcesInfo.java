/*
 * Holds an id and version string for watch resources; it has setters only.
 */
package com.altania.tdcommonmodel.datatypes;

public class WatchResourcesInfo {
    private String watchInfoId;
    private String watchInfoVersion;

    public void setWatchInfoId(String text) {
        this.watchInfoId = text;
    }

    public void setWatchInfoVersion(String text) {
        this.watchInfoVersion = text;
    }

}
