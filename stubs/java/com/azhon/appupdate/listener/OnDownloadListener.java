// Replacement of the AppUpdate library by azhon, v3 API (com.azhon.appupdate), written for this project: only the members the app calls.
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {
    void start();

    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
