package com.altania.tdbtsdk.btcommon;

public class SmartWatchUtil {
    public static com.google.android.clockwork.companion.partnerapi.SmartWatchInfo getSmartWatchInfo() {
        return null;
    }

}
