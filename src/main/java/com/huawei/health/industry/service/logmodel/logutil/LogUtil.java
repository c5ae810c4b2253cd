/*
 * Writes leveled log lines to logcat and batches them for a background writer. init must run
 * first: it creates the shared LogImpl and sets the debug flag, and until then every log call
 * returns at once. Each call borrows a LogBuilder from the LogImpl's small pool and builds a
 * timestamped header and the message. It then cuts the message into pieces of up to 1000
 * characters, sends each piece to logcat and appends header plus piece to the shared cache. Once
 * that cache reaches 65536 characters, its text is moved into a message for the LogImpl's write
 * handler. The five level helpers only pick the level code, 0 to 4.
 */
package com.huawei.health.industry.service.logmodel.logutil;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.devicesdk.util.CollectionUtils;
import com.huawei.health.industry.service.logmodel.common.LogConfig;
import com.huawei.health.industry.service.logmodel.logutil.impl.LogBuilder;
import com.huawei.health.industry.service.logmodel.logutil.impl.LogImpl;
import com.huawei.health.industry.service.utils.ContextUtil;
import com.huawei.hwcommonmodel.application.BaseApplication;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 日志工具类
 */
public class LogUtil {
    /**
     * Shared pool, cache and handler used by every log call; assigned once in init, before
     * sIsInitialized becomes true.
     */
    public static LogImpl sLogImpl;

    /**
     * Set only by init, after sLogImpl is assigned; while it is false, log drops everything.
     */
    public static boolean sIsInitialized;

    public static void verbose(String tag, String format, Object... args) {
        log(0, tag, format, args);
    }

    public static void debug(String tag, String format, Object... args) {
        log(1, tag, format, args);
    }

    public static void info(String tag, String format, Object... args) {
        log(2, tag, format, args);
    }

    public static void warn(String tag, String format, Object... args) {
        log(3, tag, format, args);
    }

    public static void error(String tag, String format, Object... args) {
        log(4, tag, format, args);
    }

    /**
     * Level codes run from 0 (verbose) to 4 (error); any other value is labelled and printed as
     * info. The format text is not expanded: each argument's string form is appended right after
     * it with no separator, so tag "T", format "count=" and argument 5 yield "count=5".
     */
    public static void log(int level, String tag, String format, Object... args) {
        if (!sIsInitialized) {
            return;
        }
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(format)) {
            return;
        }

        // 非调试模式下，仅在开启行业解决方案日志时输出错误日志
        if (!LogConfig.isDebug() && (level < 4 || !LogConfig.isIndustrySolutionLogEnabled())) {
            // Outside debug mode only level 4 passes, and only when the industry solution log
            // switch is on; a warn (3) is dropped even with the switch on.
            return;
        }

