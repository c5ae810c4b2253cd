package com.altania.tdbtsdk.btcommon;

/**
 * Stand-in for the watch Bluetooth SDK (vendor SDK, not served): the Wear OS companion lookup of a pending watch; no watch is pending.
 */
public class SmartWatchUtil {
    public static com.google.android.clockwork.companion.partnerapi.SmartWatchInfo getSmartWatchInfo() {
        return null;
    }

}
