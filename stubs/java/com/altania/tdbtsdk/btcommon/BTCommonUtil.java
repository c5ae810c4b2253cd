package com.altania.tdbtsdk.btcommon;

/**
 * Stand-in for the watch Bluetooth SDK (vendor SDK, not served): the phone maker checks the watch SDK makes.
 */
public class BTCommonUtil {
    public static boolean isOppo() {
        return false;
    }

    public static boolean isVivo() {
        return false;
    }

}
