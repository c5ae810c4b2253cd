package com.altania.tdbtsdk.btcommon;

/**
 * Stand-in for the watch Bluetooth SDK (vendor SDK, not served): handshake bookkeeping (retry counters, product types) of the watch link.
 */
public class BTHandshakeManagerHelp {
    private static boolean isRepeat;

    public static boolean getIsRepeat() {
        return false;
    }

    public static int getProductTypeOnlyAw70(String text) {
        return 0;
    }

    public static int getSendTimes() {
        return 0;
    }

    public static void setIsRepeat(boolean enable) {
        isRepeat = enable;
    }

}
