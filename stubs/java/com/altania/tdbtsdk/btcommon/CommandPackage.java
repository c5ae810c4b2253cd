package com.altania.tdbtsdk.btcommon;

/**
 * Stand-in for the watch Bluetooth SDK (vendor SDK, not served): the command framing of the watch link protocol.
 */
public class CommandPackage {
    public static Object getDataPre(String text) {
        return null;
    }

}
