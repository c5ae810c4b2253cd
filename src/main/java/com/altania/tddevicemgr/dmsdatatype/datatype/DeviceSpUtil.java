/*
 * Static bonded-device check that returns false for every context.
 */
package com.altania.tddevicemgr.dmsdatatype.datatype;

public class DeviceSpUtil {
    public static boolean isHasBondedDevice(android.content.Context context) {
        return false;
    }

}
