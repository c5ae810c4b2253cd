/*
 * Holds an enable switch, a threshold, a notify time, start and stop notify times and day flags.
 * Only the enable switch can be read back; every other value is write-only. Each setter stores its
 * value as given, with no range checks.
 */
package com.renrilin.ukprotocollibary.applicationlayer;

public class ApplicationLayerSitPacket {
    private boolean mEnable;
    private int mThreshold;
    private int mNotifyTime;
    private int mStartNotifyTime;
    private int mStopNotifyTime;
    private byte mDayFlags;

    public boolean getmEnable() {
        return mEnable;
    }

    public void setmEnable(boolean enable) {
        mEnable = enable;
    }

    public void setmThreshold(int threshold) {
        mThreshold = threshold;
    }

    public void setmNotifyTime(int notifyTime) {
        mNotifyTime = notifyTime;
    }

    public void setmStartNotifyTime(int startNotifyTime) {
        mStartNotifyTime = startNotifyTime;
    }

    public void setmStopNotifyTime(int stopNotifyTime) {
        mStopNotifyTime = stopNotifyTime;
    }

    public void setmDayFlags(byte dayFlags) {
        mDayFlags = dayFlags;
    }
}
