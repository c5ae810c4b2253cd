/*
 * Plain holder for two content path strings and a sleep transfer progress value, with a getter and
 * a setter for each and no checks on what is stored.
 */
package com.altania.datatype;

public class CoreSleepInfo {

    private String strDataContentPath;

    private String strStatusContentPath;

    /**
     * Any int is stored as given, because the class sets no range for the progress.
     */
    private int sleepTransferProgress;

    public CoreSleepInfo() {
        super();
    }

    public String getStrDataContentPath() {
        return strDataContentPath;
    }

    public void setStrDataContentPath(String strDataContentPath) {
        this.strDataContentPath = strDataContentPath;
    }

    public String getStrStatusContentPath() {
        return strStatusContentPath;
    }

    public void setStrStatusContentPath(String strStatusContentPath) {
        this.strStatusContentPath = strStatusContentPath;
    }

    public int getSleepTransferProgress() {
        return sleepTransferProgress;
    }

    public void setSleepTransferProgress(int sleepTransferProgress) {
        this.sleepTransferProgress = sleepTransferProgress;
    }
}
