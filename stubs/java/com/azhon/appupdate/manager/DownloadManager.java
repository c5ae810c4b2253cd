// Replacement of the AppUpdate library by azhon, v3 API (com.azhon.appupdate), written for this project: only the members the app calls.
// download() fetches apkUrl over HTTP on a background thread into the app's cache and reports progress
// to the configuration's OnDownloadListener on the main thread; cancel() stops it.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.utils.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    private static DownloadManager instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String apkUrl;
    private String apkName = "update.apk";
    private int smallIcon;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private volatile boolean cancelled;
    private Thread worker;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
        Constant.AUTHORITIES = this.context.getPackageName() + ".fileprovider";
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) instance = new DownloadManager(context);
        return instance;
    }

    public DownloadManager setApkUrl(String apkUrl) { this.apkUrl = apkUrl; return this; }

    public DownloadManager setApkName(String apkName) { this.apkName = apkName; return this; }

    public DownloadManager setSmallIcon(int smallIcon) { this.smallIcon = smallIcon; return this; }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) { this.configuration = configuration; return this; }

    /**
     * Unlike the AppUpdate library, which downloads in a service with a progress notification and
     * opens the installer when the file is complete, this stub only fetches the file on its own
     * thread and reports to the listener; showNotification, forcedUpgrade and smallIcon are never
     * read.
     */
    public synchronized void download() {
        if (worker != null && worker.isAlive()) return;
        cancelled = false;
        final OnDownloadListener listener = configuration.onDownloadListener;
        final String url = apkUrl;
        final File target = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), apkName);
        post(listener, () -> listener.start());
        worker = new Thread(() -> {
            try {
                File done = fetch(url, target, listener);
                if (done == null) post(listener, () -> listener.cancel());
                else post(listener, () -> listener.done(done));
            } catch (IOException e) {
                post(listener, () -> listener.error(e));
            }
        }, "appupdate-download");
        worker.start();
    }

    private File fetch(String url, File target, OnDownloadListener listener) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            int max = connection.getContentLength();
            int progress = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (cancelled) return null;
                    out.write(buffer, 0, n);
                    progress += n;
                    final int p = progress;
                    post(listener, () -> listener.downloading(max, p));
                }
            }
            return target;
        } finally {
            connection.disconnect();
        }
    }

    private void post(OnDownloadListener listener, Runnable call) {
        if (listener != null) main.post(call);
    }

    public void cancel() {
        cancelled = true;
    }
}
