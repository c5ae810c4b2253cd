/*
 * Static holder whose getMainInstance returns the shared MaintenaceInterface field, which starts
 * as null.
 */
package com.altania.tddevicedfxmanager.utils;

public class MaintenanceUtil {
    private static com.altania.tddevicedfxmanager.utils.MaintenaceInterface mainInstance;

    public static com.altania.tddevicedfxmanager.utils.MaintenaceInterface getMainInstance() {
        return mainInstance;
    }

}
