/*
 * Static factory for a notification enable DeviceCommand, built from an on/off flag and a string.
 */
package com.altania.tdnotificationmgr;

public class TdNotificationUtil {
    public static com.altania.tddevicemgr.dmsdatatype.datatype.DeviceCommand genNotificationEnableCommand(boolean enable, String text1) {
        return null;
    }

}
