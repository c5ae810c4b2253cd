/*
 * Starts a background HandlerThread whose handler appends log text to industry.log in the "log"
 * files directory when it receives a MSG_WRITE_LOG message carrying a String. Also formats logcat
 * lines with the calling thread's name as a prefix.
 */
package com.huawei.health.industry.service.logmodel.logutil.impl;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.huawei.health.industry.service.utils.FileUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * 日志实现：缓存日志，满后在后台线程写入文件
 */
public class LogImpl {
    public static final int MSG_WRITE_LOG = 1001;

    public static final String LOG_FILE_NAME = "industry.log";

    public final Deque<LogBuilder> builderPool = new ArrayDeque<>(3);

    public final StringBuffer cacheBuilder = new StringBuffer(65536);

    public final Handler writeHandler;

    public LogImpl() {
        // The write thread is started in the constructor, so file writes run off the caller's
        // thread from the moment the object exists.
        HandlerThread writeThread = new HandlerThread("IndustryLogWriter");
        writeThread.start();
        writeHandler = new Handler(writeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Messages of any other kind, or with a payload that is not a String, are ignored.
                if (msg.what == MSG_WRITE_LOG && msg.obj instanceof String) {
                    File logFile = new File(FileUtil.getFilesDir("log"), LOG_FILE_NAME);
                    // The log directory is created if needed before the write.
                    logFile.getParentFile().mkdirs();
                    FileUtil.writeFile(logFile, ((String) msg.obj).getBytes(StandardCharsets.UTF_8), true);
                }
            }
        };
    }

    public String formatLogcatMessage(String message) {
        // For example, on thread "main" the message "x" becomes "[main]x".
        return "[" + Thread.currentThread().getName() + "]" + message;
    }
}