        LogImpl logImpl = sLogImpl;
        List<Object> argList = Arrays.asList(args);
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(format)) {
            Log.e("LogImpl", "log tag or prefix message is invalid.");
            return;
        }

        // 从缓存池中复用 LogBuilder
        LogBuilder logBuilder;
        // The pool is shared across threads, so taking a builder is locked; an empty pool gives
        // null and a fresh builder is made.
        synchronized (logImpl.builderPool) {
            logBuilder = logImpl.builderPool.pollLast();
        }
        if (logBuilder == null) {
            logBuilder = new LogBuilder();
        }

        if (TextUtils.isEmpty(tag)) {
            Log.e("LogBuilder", "tag is empty in initBuilder");
        } else {
            // A builder whose message buffer grew past capacity 560 on an earlier long message
            // gets a new 560-capacity buffer, so pooled builders don't hold large arrays;
            // otherwise the buffer is just emptied.
            if (logBuilder.messageBuilder.capacity() > 560) {
                logBuilder.messageBuilder = new StringBuilder(560);
            } else {
                logBuilder.messageBuilder.delete(0, logBuilder.messageBuilder.length());
            }
            logBuilder.headerBuilder.delete(0, logBuilder.headerBuilder.length());

            // 日志头：时间|线程号|级别|标签|
            Calendar calendar = Calendar.getInstance();
            // The header starts with the year, then month (Calendar months start at 0, hence the
            // +1), day, hours, minutes, seconds and milliseconds, each added through
            // appendTimeField with the given separator.
            logBuilder.headerBuilder.append(calendar.get(Calendar.YEAR));
            logBuilder.appendTimeField(logBuilder.headerBuilder, calendar.get(Calendar.MONTH) + 1, "", false);
            logBuilder.appendTimeField(logBuilder.headerBuilder, calendar.get(Calendar.DAY_OF_MONTH), "-", false);
            logBuilder.appendTimeField(logBuilder.headerBuilder, calendar.get(Calendar.HOUR_OF_DAY), ":", false);
            logBuilder.appendTimeField(logBuilder.headerBuilder, calendar.get(Calendar.MINUTE), ":", false);
            logBuilder.appendTimeField(logBuilder.headerBuilder, calendar.get(Calendar.SECOND), ".", false);
            logBuilder.appendTimeField(logBuilder.headerBuilder, calendar.get(Calendar.MILLISECOND), "|", true);
            // Caller's thread id, then the level letter and the tag, each ended by |.
            logBuilder.headerBuilder.append(android.os.Process.myTid()).append("|");
            String levelName;
            switch (level) {
                case 0:
                    levelName = "V";
                    break;
                case 1:
                    levelName = "D";
                    break;
                case 2:
                    levelName = "I";
                    break;
                case 3:
                    levelName = "W";
                    break;
                case 4:
                    levelName = "E";
                    break;
                default:
                    Log.w("LogBuilder", "invalid logType, default info");
                    levelName = "I";
                    break;
            }
            logBuilder.headerBuilder.append(levelName).append("|");
            logBuilder.headerBuilder.append(tag).append("|");
        }

        if (!TextUtils.isEmpty(format)) {
            // Every message begins with a fixed literal and |, and that prefix counts toward the
            // 1000-character pieces.
            logBuilder.messageBuilder.append("2.13.0.102").append("|");
            logBuilder.messageBuilder.append(format);
            if (!CollectionUtils.isEmpty(argList)) {
                for (Object arg : argList) {
                    logBuilder.messageBuilder.append(arg);
                }
            }
        }

        // 分段输出，每段最多 1000 个字符
        int remaining = logBuilder.messageBuilder.length();
        // A 2300-character message yields pieces 0–1000, 1000–2000 and 2000–2300, each printed and
        // cached with the same header.
        int start = 0;
        while (remaining > 0) {
            int size = Math.min(remaining, 1000);
            int end = start + size;
            String segment;
            if (start < end && end <= logBuilder.messageBuilder.length()) {
                segment = logBuilder.messageBuilder.substring(start, end);
            } else {
                Log.e("LogBuilder", "start or end invalid in getLogMsg.");
                segment = "";
            }
            switch (level) {
                case 0:
                    Log.v(tag, logImpl.formatLogcatMessage(segment));
                    break;
                case 1:
                    Log.d(tag, logImpl.formatLogcatMessage(segment));
                    break;
                case 3:
                    Log.w(tag, logImpl.formatLogcatMessage(segment));
                    break;
                case 4:
                    Log.e(tag, logImpl.formatLogcatMessage(segment));
                    break;
                default:
                    Log.i(tag, logImpl.formatLogcatMessage(segment));
                    break;
            }
            // The cache is guarded by the LogImpl's own monitor, a different lock from the pool's.
            synchronized (logImpl) {
                logImpl.cacheBuilder.append(logBuilder.headerBuilder.toString()).append(segment)
                        .append(System.lineSeparator());
            }

            // 缓存达到阈值后交给 Handler 处理
            if (logImpl.cacheBuilder.length() >= 65536) {
                // Checked once without the lock so most calls skip locking, then again inside
                // because another thread may have flushed in between. The copied text is removed
                // by its own length, and the handler receives it as message 1001 to write away
                // from this thread.
                synchronized (logImpl) {
                    if (logImpl.cacheBuilder.length() >= 65536) {
                        String content = logImpl.cacheBuilder.toString();
                        logImpl.cacheBuilder.delete(0, content.length());
                        Handler handler = logImpl.writeHandler;
                        Message message = handler.obtainMessage(1001);
                        message.obj = content;
                        handler.sendMessage(message);
                    }
                }
            }
            remaining -= size;
            start = end;
        }

        // 归还 LogBuilder，缓存池最多保留 3 个
        synchronized (logImpl.builderPool) {
            // A builder is returned only while fewer than 3 are pooled; any others are left for
            // the garbage collector.
            if (logImpl.builderPool.size() < 3) {
                logImpl.builderPool.addLast(logBuilder);
            }
        }
    }

    /**
     * 初始化
     *
     * @param context 上下文
     * @param isDebug 是否开启调试模式日志
     */
    public static synchronized void init(Context context, boolean isDebug) {
        if (context == null) {
            Log.e("LogUtil", "context is invalid, init failed.");
            return;
        }
        // Only the first call with a non-null context takes effect: it stores the application
        // context, creates the LogImpl and records isDebug. Later calls, even with a different
        // isDebug, change nothing, and a null context only logs an error.
        if (!sIsInitialized) {
            BaseApplication.setContext(context.getApplicationContext());
            ContextUtil.setBaseContext(context);
            sLogImpl = new LogImpl();
            LogConfig.setIsDebug(isDebug);
            sIsInitialized = true;
        }
    }
}
