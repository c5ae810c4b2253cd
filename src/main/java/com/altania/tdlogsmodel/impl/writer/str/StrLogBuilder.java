/*
 * Formats log lines in two buffers: a message buffer that collects arguments, and an optional save
 * buffer that starts with a time, process-thread, level and tag prefix. Each entry starts with
 * reInit, which resets both buffers and writes the prefix. buildLogMsg then fills the message, and
 * getLogMsg can cut pieces from it. saveLogMsg copies the prefix plus the whole message or one
 * piece into the caller's StringBuffer, so several pieces can share one prefix.
 */
package com.altania.tdlogsmodel.impl.writer.str;

import android.os.Process;

import java.util.Calendar;

public class StrLogBuilder {
    public final static int PID = Process.myPid();
    /**
     * Captured once when the class initializes, so it holds the thread id of the thread
     * that first loaded this class, not of the calling thread.
     */
    public final static int TID = Process.myTid();

    private static final int ONCE_LOG_LEN = 560;
    private static final String ITEM_SEPARATOR = " ; ";

    public StringBuilder mMsgBuilder = new StringBuilder(ONCE_LOG_LEN);
    /**
     * Stays null unless constructed with canSave true, and then saveLogMsg does nothing.
     */
    public StringBuilder mSaveBuilder;

    public StrLogBuilder(boolean canSave) {
        if (canSave) {
            mSaveBuilder = new StringBuilder(ONCE_LOG_LEN);
        }
    }

    public void reInit(int level, String logTag) {
        // A buffer grown past 560 chars by a long entry is replaced instead of cleared, so its
        // large backing array is not kept for later entries.
        if (mMsgBuilder.capacity() > ONCE_LOG_LEN) {
            mMsgBuilder = new StringBuilder(ONCE_LOG_LEN);
        } else {
            mMsgBuilder.delete(0, mMsgBuilder.length());
        }
        if (null != mSaveBuilder) {
            if (mSaveBuilder.capacity() > ONCE_LOG_LEN) {
                mSaveBuilder = new StringBuilder(ONCE_LOG_LEN);
            } else {
                mSaveBuilder.delete(0, mSaveBuilder.length());
            }
            appendTimePrefix(mSaveBuilder);
            mSaveBuilder.append(getLogTypeStr(level)).append('|');
            mSaveBuilder.append(logTag).append('|');
        }
    }

    public int buildLogMsg(String absPath, Object[] args) {
        // With no arguments, absPath is not appended either; the length returned is the current
        // one, 0 right after reInit.
        if (null == args || 0 == args.length) {
            return mMsgBuilder.length();
        }
        if (null != absPath) {
            mMsgBuilder.append(absPath);
        }

        for (Object arg : args) {
            // Every argument, the last included, is followed by the separator, so args {"a", 5}
            // give "a ; 5 ; " and a returned length of 8.
            mMsgBuilder.append(arg).append(ITEM_SEPARATOR);
        }
        return mMsgBuilder.length();
    }

    public String getLogMsg(int beginIndex, int endIndex) {
        return mMsgBuilder.substring(beginIndex, endIndex);
    }

    public void saveLogMsg(StringBuffer strLog, String subMsg) {
        if (null == mSaveBuilder || null == strLog) {
            return;
        }
        // Marks where the prefix ends.
        int refreshIndex = mSaveBuilder.length();
        if (null != subMsg){
            mSaveBuilder.append(subMsg).append(System.lineSeparator());
        } else {
            mSaveBuilder.append(mMsgBuilder).append(System.lineSeparator());
        }
        strLog.append(mSaveBuilder);
        // Cuts back to the prefix so the next piece saved for this entry reuses it.
        mSaveBuilder.delete(refreshIndex, mSaveBuilder.length());
    }

    public final void appendTimePrefix(StringBuilder builder) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        // Milliseconds are not zero-padded, so 5 ms prints as ".5".
        long milliSecond = calendar.get(Calendar.MILLISECOND);

        builder.append(year).append(getTwoNumberStr(month)).append(getTwoNumberStr(day))
                .append('-').append(getTwoNumberStr(hour)).append(':')
                .append(getTwoNumberStr(minute)).append(':').append(getTwoNumberStr(second))
                .append('.').append(milliSecond).append('|');

        builder.append(PID).append('-');
        // Reads the calling thread each time, unlike the cached TID.
        builder.append(Process.myTid()).append('|');
    }

    public final String getTwoNumberStr(int number) {
        if (number < 10) {
            // Pads single digits, so 7 becomes "07".
            return "0" + number;
        } else {
            return String.valueOf(number);
        }
    }

    // Levels 0..4 map to verbose, debug, info, warn, error; anything else is 'N'.
    public final char getLogTypeStr(int level) {
        switch (level) {
            case 0:
                return 'V';
            case 1:
                return 'D';
            case 2:
                return 'I';
            case 3:
                return 'W';
            case 4:
                return 'E';
            default:
                return 'N';
        }
    }

}
